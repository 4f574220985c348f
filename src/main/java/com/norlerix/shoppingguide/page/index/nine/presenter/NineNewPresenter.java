/*
 * Loads the nine-yuan page from a backend path, "nine/home" unless loadData(String) replaces it.
 * From one response it builds a horizontal navigation row, plus a tab and a NineGoodsListFragment
 * page for each category. Each successful load replaces the pager's adapter with freshly made
 * pages. Tapping a navigation opens NineGatherGoodsListActivity with that navigation's title and
 * tag, and NineGatherPresenter sends that tag in its request.
 */
package com.norlerix.shoppingguide.page.index.nine.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.HomeBean;
import com.dtk.lib_base.entity.NineHomeBean;
import com.dtk.lib_view.tablayout.TabItem;
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.norlerix.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.norlerix.shoppingguide.page.index.nine.NineNewView;
import com.norlerix.shoppingguide.page.list.LoadType;

import java.util.ArrayList;
import java.util.List;

/**
 * The nine-yuan page: its navigation row, and a tab with a goods page per category.
 */
public class NineNewPresenter {
    private final NineNewView view;
    /**
     * Kept after loadData(String), so later refresh calls reload the same path.
     */
    private String url = "nine/home";

    public NineNewPresenter(NineNewView view) {
        this.view = view;
    }

    /**
     * type is not read, so every call shows the loading state before loading.
     */
    public void loadData(int type) {
        view.showLoading("");
        load();
    }

    /** The page of the given backend url instead. */
    public void loadData(String url) {
        this.url = url;
        loadData(LoadType.FIRST);
    }

    /**
     * Unlike loadData, this shows no loading state and leaves the pull-to-refresh indicator in
     * view.
     */
    public void refresh() {
        load();
    }

    private void load() {
        ApiClient.<NineHomeBean>get(url, NineHomeBean.class).subscribe(home -> {
            // The view may have no swipe layout, so it is checked for null first.
            if (view.getSwipeToLoadLayout() != null) view.getSwipeToLoadLayout().setRefreshing(false);
            // With no categories the page shows empty, and the navigation row and pager keep
            // whatever they showed before.
            if (home.getCategories().isEmpty()) {
                view.showEmpty();
                return;
            }
            view.hideLoading();
            // The layout is horizontal and not reversed, so the navigations run left to right in
            // response order.
            view.getNavigationRecyclerView().setLayoutManager(
                    new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
            view.getNavigationRecyclerView().setAdapter(new NavigationAdapter(home.getNavigations()));
            List<String> titles = new ArrayList<>();
            List<Fragment> pages = new ArrayList<>();
            List<TabItem> tabs = new ArrayList<>();
            // Titles, tabs and pages are filled in step, so index i of each list is the same
            // category.
            for (HomeBean.Category category : home.getCategories()) {
                titles.add(category.getTitle());
                TabItem tab = new TabItem();
                tab.setTitle(category.getTitle());
                tabs.add(tab);
                pages.add(NineGoodsListFragment.newInstance(category.getId()));
            }
            // A new adapter is made on each load, so a refresh rebuilds every category page.
            BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getPageFragmentManager(), view.getHostActivity());
            adapter.setData(titles, pages);
            view.getViewPager().setAdapter(adapter);
            view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        }, error -> {
            // The same null check as on success.
            if (view.getSwipeToLoadLayout() != null) view.getSwipeToLoadLayout().setRefreshing(false);
            view.onError(error);
        });
    }

    /** The navigation row: a tap opens that navigation's gathered goods. */
    private class NavigationAdapter extends BaseQuickAdapter<NineHomeBean.Navigation, BaseViewHolder> {

        /**
         * An inner class, so its click handler can reach the presenter's view.
         */
        NavigationAdapter(List<NineHomeBean.Navigation> data) {
            super(R.layout.item_nine_navigation, data);
            setOnItemClickListener((adapter, itemView, position) -> {
                // The position indexes the adapter's own data, which is the navigations passed in.
                NineHomeBean.Navigation navigation = getData().get(position);
                // "intent_tag" is the extra that NineGatherPresenter reads from its page intent.
                view.getHostActivity().startActivity(new Intent(view.getHostActivity(), NineGatherGoodsListActivity.class)
                        .putExtra("intent_title", navigation.getTitle()).putExtra("intent_tag", navigation.getTag()));
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, NineHomeBean.Navigation item) {
            // Each row shows the navigation's title and loads its picture into the row's image.
            helper.setText(R.id.tv_nine_navigation, item.getTitle());
            Glide.with(helper.itemView.getContext()).load(item.getPic())
                    .into((ImageView) helper.getView(R.id.img_nine_navigation));
        }
    }
}
