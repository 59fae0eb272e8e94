package com.player.activity;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the classes that have no other.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until onCreate runs, so any read before that gets null.
        context = this;
    }
}
