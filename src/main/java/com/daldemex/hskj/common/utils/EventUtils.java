package com.daldemex.hskj.common.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {

    /**
     * Posted when a channel's news or videos have loaded, so the tab pagers redraw.
     */
    public static class NewsDataChangeEvent {
    }

    /**
     * The tab fragments register in onCreateView, which runs again when their tab comes back
     * while the fragment lives on, so a subscriber already registered is left as it is.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
