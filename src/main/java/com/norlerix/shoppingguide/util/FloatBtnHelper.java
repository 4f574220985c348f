package com.norlerix.shoppingguide.util;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The goods lists' float button: "current / total" while the list scrolls, "to top" at rest.
 */
public class FloatBtnHelper {

    public static void switchNumAndTop(int isShow, LinearLayout numLayout, LinearLayout toTopLayout) {
        numLayout.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(isShow == 1 ? View.GONE : View.VISIBLE);
    }
}
