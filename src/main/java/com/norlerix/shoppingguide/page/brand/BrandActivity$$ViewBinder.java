/*
 * Binds the views of a BrandActivity. bind looks up each required view id in the given source,
 * casts it to the field's type and stores it on the target. It then attaches a debouncing click
 * listener to the share icon that calls target.share(). unbind nulls the same seven view fields,
 * so the activity holds no views after it.
 */
package com.norlerix.shoppingguide.page.brand;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing, and
        // castView fails if the view has another type. Either way, a layout without one of these
        // views fails at bind time and never leaves a field silently null.
        target.llTitleBar = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'"));
        target.linear_left_back = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'"));
        target.linear_brand_top_base = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'"), R.id.linear_brand_top_base, "field 'linear_brand_top_base'"));
        target.loadStatusView = ((LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'"));
        target.tab = ((FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'"));
        target.tv_title = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'"));
        target.img_top_bar = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'"), R.id.img_top_bar, "field 'img_top_bar'"));
        ((View) finder.findRequiredView(source, R.id.image_share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    /**
     * Only the seven fields set in bind are cleared.
     */
    @Override
    public void unbind(T target) {
        (target).llTitleBar = null;
        (target).linear_left_back = null;
        (target).linear_brand_top_base = null;
        (target).loadStatusView = null;
        (target).tab = null;
        (target).tv_title = null;
        (target).img_top_bar = null;
    }
}
