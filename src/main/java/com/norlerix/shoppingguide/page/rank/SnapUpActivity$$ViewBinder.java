/*
 * Connects SnapUpActivity's annotated view fields and click handlers to the views in its inflated
 * layout, then clears those fields again. bind looks up each required id through the finder, casts
 * the view to the field's type and stores it on the target. For the back image and the share image
 * it also installs click listeners that call exitPage and share. unbind nulls the same twelve
 * fields, so bind must run before any of them is read, and they are null again after unbind.
 */
package com.norlerix.shoppingguide.page.rank;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * Typed on T so it can bind SnapUpActivity or any subclass; the fields it writes have no access
 * modifier in SnapUpActivity, so this binder has to sit in the same package.
 */
public class SnapUpActivity$$ViewBinder<T extends SnapUpActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so the layout must contain all twelve ids. The quoted description
     * names the field, and the method where there is one, so a missing or wrongly typed view is
     * reported against that name.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.linearSnapUpTop = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_snap_up_top, "field " + "'linearSnapUpTop'"),
                R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        // The back image is kept in the local view because it is used twice: it is cast into
        // imgLeftBack and then given the click listener that calls exitPage.
        view = (View) finder.findRequiredView(source, R.id.image_left_back, "field 'imgLeftBack' "
                + "and method 'exitPage'");
        target.imgLeftBack = (AppCompatImageView) finder.castView(view, R.id.image_left_back, "field 'imgLeftBack'");
        // The debouncing listener suppresses a repeat click that arrives before the previous one
        // has been handled, so a double tap runs exitPage only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitPage();
            }
        });
        // Same pattern as the back image: the share image is stored and also wired to share, so
        // one tap starts one share-content request.
        view = (View) finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method " +
                "'share'");
        target.image_share = (AppCompatImageView) finder.castView(view, R.id.image_share, "field " + "'image_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        target.imgSnapUpTitle = (AppCompatImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.img_snap_up_title, "field " + "'imgSnapUpTitle'"),
                R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        target.tabSnapUpCategory = (CustomTabLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.tab_snap_up_category, "field " + "'tabSnapUpCategory'"),
                R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        target.loadStatusView = (LoadStatusView) finder.castView(
                (View) finder.findRequiredView(source, R.id.load_status_view, "field " + "'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        // The view at this id must really be a HackyViewPager, or castView fails here rather than
        // later when the activity uses it.
        target.viewpagerSnapUpCategoryContent = (HackyViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.viewpager_snap_up_category_content, "field " +
                        "'viewpagerSnapUpCategoryContent'"), R.id.viewpager_snap_up_category_content, "field " +
                        "'viewpagerSnapUpCategoryContent'");
        target.relativeFloatBtn = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"),
                R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"),
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"),
                R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"),
                R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field " +
                "'linearFloatBtnToTop'");
    }

    /**
     * Nulls exactly the fields set in bind, in the same order. The click listeners set in bind
     * stay attached to their views and are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.linearSnapUpTop = null;
        target.imgLeftBack = null;
        target.image_share = null;
        target.imgSnapUpTitle = null;
        target.tabSnapUpCategory = null;
        target.loadStatusView = null;
        target.viewpagerSnapUpCategoryContent = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
    }
}
