/*
 * Application subclass whose onCreate only runs the superclass setup and adds nothing.
 */
package com.torsavel.mall.wxapi;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
