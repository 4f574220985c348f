/*
 * The view contract a half-price goods list page gives its list presenter: the recycler with its
 * layout manager and swipe layout, the round data and stat key, the floating position and
 * back-to-top views, and the host activity. HalfFareNewGoodsListFragment implements it.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norlerix.shoppingguide.model.RushBuyRoundBean;
import com.norlerix.shoppingguide.page.list.view.PageListView;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView extends PageListView {
    BetterRecyclerView getRecyclerGoodsList();
    RushBuyRoundBean getRoundBean();
    String getRoundShow();
    String getStatKey();

    SwipeToLoadLayout getSwipeToLoadLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getRelativeFloatBtn();
    LinearLayout getLinearFloatBtnNum();
    TextView getFloatBtnNumCurrent();
    TextView getFloatBtnNumTotal();
    LinearLayout getLinearFloatBtnToTop();
    Activity getHostActivity();
}
