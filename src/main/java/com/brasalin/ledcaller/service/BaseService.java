/*
 * Base service that, in onCreate, keeps itself as a Context and caches the display metrics for
 * subclasses to read after calling super.onCreate; binding is refused.
 */
package com.brasalin.ledcaller.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

public class BaseService extends Service {

    Context context;

    DisplayMetrics displayMetrics;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        displayMetrics = getResources().getDisplayMetrics();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
