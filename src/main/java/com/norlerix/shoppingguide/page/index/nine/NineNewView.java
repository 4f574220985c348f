/*
 * The views NineNewPresenter fills for the nine-yuan page: the horizontal navigation row, the
 * category tabs and pager, and the loading, empty and error states. getPageFragmentManager hosts
 * the category pages.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public interface NineNewView {
    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    RecyclerView getNavigationRecyclerView();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    /**
     * The presenter checks this for null before each use.
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void showEmpty();

    void setRetryListener();
}
