package com.dorverel.app.lib_base.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * Registering twice is skipped, so a subscriber may call this more than once.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
