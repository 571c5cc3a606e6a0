package com.dorverel.app.lib_base.global;

import android.app.Application;

/**
 * The running Application, set once at start for code that has no Context at hand.
 */
public class ApplicationGlobals {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
