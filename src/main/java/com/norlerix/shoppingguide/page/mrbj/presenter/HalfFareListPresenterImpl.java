/*
 * Drives one round's goods list. init attaches an adapter and the float button to the view's list,
 * loadGoods fetches page 1, and reaching the list's end loads the next page. Each successful
 * response records its page number, hands the goods to the adapter and refreshes the float
 * button's numbers. init must run before any load, because responses write to the adapter that
 * init creates.
 */
package com.norlerix.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.GoodsBean;
import com.norlerix.shoppingguide.adapter.GoodsListAdapter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.norlerix.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.norlerix.shoppingguide.util.FloatBtnHelper;

import java.util.List;

/**
 * One round's goods, page by page, and the float button's "current / total" numbers.
 */
public class HalfFareListPresenterImpl implements HalfFareListPresenter {
    private final HalfFareGoodsListView view;
    private GoodsListAdapter adapter;
    /**
     * The last page that loaded. It starts at 0 and is set only after a successful response, so a
     * failed load-more asks for the same page again next time.
     */
    private int page;

    public HalfFareListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final RecyclerView recyclerView = view.getRecyclerGoodsList();
        adapter = new GoodsListAdapter(null);
        recyclerView.setAdapter(adapter);
        // The next page is read when load-more fires, not when the listener is set.
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        FloatBtnHelper.follow(recyclerView, view.getRelativeFloatBtn(), view.getLinearFloatBtnNum(),
                view.getFloatBtnNumCurrent(), view.getFloatBtnNumTotal(), view.getLinearFloatBtnToTop());
    }

    @Override
    public void updatePosition(int position) {
        FloatBtnHelper.update(position, view.getRelativeFloatBtn(), view.getFloatBtnNumCurrent(),
                view.getFloatBtnNumTotal(), view.getLinearFloatBtnToTop(), view.getRecyclerGoodsList());
    }

    @Override
    public void loadGoods(int type) {
        // Refresh skips the loading state, and every response clears the swipe layout's refreshing
        // flag.
        if (type != LoadType.REFRESH) {
            view.showLoading("");
        }
        load(1);
    }

    private void load(final int nextPage) {
        ApiClient.<List<GoodsBean>>get("halffare/goods", GoodsBean.LIST_TYPE, "round", view.getRoundBean().getId(),
                "page", "" + nextPage, "size", "" + GoodsListAdapter.PAGE_SIZE)
                .subscribe(goods -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    page = nextPage;
                    adapter.showPage(nextPage, goods);
                    // The last visible index plus one gives a count: with items 0 to 9 visible,
                    // the button reads 10.
                    updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
                    // This checks all of the adapter's data, not just this response, so an empty
                    // later page still leaves the list shown.
                    if (adapter.getData().isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                    }
                }, error -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.onError(error);
                });
    }
}
