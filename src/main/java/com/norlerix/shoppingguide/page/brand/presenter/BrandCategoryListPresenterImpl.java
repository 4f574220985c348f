/*
 * init puts a goods adapter on the view's list and makes load-more ask for the page after the last
 * one shown. loadData always starts again at page 1. Both paths go through load, which requests
 * brand/goods with the brand, category, page number and page size. On success load records the
 * page, stops the refresh spinner and lets the adapter replace or extend its rows. On failure it
 * stops the spinner and passes the error to the view.
 */
package com.norlerix.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.GoodsBean;
import com.norlerix.shoppingguide.adapter.GoodsListAdapter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.brand.BrandCategoryListView;
import com.norlerix.shoppingguide.page.list.LoadType;

import java.util.List;

/**
 * The brand's goods in one category, page by page.
 */
public class BrandCategoryListPresenterImpl implements BrandCategoryListPresenter {
    private final BrandCategoryListView view;
    private GoodsListAdapter adapter;
    /**
     * Last page shown, 0 before any success. A failed load leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int page;

    public BrandCategoryListPresenterImpl(BrandCategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        RecyclerView recyclerView = view.getRecyclerView();
        adapter = new GoodsListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
    }

    @Override
    public void loadData(int type) {
        // A refresh skips the loading message; load still stops the swipe layout's spinner on
        // either result.
        if (type != LoadType.REFRESH) {
            view.showLoading("");
        }
        load(1);
    }

    private void load(final int nextPage) {
        ApiClient.<List<GoodsBean>>get("brand/goods", GoodsBean.LIST_TYPE, "brand_id", view.getPageParam1(),
                "cid", "" + view.getPageId(), "page", "" + nextPage, "size", "" + GoodsListAdapter.PAGE_SIZE)
                .subscribe(goods -> {
                    view.hideLoading();
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    page = nextPage;
                    adapter.showPage(nextPage, goods);
                }, error -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.onError(error);
                });
    }
}
