package com.dorverel.app.mall.base.myorder.comments;

import android.os.Bundle;
import android.widget.TextView;

import com.dorverel.app.lib_base.activity.BaseActivity;

/**
 * The goods of the order it is given (extra order_no) to review one by one; the reviews
 * themselves belong to another part of the app.
 */
public class OrderCommentGoodsListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("评价商品：" + getIntent().getStringExtra("order_no"));
        setContentView(text);
    }
}
