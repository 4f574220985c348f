/*
 * A ViewPager subclass that adds only the inflation constructor, so layouts can declare it.
 */
package com.norlerix.shoppingguide.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pages' ViewPager.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
