package com.ixmerex.fan.app;

import android.app.Application;

/**
 * The app's Application, named in the manifest. It starts what the app's parts need at launch.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
