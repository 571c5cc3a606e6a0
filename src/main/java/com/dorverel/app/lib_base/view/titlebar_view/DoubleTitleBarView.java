/*
 * Builds a two-title bar from a layout, with a back button that finishes the hosting activity.
 * Each title's tap first calls setStyle with 1 or 2 to mark that title selected in red and the
 * other in grey, then calls the left or right listener if one is set. The right title's text comes
 * from the commission name in DefaultConfigUtil, so that config must be loaded before the view is
 * inflated to show a name.
 */
package com.dorverel.app.lib_base.view.titlebar_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorverel.app.R;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;

/**
 * A title bar with two titles, 余额 (style 1) and the commission (any other style); a tap marks
 * its title and tells its listener.
 */
public class DoubleTitleBarView extends LinearLayout {
    private final TextView leftTitle;
    private final TextView rightTitle;
    private LeftClicListener leftClicListener;
    private RightClicListener rightClicListener;

    public DoubleTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_double_title_bar, this, true);
        leftTitle = findViewById(R.id.left_title);
        rightTitle = findViewById(R.id.right_title);
        // Read once at construction; a later change of the config does not update this text.
        rightTitle.setText(DefaultConfigUtil.getDefaultConfigUtil().getCommissionName());
        // The context must be an Activity, since it is cast to one to finish it.
        findViewById(R.id.double_bar_back).setOnClickListener(v -> ((Activity) context).finish());
        leftTitle.setOnClickListener(v -> {
            setStyle(1);
            if (leftClicListener != null) {
                leftClicListener.leftClick();
            }
        });
        rightTitle.setOnClickListener(v -> {
            setStyle(2);
            if (rightClicListener != null) {
                rightClicListener.rightClick();
            }
        });
    }

    public void setStyle(int style) {
        leftTitle.setSelected(style == 1);
        // Any style but 1 selects the right title, so setStyle(2) and setStyle(0) act alike.
        rightTitle.setSelected(style != 1);
        leftTitle.setTextColor(style == 1 ? Color.parseColor("#E93B3D") : Color.parseColor("#333333"));
        rightTitle.setTextColor(style == 1 ? Color.parseColor("#333333") : Color.parseColor("#E93B3D"));
    }

    public void setLeftClick(LeftClicListener listener) {
        leftClicListener = listener;
    }

    public void setRightClick(RightClicListener listener) {
        rightClicListener = listener;
    }

    public interface LeftClicListener {
        void leftClick();
    }

    public interface RightClicListener {
        void rightClick();
    }
}
