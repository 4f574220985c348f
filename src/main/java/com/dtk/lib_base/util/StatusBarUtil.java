/*
 * When immersive is true on Lollipop or later, the status bar turns transparent, the content lays
 * out behind it, and the title bar's top padding grows by the status-bar height; in every other
 * case nothing changes.
 */
package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.norlerix.shoppingguide.util.display.DensityUtil;

/**
 * Lets a page draw under a transparent status bar, its title bar padded below it.
 */
public class StatusBarUtil {

    public static void setImmersiveTitleBar(Activity activity, View titleBar, boolean immersive) {
        // The version check is needed because setStatusBarColor exists only from API 21.
        if (immersive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The height is added to the current padding, so calling this twice on the same bar
            // pads it twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DensityUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
