/*
 * Shows short toasts, either with the application context so callers need none, or centred with a
 * context the caller gives.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dorverel.app.lib_base.global.ApplicationGlobals;

public class ToastUtils {
    public static void show(String msg) {
        // ApplicationGlobals.setApplication must have run before this is called.
        Toast.makeText(ApplicationGlobals.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
