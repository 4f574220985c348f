/*
 * Copies four views from the fragment's inflated layout into its package-visible fields, and
 * clears them again on unbind. bind looks up each id as a required view and casts it to the
 * field's type. A layout that lacks one of the ids, or holds another view type under it, therefore
 * fails during bind, and the error names the quoted field description.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.loadStatusView = (LoadStatusView) finder.castView((View) finder.findRequiredView(source, R.id.load_status_view,
                "field 'loadStatusView'"),
                R.id.load_status_view, "field 'loadStatusView'");
        target.recyclerNineNewNavigation = (RecyclerView) finder.castView((View) finder.findRequiredView(source,
                R.id.recycler_nine_new_top_navigation, "field 'recyclerNineNewNavigation'"), R.id.recycler_nine_new_top_navigation,
                "field 'recyclerNineNewNavigation'");
        target.indicatorBase = (FrameLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tab, "field 'indicatorBase'"), R.id.tab, "field 'indicatorBase'");
        target.viewpager = (HackyViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field turns the fragment's null-checked status calls into no-ops
        // once the view is gone.
        target.loadStatusView = null;
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
    }

}
