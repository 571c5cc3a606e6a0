package com.dorverel.app.lib_base.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in a page's place when it has nothing to show: 701 no data, 500 a failed load that a tap
 * retries.
 */
public class ErrorView extends TextView {
    public ErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.parseColor("#999999"));
        setPadding(0, 80, 0, 80);
    }

    public void setError(int code) {
        if (code == 701) {
            setText("暂无数据");
        } else {
            setText("加载失败，点击重试");
        }
    }
}
