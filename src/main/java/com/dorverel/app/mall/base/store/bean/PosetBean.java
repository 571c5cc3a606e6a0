package com.dorverel.app.mall.base.store.bean;

/**
 * The server's answer to a request that only reports how it went: its message.
 */
public class PosetBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
