package com.norlerix.shoppingguide.util.track.page;

import android.content.Context;
import android.util.Log;

/**
 * Records page views in the log; no outside statistics service.
 */
public class PageTrackUtil {

    public static void trackPage(Context context, String pageName) {
        Log.i("PageTrack", "page " + pageName);
    }
}
