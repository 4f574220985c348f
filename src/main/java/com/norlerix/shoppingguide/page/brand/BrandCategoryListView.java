/*
 * Lists what a brand category page gives its presenter: the host activity, the list and refresh
 * views, the page's id, name and parameters, and callbacks for loading, errors and retry.
 */
package com.norlerix.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandCategoryListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as the cid request parameter by the category list presenter.
     */
    int getPageId();

    String getPageName();

    /**
     * Sent as the brand_id request parameter.
     */
    String getPageParam1();

    String getPageParam2();

    String getFromStat();

    ImageView getBrandBackgroundImage();

    RecyclerView getBrandBackgroundRecycler();

    SwipeToLoadLayout getSwipeToLoadLayout();

    String getPageUrl();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void onNetError();

    void setRetryListener();
}
