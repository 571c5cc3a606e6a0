package com.dorverel.app.mall.base.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorverel.stub.BillingStandIn;
import com.dorverel.app.mall.R;

/**
 * Pays for an order: the amount and the pay methods to choose from, or, given a pay mode (4
 * points and cash, 5 the order's own method), that payment at once. The result reaches
 * PayUtils as the pay SDK reports it.
 */
public class PaySelectDialog {
    private final Activity activity;
    private final String payPrice;
    private final String tradeId;
    private final String orderId;
    private boolean crowdfunding;

    public PaySelectDialog(Activity activity, String payPrice, String tradeId, String orderId) {
        this.activity = activity;
        this.payPrice = payPrice;
        this.tradeId = tradeId;
        this.orderId = orderId;
    }

    /**
     * For a crowdfunded group order (true), which is paid by WeChat alone.
     */
    public PaySelectDialog(Activity activity, String payPrice, String tradeId, String orderId, boolean crowdfunding) {
        this(activity, payPrice, tradeId, orderId);
        this.crowdfunding = crowdfunding;
    }

    public PaySelectDialog(Activity activity, String payPrice, String tradeId, String orderId, int payMode, String points) {
        this(activity, payPrice, tradeId, orderId);
        BillingStandIn.pay(payMode == 4 ? "points" : "order", tradeId, orderId, payPrice, points);
    }

    public void showPopWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_pay_select, null);
        ((TextView) view.findViewById(R.id.pay_price)).setText("¥" + payPrice);
        view.findViewById(R.id.pay_alipay).setVisibility(crowdfunding ? View.GONE : View.VISIBLE);
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.pay_wechat).setOnClickListener(v -> {
            pop.dismiss();
            BillingStandIn.pay("wechat", tradeId, orderId, payPrice, "");
        });
        view.findViewById(R.id.pay_alipay).setOnClickListener(v -> {
            pop.dismiss();
            BillingStandIn.pay("alipay", tradeId, orderId, payPrice, "");
        });
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
