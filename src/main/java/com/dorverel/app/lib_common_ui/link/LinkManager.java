package com.dorverel.app.lib_common_ui.link;

import android.content.Context;

import com.dorverel.app.lib_base.arouter.RouterManger;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Follows a configured link {"url": route, "params": {...}, "title": ...}: the route opens with
 * the params as its JSON data.
 */
public class LinkManager {
    private static final LinkManager INSTANCE = new LinkManager();

    public static LinkManager getInstance() {
        return INSTANCE;
    }

    public void startLink(Context context, Map link) {
        if (link == null || link.get("url") == null) {
            return;
        }
        Object params = link.get("params");
        Object title = link.get("title");
        RouterManger.startActivity(context, String.valueOf(link.get("url")), false,
                params == null ? "" : new Gson().toJson(params), title == null ? "" : String.valueOf(title));
    }
}
