/*
 * Sends each order request by handing RequestCenter a server path, string parameters, the class
 * the reply should become and the caller's listener. Most actions take only the order number,
 * which the order helper puts in a map. The list call adds status and paging, the cancel call adds
 * the reason, and the cart call sends one JSON string. All callers share one instance, which keeps
 * no state between requests.
 */
package com.dorverel.app.mall.base.myorder.model;

import android.content.Context;

import com.dorverel.app.lib_common_ui.bean.PostBean;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.lib_network.RequestCenter;
import com.dorverel.app.mall.base.myorder.bean.CancelOrderBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCancelReasonBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCommonBean;
import com.dorverel.app.mall.base.store.bean.PosetBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's orders and the actions on them.
 */
public class MyOrderService {
    private static final MyOrderService INSTANCE = new MyOrderService();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static MyOrderService getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Builds a new mutable map on each call, so a caller such as goToCancelOrder can add keys to
     * it without touching other requests.
     */
    private static Map<String, String> order(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", orderNo);
        return params;
    }

    /**
     * One page of the orders in that status (0 all).
     */
    public void getMyOrderList(int orderStatus, int page, int pageSize, OnLoadListener<MyOrderListBean> listener) {
        Map<String, String> params = new HashMap<>();
        // Every value goes as a string; for example, status 2, page 1 and page size 10 are sent as
        // "2", "1" and "10".
        params.put("order_status", String.valueOf(orderStatus));
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        RequestCenter.post("/order/list", params, MyOrderListBean.class, listener);
    }

    public void getMyOrderCancelReasonList(String orderNo, OnLoadListener<OrderCancelReasonBean> listener) {
        RequestCenter.post("/order/cancel_reasons", order(orderNo), OrderCancelReasonBean.class, listener);
    }

    public void goToCancelOrder(String orderNo, String reason, OnLoadListener<CancelOrderBean> listener) {
        Map<String, String> params = order(orderNo);
        // Added to the same map that already holds order_no.
        params.put("reason", reason);
        RequestCenter.post("/order/cancel", params, CancelOrderBean.class, listener);
    }

    public void deleteOrder(String orderNo, OnLoadListener<OrderCommonBean> listener) {
        RequestCenter.post("/order/delete", order(orderNo), OrderCommonBean.class, listener);
    }

    public void orderConfirmFinish(String orderNo, OnLoadListener<OrderCommonBean> listener) {
        RequestCenter.post("/order/confirm", order(orderNo), OrderCommonBean.class, listener);
    }

    public void remindDelivery(String orderNo, OnLoadListener<OrderCommonBean> listener) {
        RequestCenter.post("/order/remind", order(orderNo), OrderCommonBean.class, listener);
    }

    /**
     * Puts the lines of the JSON list ([{spid, sku_id, number}]) in the cart.
     */
    public void orderBatchAddGoods(String goodsJson, OnLoadListener<OrderCommonBean> listener) {
        Map<String, String> params = new HashMap<>();
        // The JSON is passed on as one parameter without being checked here.
        params.put("goods", goodsJson);
        RequestCenter.post("/cart/batch_add", params, OrderCommonBean.class, listener);
    }

    /**
     * Asks to sell a crowdfunded group order's goods on consignment.
     */
    public void applySend(String orderNo, OnLoadListener<PostBean> listener) {
        RequestCenter.post("/order/apply_send", order(orderNo), PostBean.class, listener);
    }

    /**
     * The reply type here is PosetBean, not the PostBean that applySend and applyTihuo use.
     */
    public void cancelSend(String orderNo, OnLoadListener<PosetBean> listener) {
        RequestCenter.post("/order/cancel_send", order(orderNo), PosetBean.class, listener);
    }

    /**
     * Asks to pick up a crowdfunded group order's goods.
     */
    public void applyTihuo(String orderNo, OnLoadListener<PostBean> listener) {
        // Takes the same parameters as applySend; only the path differs.
        RequestCenter.post("/order/apply_take", order(orderNo), PostBean.class, listener);
    }
}
