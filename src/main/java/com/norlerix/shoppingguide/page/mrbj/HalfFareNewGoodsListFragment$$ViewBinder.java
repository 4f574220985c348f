/*
 * ButterKnife binding for HalfFareNewGoodsListFragment. bind looks up the load-status view, the
 * swipe layout and the recycler in the fragment's root by id and casts each one. unbind nulls the
 * same three fields.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HalfFareNewGoodsListFragment$$ViewBinder<T extends HalfFareNewGoodsListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.loadStatusView = (LoadStatusView)finder.castView((View)finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The recycler is bound from R.id.swipe_target, the id SwipeToLoadLayout uses to find its
        // scrolling child, so the field name and id differ.
        target.recyclerGoodsList = (BetterRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    }

    @Override
    public void unbind(T target) {
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerGoodsList = null;
    }
}
