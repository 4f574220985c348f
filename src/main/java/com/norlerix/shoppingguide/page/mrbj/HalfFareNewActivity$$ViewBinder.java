/*
 * ButterKnife view binding for HalfFareNewActivity. bind looks up each required view in the source
 * by id, casts it to the field's type and stores it on the target, then wires the share image to
 * call target.share(). unbind nulls the same eight fields, so the fields must not be read before
 * bind or after unbind.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the source, and castView throws when
        // the view has another type; the quoted field text goes into those error messages.
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.imgTitle = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'"), R.id.img_title, "field 'imgTitle'");
        target.linearLeftBack = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'"), R.id.linear_left_back, "field 'linearLeftBack'");
        target.linear_top_bac = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_top_bac, "field 'linear_top_bac'"), R.id.linear_top_bac, "field 'linear_top_bac'");
        // This field takes its view from R.id.tab, not from an id matching its name; the activity
        // inflates its custom tab strip into this frame.
        target.indicatorBase = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        target.relativeTabBac = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.loadStatusView = (LoadStatusView)finder.castView((View)finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.viewpager = (HackyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        ((View)finder.findRequiredView(source, R.id.image_share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the share image
        // view.
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linear_top_bac = null;
        target.indicatorBase = null;
        target.relativeTabBac = null;
        target.loadStatusView = null;
        target.viewpager = null;
    }
}
