package com.callario.lib_component.bean.element;

import com.dorverel.app.lib_base.util.ColorUtil;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The search field's style: colours as "#RRGGBB", sizes in dp, text_align 1 left or else centred,
 * and the link that a tap follows.
 */
public class SearchElement {
    private String bg_color;
    private String text_color;
    private String icon_color;
    private int border_radius;
    private int icon_size;
    private int text_align;
    private String tip_text;
    private LinkedTreeMap link;

    public int getBg_color() {
        return ColorUtil.formtColor(bg_color);
    }

    public int getText_color() {
        return ColorUtil.formtColor(text_color);
    }

    public int getIcon_color() {
        return ColorUtil.formtColor(icon_color);
    }

    public int getBorder_radius() {
        return border_radius;
    }

    public int getIcon_size() {
        return icon_size;
    }

    public int getText_align() {
        return text_align;
    }

    public String getTip_text() {
        return tip_text;
    }

    public LinkedTreeMap getLink() {
        return link;
    }
}
