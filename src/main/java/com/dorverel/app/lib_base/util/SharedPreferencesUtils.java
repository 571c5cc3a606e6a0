/*
 * Stores and reads values in the private preferences file "share_data", choosing the typed put or
 * get call from the runtime class of the value or of the default.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. get returns the stored value in the type of its default.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, Float and Double included, is stored as its String.valueOf text, so
            // a null value is saved as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background, so the call returns before the value reaches disk.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default that is not Integer, Boolean or Long must be a String or null, otherwise this
        // cast throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
