/*
 * Wraps the default EventBus so register and unregister do nothing when the object is already in
 * the wanted state. Every event is posted as the single EventBusEvent type.
 */
package com.galremex.automobile.util;

import com.galremex.automobile.model.EventBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus的注册、注销与发送
 */
public class EventBusUtil {

    /**
     * 注册订阅者；已注册的不再重复注册（EventBus 对重复注册会抛异常）。
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Checking first lets callers unregister without condition, even an object that was never
        // registered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件，订阅者在 handleEvent(EventBusEvent) 中收到
     */
    public static void sendEvent(EventBusEvent event) {
        EventBus.getDefault().post(event);
    }
}
