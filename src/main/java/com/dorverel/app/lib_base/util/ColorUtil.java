package com.dorverel.app.lib_base.util;

import android.graphics.Color;

public class ColorUtil {
    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int.
     */
    public static int formtColor(String color) {
        return Color.parseColor(color);
    }
}
