/*
 * Inflates a bar with back, title and right-hand text; back finishes the hosting activity, so the
 * context given must be an Activity.
 */
package com.dorverel.app.lib_base.view.titlebar_view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorverel.app.R;

/**
 * A page's title bar: back, the title and an optional text on the right.
 */
public class TitleBarView extends LinearLayout {
    private final TextView titleText;
    private final TextView rightText;

    public TitleBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        titleText = findViewById(R.id.bar_title_text);
        rightText = findViewById(R.id.bar_right_text);
        findViewById(R.id.bar_back).setOnClickListener(v -> ((Activity) context).finish());
    }

    public void setTitleName(String title) {
        titleText.setText(title);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        // The right text stays as the layout sets it until this is called, and then becomes
        // visible.
        rightText.setVisibility(VISIBLE);
    }

    public TextView getRightText() {
        // Gives callers the view itself so they can attach their own click handling.
        return rightText;
    }
}
