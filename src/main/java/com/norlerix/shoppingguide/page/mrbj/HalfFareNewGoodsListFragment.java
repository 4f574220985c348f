/*
 * One tab page of the half-price screen: it shows the goods of one round in a vertical recycler
 * with pull-to-refresh, and hands loading to a list presenter built with this fragment as its
 * view. newInstance packs the round, index and stat source into arguments, and createRootView
 * unpacks them and builds the stat keys. Loading is lazy: initView marks the page prepared, and
 * lazyLoad loads only when the page is also visible. The floating-button getters forward to the
 * activity's static views.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.base.BaseFragment;
import com.norlerix.shoppingguide.model.RushBuyRoundBean;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.norlerix.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.norlerix.shoppingguide.page.mrbj.presenter.HalfFareListPresenterImpl;
import com.norlerix.shoppingguide.util.recycler.SpaceItemDecoration;
import com.norlerix.shoppingguide.util.track.page.PageTrackUtil;
import com.norlerix.shoppingguide.util.track.page.event.PageTrackReporter;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 半价商品列表
 */
public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HalfFareGoodsListView {

    /**
     * Filled by the generated ViewBinder; these fields stay package-visible so that binder can
     * assign them.
     */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    String statSource;  // 半价界面传入的统计来源
    String roundText;  // 当前轮次的文字

    private String statKey; // 场次统计组合的key，由 statSource 和 roundText 拼接而成

    private String roundShow; // 当前轮次

    private int pageIndex;  // 当前页面在总页面中是第几个
    /**
     * createRootView replaces this default with the "page_obj" argument and then calls
     * getRound_show on it, so newInstance must be given a non-null round.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    private LinearLayoutManager layoutManager;

    private int pageCounter = 0;

    private HalfFareListPresenter listPresenter;

    /**
     * The index goes in through putSerializable as an Integer and is read back with getInt, which
     * accepts it. A null from makes getString(key, "") return "" later.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean roundBean, int currentIndex, String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", roundBean);
        bundle.putSerializable("page_index", currentIndex);
        bundle.putSerializable("page_from_stat", from);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();

        pageIndex = getArguments().getInt("page_index");
        statSource = PageTrackReporter.buildEventRoute(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        // Concatenation turns a null round_show into the text "null" rather than null. statKey
        // then joins statSource with that text.
        roundText = "" + roundShow;
        statKey = PageTrackReporter.buildEventRoute(false, statSource, roundText);
    }

    @Override
    protected void initView() {
        setRetryListener();

        // Tells the recycler that adapter changes do not change its own size.
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10016, 5));
        // lazyLoad needs both isPrepared and the base class's isVisibleToUser. Setting the flag
        // here lets a page that is already visible load at once.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Recomputes the same values as createRootView while roundShow is still null, so the
        // report below has a round and a source. A round whose round_show is null repeats this on
        // every show.
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            statSource = PageTrackReporter.buildEventRoute(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            roundText = "" + roundShow;
            statKey = PageTrackReporter.buildEventRoute(false, statSource, roundText);
        }
        // Exceptions from the reporter are swallowed, so a failed report does not stop the page
        // tracking on the next line.
        try {
            PageTrackReporter.report(activity.getApplicationContext(), "click", roundText, statSource, "normal", null);
        } catch (Exception e) {
        }
        PageTrackUtil.trackPage(activity.getApplicationContext(), "" + roundShow);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoaded) {
        }
    }

    /**
     * The position is set to 1 first. On the first visible, prepared call there is no adapter yet,
     * so the presenter is initialized and a LAZY load starts. On later calls the 1 is overwritten
     * with the last visible item, for example 12 after scrolling, or -1 when no item is visible.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            if (recyclerGoodsList == null) return;
            listPresenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // With no context (fragment detached) nothing loads and the adapter stays null, so
                // the next lazyLoad tries again.
                if (getContext() != null) {
                    listPresenter.init();
                    listPresenter.loadGoods(LoadType.LAZY);
                }
            } else {
                listPresenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * lazyLoad, onRefresh and the retry button all use listPresenter, so this must run before
     * initView.
     */
    @Override
    public void initPresenter() {
        listPresenter = new HalfFareListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)

    {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onItemClick(int position) {
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getStatKey() {
        return statKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These five getters read the activity's statics. They return null until an activity has run
     * initView, and they point at the most recently opened activity's views.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return HalfFareNewActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return HalfFareNewActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return HalfFareNewActivity.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return HalfFareNewActivity.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return HalfFareNewActivity.getLinearFloatBtnToTop();
    }


    /**
     * 下拉刷新重新请求数据
     */
    @Override
    public void onRefresh() {
        listPresenter.loadGoods(LoadType.REFRESH);
    }

    /**
     * The tip is ignored. hideLoading runs first so an earlier skeleton is hidden before the field
     * is replaced; the skeleton then covers loadStatusView with a placeholder layout, without
     * shimmer.
     */
    @Override
    public void showLoading(String tip) {
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }


    /**
     * Holds only the latest skeleton, which hideLoading hides.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Shows the content state and hides the skeleton; both steps check for null, so repeated calls
     * do nothing harmful.
     */
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }


    @Override
    public void onError(Throwable e) {
        // The skeleton is hidden first so it does not cover the error view.
        hideLoading();
        loadStatusView.showError();
    }


    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry uses the FIRST load type, while the first visible load uses LAZY and
                    // pull-down uses REFRESH.
                    listPresenter.loadGoods(LoadType.FIRST);

                }
            });
        }
    }
}
