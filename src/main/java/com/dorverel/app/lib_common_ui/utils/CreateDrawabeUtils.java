package com.dorverel.app.lib_common_ui.utils;

import android.graphics.drawable.GradientDrawable;

public class CreateDrawabeUtils {
    /**
     * A left-to-right gradient of the colours with the eight corner radii (x,y pairs from the top
     * left, clockwise).
     */
    public static GradientDrawable CreateGradientDrawable(int[] colors, float[] radii) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
