package com.brasalin.ledcaller;

import android.app.Application;
import android.content.Context;

import com.brasalin.ledcaller.d.DbHelper;

/**
 * Keeps the application context for toasts and the one database helper.
 */
public class App extends Application {

    public static Context c;

    static DbHelper dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        c = this;
    }

    public static DbHelper a() {
        if (dbHelper == null) {
            dbHelper = new DbHelper(c);
        }
        return dbHelper;
    }
}
