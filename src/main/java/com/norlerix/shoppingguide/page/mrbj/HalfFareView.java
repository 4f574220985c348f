/*
 * Adds to the list states what the half-fare presenter reads from its page: the launching intent,
 * the host activity's fragment manager, and the tab layout and pager it fills.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.norlerix.shoppingguide.base.BaseFgActivity;
import com.norlerix.shoppingguide.page.list.view.PageListView;
import com.norlerix.shoppingguide.widget.HackyViewPager;

public interface HalfFareView extends PageListView {
    void finishPage();

    BaseFgActivity getHostActivity();

    Intent getPageIntent();

    RelativeLayout getTabBackground();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
