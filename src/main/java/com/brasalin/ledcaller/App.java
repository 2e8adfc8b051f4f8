package com.brasalin.ledcaller;

import android.app.Application;
import android.content.Context;

import com.brasalin.ledcaller.d.DbHelper;

/**
 * Keeps the application context for toasts and the one database helper.
 */
public class App extends Application {

    public static Context context;

    static DbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static DbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(context);
        }
        return dbHelper;
    }
}
