package com.dorverel.app.lib_network;

/**
 * A failed request: the server's non-success code and message, or -1 and a message when the
 * server could not be reached or its answer could not be read.
 */
public class OkHttpException extends Exception {
    private final int ecode;
    private final String emsg;

    public OkHttpException(int ecode, String emsg) {
        super(emsg);
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public String getEmsg() {
        return emsg;
    }
}
