package com.brasalin.ledcaller;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Background thread for scheduled work, such as the flash blinking while a call rings.
 */
public class ExecutorHolder {

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}
