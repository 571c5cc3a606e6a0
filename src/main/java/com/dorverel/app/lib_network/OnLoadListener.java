package com.dorverel.app.lib_network;

/**
 * Result of one request, delivered on the main thread. fail gets an OkHttpException.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(Object reason);
}
