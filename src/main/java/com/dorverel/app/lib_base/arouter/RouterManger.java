package com.dorverel.app.lib_base.arouter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a routed page with its JSON parameters as the "data" extra and its title as "title".
 */
public class RouterManger {
    public static void startActivity(Context context, String path, boolean flag, String data, String title) {
        ARouter.getInstance().build(path)
                .withString("data", data)
                .withString("title", title)
                .navigation(context);
    }
}
