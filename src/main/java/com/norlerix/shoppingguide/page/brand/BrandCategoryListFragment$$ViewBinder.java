/*
 * Binds the views of a BrandCategoryListFragment. bind looks up five required view ids in the
 * source, casts each to its field's type and stores it on the target. unbind nulls the same five
 * fields. There are no click bindings, so nothing else is left attached.
 */
package com.norlerix.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandCategoryListFragment$$ViewBinder<T extends BrandCategoryListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A missing id or a view of the wrong type fails here at bind time, instead of leaving the
        // field null for later code.
        target.img_brand_bac = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'"), R.id.img_brand_bac, "field 'img_brand_bac'"));
        target.recycler_brand_bac = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recycler_brand_bac'"), R.id.recycler_brand_bac, "field 'recycler_brand_bac'"));
        target.loadStatusView = ((LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'"));
        target.mSwipeToLoadLayout = ((SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"));
        // The list is found under swipe_target, the id SwipeToLoadLayout uses for its scrolling
        // content, so refresh gestures act on this list.
        target.recyclerList = ((BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'"), R.id.swipe_target, "field 'recyclerList'"));
    }

    @Override
    public void unbind(T target) {
        (target).img_brand_bac = null;
        (target).recycler_brand_bac = null;
        (target).loadStatusView = null;
        (target).mSwipeToLoadLayout = null;
        (target).recyclerList = null;
    }
}
