/*
 * Formats epoch milliseconds as text in the device's default time zone.
 */
package com.dorverel.app.lib_common_ui.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    /**
     * The month ("yyyy-MM"), or with withTime the minute ("yyyy-MM-dd HH:mm").
     */
    public static String long2Str(long timestamp, boolean withTime) {
        return long2Str_format(timestamp, withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM");
    }

    public static String long2Str_format(long timestamp, String pattern) {
        // A new formatter per call means no SimpleDateFormat state is shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
