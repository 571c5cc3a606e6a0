package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * The reasons a buyer may give for cancelling an order.
 */
public class OrderCancelReasonBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
