/*
 * Application subclass that builds one AppManager on creation and exposes itself through static
 * getters, which return null until onCreate has run.
 */
package com.bramenix.keytool.base;

import android.app.Application;
import android.content.Context;

/**
 * Application
 */

public class MyApplication extends Application {
    private static MyApplication myApplication;
    private AppManager appManager;
    public AppManager getAppManager() {
        return appManager;
    }

    public static MyApplication getApplication() {
        return myApplication;
    }

    public static Context getContext() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appManager =new AppManager(this);
        myApplication = this;
    }
}
