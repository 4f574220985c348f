/*
 * Shows a titled goods list with pull-to-refresh, a load status view and float buttons.
 * NineGatherPresenter does the loading through the NineGatherView getters, which hand it the
 * views, the intent and the shared disposables. Intent extras supply the title and the page tag.
 * initData sets up the adapter and requests the first load only while the list has none,
 * pull-to-refresh reloads with REFRESH, and the retry button reloads with FIRST.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.base.BaseActivity;
import com.norlerix.shoppingguide.page.index.nine.presenter.NineGatherContract;
import com.norlerix.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // float Btn
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * Overwritten from the intent in initView before it is displayed, so this default never
     * reaches the screen.
     */
    private String title = "Title";
    private NineGatherContract presenter;

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // A missing extra still yields a tag, because concatenating null gives "_null"; an extra
        // of "sale" gives "_sale".
        String tag = intent.getStringExtra("intent_tag");
        pageTag = "_" + tag;
    }

    @Override
    protected void initData() {
        // The adapter check makes a repeat call a no-op once the list is set up, and initAdapter
        // runs before the first load is requested.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initAdapter();
            // 刷新
            presenter.loadData(LoadType.FIRST);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        setRetryListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the click listener, and onClick below finishes the activity for
        // this view.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        StatusBarUtil.setImmersiveTitleBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Hands the presenter the inherited disposables container, so its subscriptions are kept
     * alongside the activity's own.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getPageIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The float-button views here are instance fields, unlike the static ones in
     * IndexNineNewFragment.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return linearFloatBtnToTop;
    }

    /**
     * Pull-to-refresh uses REFRESH, whereas initData and retry use FIRST.
     */
    @Override
    public void onRefresh() {
        // 刷新
        presenter.loadData(LoadType.REFRESH);
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored; the null check covers calls that arrive before bind or after
        // unbind.
        if (loadStatusView != null) loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) loadStatusView.showError();
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) loadStatusView.showEmpty();
    }

    @Override
    public void setRetryListener() {
        // Registered at the start of initView; the presenter check stops a retry tap from failing
        // if initPresenter has not run.
        if (loadStatusView != null)
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        // 刷新
                        presenter.loadData(LoadType.FIRST);
                    }
                }
            });
    }
}
