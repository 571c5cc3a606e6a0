/*
 * Holds the picker's options and applies them to a fresh CustomDatePicker on each timePicker call,
 * so options must be set before that call to take effect.
 */
package com.dorverel.app.lib_common_ui.utils.date;

import android.content.Context;

import java.util.Calendar;

/**
 * Opens the month picker, from January 2015 to this month, this month chosen.
 */
public class PickerUtile {
    /**
     * False by default, so a touch outside does not close the picker.
     */
    private boolean cancelable;
    private String cancelColor = "#999999";
    private String sureColor = "#333333";
    private int titlePadding = 12;

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void titleAbout(String cancelColor, String sureColor, int titlePadding) {
        this.cancelColor = cancelColor;
        this.sureColor = sureColor;
        this.titlePadding = titlePadding;
    }

    public void timePicker(Context context, String title, CustomDatePicker.Callback callback) {
        Calendar start = Calendar.getInstance();
        // Clearing first makes the start local midnight on 1 January 2015 rather than that date at
        // the current time of day.
        start.clear();
        start.set(2015, Calendar.JANUARY, 1);
        CustomDatePicker picker = new CustomDatePicker(context, callback, start.getTimeInMillis(), System.currentTimeMillis());
        picker.setCancelable(cancelable);
        picker.setTitleStyle(cancelColor, sureColor, titlePadding);
        picker.show(title);
    }
}
