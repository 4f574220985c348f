/*
 * Loads the goods gathered under the page intent's tag from "nine/gather" into a list, one page at
 * a time. initAdapter must run before loadData, because results go into the adapter that
 * initAdapter creates. loadData restarts from page 1, and the adapter's load-more asks for the
 * page after the last one loaded.
 */
package com.norlerix.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.GoodsBean;
import com.norlerix.shoppingguide.adapter.GoodsListAdapter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.index.nine.NineGatherView;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.norlerix.shoppingguide.util.FloatBtnHelper;

import java.util.List;

/**
 * The gathered goods of the page's tag, page by page.
 */
public class NineGatherPresenter implements NineGatherContract {
    private final NineGatherView view;
    private GoodsListAdapter adapter;
    /**
     * The last page loaded successfully, or 0 before the first load.
     */
    private int page;

    public NineGatherPresenter(NineGatherView view) {
        this.view = view;
    }

    @Override
    public void initAdapter() {
        RecyclerView list = view.getGoodsRecyclerView();
        list.setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        adapter = new GoodsListAdapter(null);
        list.setAdapter(adapter);
        // After page 2 has loaded this asks for page 3. page only advances on success, so a failed
        // load-more asks for the same page again.
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        FloatBtnHelper.follow(list, view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getFloatNumCurrent(),
                view.getFloatNumTotal(), view.getFloatToTopLayout());
    }

    @Override
    public void loadData(int type) {
        // A pull-to-refresh already shows its own indicator, so only the other types show the
        // loading state.
        if (type != LoadType.REFRESH) {
            view.showLoading("");
        }
        load(1);
    }

    private void load(final int nextPage) {
        // Each request goes into the view's disposables so the view can dispose them together.
        view.getDisposables().add(ApiClient.<List<GoodsBean>>get("nine/gather", GoodsBean.LIST_TYPE,
                "tag", view.getPageIntent().getStringExtra("intent_tag"), "page", "" + nextPage,
                "size", "" + GoodsListAdapter.PAGE_SIZE)
                .subscribe(goods -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    page = nextPage;
                    adapter.showPage(nextPage, goods);
                    // The check uses the adapter's data after showPage, not this response alone.
                    if (adapter.getData().isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                    }
                }, error -> {
                    // The refresh indicator is turned off on both outcomes.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.onError(error);
                }));
    }
}
