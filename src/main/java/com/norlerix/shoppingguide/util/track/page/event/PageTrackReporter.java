package com.norlerix.shoppingguide.util.track.page.event;

import android.text.TextUtils;

/**
 * Builds the statistics route of a page or event.
 */
public class PageTrackReporter {

    /**
     * The parent route followed by the name, or the name alone for a new route.
     */
    public static String buildEventRoute(boolean newRoute, String parent, String name) {
        return newRoute || TextUtils.isEmpty(parent) ? name : parent + "/" + name;
    }
}
