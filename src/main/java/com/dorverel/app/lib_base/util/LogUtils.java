/*
 * Writes error-level messages to Logcat under the single tag "dorverel".
 */
package com.dorverel.app.lib_base.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "dorverel";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
