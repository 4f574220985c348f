package com.norlerix.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
    /** The float button shows once the list is scrolled past this many goods. */
    private static final int FLOAT_BUTTON_FROM = 6;
    private final HalfFareGoodsListView view;
    private GoodsListAdapter adapter;
    private int page;

    public HalfFareListPresenterImpl(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final RecyclerView recyclerView = view.getRecyclerGoodsList();
        adapter = new GoodsListAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(page + 1), recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                FloatBtnHelper.switchNumAndTop(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1,
                        view.getLinearFloatBtnNum(), view.getLinearFloatBtnToTop());
            }

            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
            }
        });
    }

    @Override
    public void updatePosition(int position) {
        int total = adapter == null ? 0 : adapter.getData().size();
        view.getFloatBtnNumCurrent().setText(String.valueOf(position));
        view.getFloatBtnNumTotal().setText(String.valueOf(total));
        view.getRelativeFloatBtn().setVisibility(position > FLOAT_BUTTON_FROM ? View.VISIBLE : View.GONE);
        view.getLinearFloatBtnToTop().setOnClickListener(v -> {
            view.getRecyclerGoodsList().scrollToPosition(0);
            updatePosition(1);
        });
    }

    @Override
    public void loadGoods(int type) {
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
                    updatePosition(view.getLayoutManager().findLastVisibleItemPosition() + 1);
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
