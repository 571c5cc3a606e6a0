/*
 * Builds a two-button confirm dialog. The chained setters store the title and the button texts and
 * colours, and onCreate applies them when the dialog is first created, so setters called after
 * that have no visible effect.
 */
package com.dorverel.app.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.R;

/**
 * A question with a negative and a positive button. The positive one tells the listener
 * (confirm true), which dismisses the dialog; the negative one tells it (false) and dismisses.
 */
public class CommonDialog extends Dialog {
    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String negativeName;
    private String negativeColor;
    private String positiveName;
    private String positiveColor;

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setNegativeButton(String name, String color) {
        negativeName = name;
        negativeColor = color;
        return this;
    }

    public CommonDialog setPositiveButton(String name, String color) {
        positiveName = name;
        positiveColor = color;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        TextView titleText = findViewById(R.id.dialog_title);
        titleText.setText(title);
        // An empty or null title hides the title row instead of leaving a blank gap.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_content)).setText(content);
        TextView negative = findViewById(R.id.dialog_cancel);
        TextView positive = findViewById(R.id.dialog_submit);
        style(negative, negativeName, negativeColor);
        style(positive, positiveName, positiveColor);
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        });
        // The positive click does not dismiss here, so the dialog stays open unless the listener
        // closes it; with a null listener this button does nothing.
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, true);
            }
        });
    }

    /**
     * A null name or colour keeps the layout's own text or colour for that button.
     */
    private static void style(TextView button, String name, String color) {
        if (name != null) {
            button.setText(name);
        }
        if (color != null) {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, which would fail onCreate.
            button.setTextColor(Color.parseColor(color));
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
