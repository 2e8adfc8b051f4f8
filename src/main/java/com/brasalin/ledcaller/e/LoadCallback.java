/*
 * Three no-argument hooks a caller invokes when a load starts, fails or succeeds.
 */
package com.brasalin.ledcaller.e;

public interface LoadCallback {
    void onStart();
    void onFailure();

    void onSuccess();
}
