package com.norlerix.shoppingguide.util.display;

import android.content.res.Resources;

import com.norlerix.shoppingguide.GuideApplication;

/**
 * Screen sizes in pixels, from the app's display metrics.
 */
public class DensityUtil {

    public static int dip2px(double dp) {
        return (int) (dp * resources().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        Resources res = resources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The title bar's height (48dp) below the status bar. */
    public static int getTopBarHeight() {
        return getStatusBarHeight() + dip2px(48);
    }

    private static Resources resources() {
        return GuideApplication.getContext().getResources();
    }
}
