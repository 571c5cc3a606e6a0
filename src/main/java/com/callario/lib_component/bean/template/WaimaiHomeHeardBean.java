/*
 * Holds the home header config that Gson fills from JSON. One nested type carries the bar's
 * margins, background and corners, and the other carries its icons and search field. Colour
 * strings are kept as read and turned into colour ints each time a getter is called.
 */
package com.callario.lib_component.bean.template;

import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.element.SearchElement;
import com.dorverel.app.lib_base.util.ColorUtil;
import com.google.gson.internal.LinkedTreeMap;

/**
 * The home header's config: the bar's box (content_style) and its elements (element_style).
 */
public class WaimaiHomeHeardBean extends BaseViewObject {
    /**
     * Null when the JSON has no such key, so callers must check before reading margins.
     */
    private ContentStyle content_style;
    private ElementStyle element_style;

    public ContentStyle getContent_style() {
        return content_style;
    }

    public ElementStyle getElement_style() {
        return element_style;
    }

    public static class ContentStyle {
        /**
         * Gson leaves an absent int key at 0, so a missing margin means no margin.
         */
        private int margin_top;
        private int margin_left_and_right;
        private int margin_bottom;
        private String bg_color;
        private int border_radio_top;
        private int border_radio_bottom;

        public int getMargin_top() {
            return margin_top;
        }

        public int getMargin_left_and_right() {
            return margin_left_and_right;
        }

        public int getMargin_bottom() {
            return margin_bottom;
        }

        /**
         * Converts through ColorUtil.formtColor on every call; the int is never cached.
         */
        public int getBg_color() {
            return ColorUtil.formtColor(bg_color);
        }

        public int getBorder_radio_top() {
            return border_radio_top;
        }

        public int getBorder_radio_bottom() {
            return border_radio_bottom;
        }
    }

    public static class ElementStyle {
        /**
         * A raw LinkedTreeMap because Gson fills an untyped map field with one; its keys are
         * whatever the JSON object holds.
         */
        private LinkedTreeMap left_icon;
        private LinkedTreeMap right_icon;
        /**
         * Uses the same SearchElement type as the search component, so its colour getters convert
         * the same way.
         */
        private SearchElement search;

        public LinkedTreeMap getLeft_icon() {
            return left_icon;
        }

        public LinkedTreeMap getRight_icon() {
            return right_icon;
        }

        public SearchElement getSearch() {
            return search;
        }
    }
}
