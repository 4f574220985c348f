/*
 * Looks up each view ThingPickFragment needs from the source by resource id, stores it in the
 * matching fragment field, and attaches click handlers to the two arrow images. Each
 * findRequiredView call fails with an error that quotes the field or method if the layout lacks
 * that id, so the layout must contain all twelve ids. bind has to run before the fragment touches
 * any of these fields. unbind sets every one of them back to null but leaves the listeners on the
 * views in place.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app319480.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and after castView it still holds the view,
        // so a listener can be attached to it.
        View view;
        view = finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.sub_viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.sub_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
        // The field is declared as a plain View, so no cast step is needed.
        target.pop_line = view;
        // This one lookup serves both the img_arrow field and the showPopw handler, which is why
        // the description string names both.
        view = finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
        target.img_arrow = finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, then forwards the click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopw();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        view = finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        view = finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        view = finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.relative_float_btn, "field 'relativeFloatBtn'");
        // This is the close arrow inside the category overlay; its click runs dissmissChoise,
        // which hides the overlay.
        view = finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
        target.imgPopArrrowChoise = finder.castView(view, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissmissChoise();
            }
        });
        view = finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
        target.user_pop_choice_things_category = finder.castView(view, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    /**
     * Clears exactly the twelve fields set in bind; after this the fragment must not use them
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.magicIndicator = null;
        target.pop_line = null;
        target.img_arrow = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnNum = null;
        target.linearFloatBtnToTop = null;
        target.relativeFloatBtn = null;
        target.imgPopArrrowChoise = null;
        target.user_pop_choice_things_category = null;
        target.recycleView = null;
    }
}
