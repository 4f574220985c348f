package com.norlerix.shoppingguide.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers pages on the app's EventBus; a page without @Subscribe methods has nothing to receive.
 */
public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            // nothing to deliver to it
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
