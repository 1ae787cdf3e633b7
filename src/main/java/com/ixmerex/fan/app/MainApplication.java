package com.ixmerex.fan.app;

import android.app.Application;

/**
 * The app's Application, named in the manifest. What the app's parts need started at launch is
 * started here as those parts come into the build.
 */
public class MainApplication extends Application {
}
