package com.dorverel.app.lib_common_ui.bean;

/**
 * The server's answer to a request that only reports how it went.
 */
public class PostBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
