package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Stand-in for SwipeToLoadLayout (the library is not served): a pull-to-refresh container around
 * its one child, handed on to the support library's SwipeRefreshLayout. It has no load-more
 * footer; the pages only switch load-more off.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
    }
}
