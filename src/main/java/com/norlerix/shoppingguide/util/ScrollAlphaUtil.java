package com.norlerix.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Fades a view's background in as the page scrolls down, fully shown after 120dp.
 */
public class ScrollAlphaUtil {
    private static final int FADE_DISTANCE_DP = 120;

    public static void handleScroll(Context context, int y, int oldY, View target) {
        Drawable background = target.getBackground();
        if (background != null) {
            float distance = FADE_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
            background.mutate().setAlpha((int) (255 * Math.min(1f, Math.max(0, y) / distance)));
        }
    }
}
