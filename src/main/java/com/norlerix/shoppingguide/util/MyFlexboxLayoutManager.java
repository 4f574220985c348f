/*
 * A FlexboxLayoutManager subclass that adds only a context constructor and changes no behaviour.
 */
package com.norlerix.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
