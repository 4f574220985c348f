/*
 * The views and host objects NineGatherPresenter needs to load one tag's gathered goods into a
 * list, show the loading, empty and error states, and drive the float button. The presenter adds
 * each request to getDisposables.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

public interface NineGatherView {
    Activity getHostActivity();

    CompositeDisposable getDisposables();

    RecyclerView getGoodsRecyclerView();

    /**
     * Carries the "intent_tag" extra that the presenter sends as the request's tag.
     */
    Intent getPageIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatToTopLayout();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void showEmpty();

    void setRetryListener();
}
