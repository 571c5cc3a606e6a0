/*
 * Adds nothing to TextView: both constructors only pass through, so the view draws whatever text
 * and typeface it is given.
 */
package com.dorverel.app.lib_common_ui.fonttextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an icon-font glyph as text.
 */
public class IconFontTextView extends TextView {
    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
