package com.norlerix.shoppingguide.util.track.page.event;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Records events in the log (no outside statistics service) and builds their routes.
 */
public class PageTrackReporter {

    public static void report(Context context, String type, String name, String id, String mode, Map<String, String> data) {
        Log.i("PageTrack", type + " " + name + " " + id + " " + mode + (data == null ? "" : " " + data));
    }

    /**
     * The parent route followed by the name, or the name alone for a new route.
     */
    public static String buildEventRoute(boolean newRoute, String parent, String name) {
        return newRoute || TextUtils.isEmpty(parent) ? name : parent + "/" + name;
    }
}
