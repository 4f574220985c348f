package com.norlerix.shoppingguide.stat.home;

import android.util.Log;

/**
 * Records which home page is shown; no outside statistics service.
 */
public class HomeStatistics {

    public static void setPageId(String pageId) {
        Log.i("PageTrack", "home page " + pageId);
    }
}
