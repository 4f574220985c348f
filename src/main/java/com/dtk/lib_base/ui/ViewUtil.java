package com.dtk.lib_base.ui;

import android.content.Context;

/**
 * View sizes in pixels.
 */
public class ViewUtil {

    /**
     * Multiplies by density and adds 0.5 before truncating, which rounds: 3 dp at density 2.75
     * gives 8.25 + 0.5, truncated to 8.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
