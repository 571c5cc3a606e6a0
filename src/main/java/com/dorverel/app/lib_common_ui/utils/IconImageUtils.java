/*
 * Reads icon configurations that Gson has parsed into maps and fills either an image view or a
 * glyph text view from them; callers use getIconType to pick which setImage overload to call.
 */
package com.dorverel.app.lib_common_ui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dorverel.app.lib_base.util.ColorUtil;
import com.dorverel.app.lib_common_ui.fonttextview.IconFontTextView;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.google.gson.internal.LinkedTreeMap;

/**
 * A configured icon {"icon": {"source_type": 3 for an image or else an icon-font glyph, "value":
 * image URL or glyph, "font_size", "color"}, "link": {...}}. The icon's view gets the link as its
 * tag.
 */
public class IconImageUtils {
    public static int getIconType(LinkedTreeMap iconItem) {
        LinkedTreeMap icon = (LinkedTreeMap) iconItem.get("icon");
        if (icon == null || icon.get("source_type") == null) {
            return 0;
        }
        // Gson stores JSON numbers in maps as Double, so the value goes through its text, e.g. 3.0
        // to "3.0" to 3; a non-numeric string throws NumberFormatException.
        return Double.valueOf(String.valueOf(icon.get("source_type"))).intValue();
    }

    public static void setImage(Context context, LinkedTreeMap iconItem, ImageView imageView) {
        // The link is tagged first, even when the icon is missing, so a click handler can still
        // read it.
        imageView.setTag(iconItem.get("link"));
        LinkedTreeMap icon = (LinkedTreeMap) iconItem.get("icon");
        if (icon != null) {
            ImageLoaderManager.getInstance().displayImageViewForUrl(imageView, (String) icon.get("value"));
        }
    }

    public static void setImage(Context context, LinkedTreeMap iconItem, IconFontTextView textView) {
        textView.setTag(iconItem.get("link"));
        LinkedTreeMap icon = (LinkedTreeMap) iconItem.get("icon");
        if (icon != null) {
            textView.setText((String) icon.get("value"));
            if (icon.get("font_size") != null) {
                // Same Double route as the type; setTextSize(float) takes scaled pixels, so 14.0
                // gives 14sp.
                textView.setTextSize(Double.valueOf(String.valueOf(icon.get("font_size"))).floatValue());
            }
            if (icon.get("color") != null) {
                textView.setTextColor(ColorUtil.formtColor((String) icon.get("color")));
            }
        }
    }
}
