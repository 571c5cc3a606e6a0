package com.dorverel.app.lib_base.util;

import com.dorverel.app.R;
import com.dorverel.app.lib_base.global.ApplicationGlobals;

public class AppUtils {
    private static long lastClickTime;

    /**
     * The id of the business (platform) that this app belongs to.
     */
    public static int getBizid() {
        return ApplicationGlobals.getApplication().getResources().getInteger(R.integer.biz_id);
    }

    /**
     * True when the previous call was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
