/*
 * Shows one backend list of goods page by page, with pull-to-refresh, load-more and a load-status
 * view for the loading, empty, error and content states. Subclasses choose the request through
 * arguments, a path plus name-value pairs, and may override followFloatButton to link the list to
 * a float button. initView sets up the list and loads page 1. Refresh, retry and onNewIntent also
 * restart from page 1, while load-more asks for the page after the last one loaded.
 */
package com.norlerix.shoppingguide.page.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.GoodsBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.norlerix.shoppingguide.adapter.GoodsListAdapter;
import com.norlerix.shoppingguide.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A goods page of a pager: the goods of one backend list, page by page, with pull-to-refresh.
 */
public class GoodsListFragment extends BaseMvpFragment implements OnRefreshListener {
    private LoadStatusView loadStatusView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private GoodsListAdapter adapter;
    /**
     * The last page loaded successfully, or 0 before the first load.
     */
    private int page;

    /**
     * @param params name, value, name, value, ... of the list's request
     */
    public static GoodsListFragment newInstance(String path, String... params) {
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(arguments(path, params));
        return fragment;
    }

    /**
     * params must come as name, value pairs, because load appends its own pairs to them in one
     * flat array.
     */
    protected static Bundle arguments(String path, String... params) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putStringArray("params", params);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hafle_fare_list;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // A plain presenter, since the fragment loads its own data.
        return new MvpPresenter<>();
    }

    @Override
    protected void initView(View view) {
        loadStatusView = view.findViewById(R.id.load_status_view);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        RecyclerView list = view.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsListAdapter(null);
        list.setAdapter(adapter);
        // After page 2 this asks for page 3. page changes only on success, so a failed load-more
        // repeats the same page.
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Retry shows the loading state, unlike pull-to-refresh, which has its own indicator.
        loadStatusView.setRetryClickListener(v -> {
            loadStatusView.showLoading();
            load(1);
        });
        // Runs before the first load so the float button follows the list from its first page.
        followFloatButton(list);
        loadStatusView.showLoading();
        load(1);
    }

    /** The page's host may keep a float button up to date with the list. */
    protected void followFloatButton(RecyclerView list) {
    }

    @Override
    public void onRefresh() {
        // No loading state here, because the swipe layout's indicator is showing and load turns it
        // off.
        load(1);
    }

    /** Opened again with a new intent: the list loads anew. */
    public void onNewIntent(Intent intent) {
        // Needs initView to have run, since it uses the load status view found there.
        loadStatusView.showLoading();
        load(1);
    }

    private void load(final int nextPage) {
        // A copy of the stored params, so the page and size added below never pile up in the
        // arguments.
        List<String> params = new ArrayList<>(Arrays.asList(getArguments().getStringArray("params")));
        // For example, HomeGoodsListFragment with cid 7 asking for page 2 sends cid, 7, page, 2,
        // size and PAGE_SIZE to "home/goods".
        params.addAll(Arrays.asList("page", "" + nextPage, "size", "" + GoodsListAdapter.PAGE_SIZE));
        ApiClient.<List<GoodsBean>>get(getArguments().getString("path"), GoodsBean.LIST_TYPE, params.toArray(new String[0]))
                .subscribe(goods -> {
                    swipeToLoadLayout.setRefreshing(false);
                    page = nextPage;
                    adapter.showPage(nextPage, goods);
                    // The check uses the adapter's data after showPage, not this response alone.
                    if (adapter.getData().isEmpty()) {
                        loadStatusView.showEmpty();
                    } else {
                        loadStatusView.showContent();
                    }
                }, error -> {
                    // The refresh indicator is turned off on both outcomes, and a failure shows
                    // the error state with its retry.
                    swipeToLoadLayout.setRefreshing(false);
                    loadStatusView.showError();
                });
    }
}
