package com.dorverel.app.mall.base.myorder.bean;

/**
 * The server's answer to an order action: its message.
 */
public class CancelOrderBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
