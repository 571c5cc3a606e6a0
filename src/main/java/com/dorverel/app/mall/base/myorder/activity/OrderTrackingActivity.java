package com.dorverel.app.mall.base.myorder.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * Logistics of the order it is given (extras order_no and express_no); the tracking itself belongs
 * to another part of the app.
 */
public class OrderTrackingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("物流跟踪：" + getIntent().getStringExtra("order_no"));
        setContentView(text);
    }
}
