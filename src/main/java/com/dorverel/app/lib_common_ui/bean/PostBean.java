package com.dorverel.app.lib_common_ui.bean;

/**
 * The server's answer to a request that only reports how it went.
 */
public class PostBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
