/*
 * Hosts a child page made of a top navigation list, a custom tab strip and a view pager;
 * NineNewPresenter does the loading and gets those views through the NineNewView getters.
 * createRootView inflates the layout and finds the unbound views. initView then sets up the tabs,
 * pull-to-refresh and float buttons, marks the page prepared and calls lazyLoad, which asks for
 * the first load only while the page is visible, prepared and has no pager adapter yet. The swipe
 * layout, the float-button views and the app bar offset sit in static fields that other code can
 * reach, and onDestroyView clears all of them except the offset.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.norlerix.shoppingguide.util.display.DensityUtil;
import com.norlerix.shoppingguide.util.track.page.PageTrackUtil;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, NineNewView {

    /**
     * Last vertical offset reported by the app bar listener: 0 when fully expanded, negative as
     * the bar collapses. Being static, it is shared by every instance and keeps its value after
     * the view is destroyed.
     */
    public static int appBarOffset = 0;
    /**
     * Set in createRootView and nulled in onDestroyView, so anything reading this static reference
     * must expect null outside that span.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    private LinearLayout topBaseLayout;
    private NineNewPresenter presenter;
    private String url = "";

    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    // Float Btn
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView floatNumCurrent,floatNumTotal;
    private CustomTabLayout tabLayout;

    /**
     * Stores the tag in the arguments under the key "tag"; nothing in this class reads it back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(args);
        return indexNineNewFragment;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Returns false for the back key and true for every other key code; the event itself is not
     * consulted.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four annotated fields. The static references are then cleared so
        // that no static field keeps views of the destroyed layout reachable.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        floatBtnLayout = null;
        floatNumLayout = floatToTopLayout = null;
        floatNumCurrent = floatNumTotal = null;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view each time the fragment becomes visible, passing the application
        // context rather than the activity.
        PageTrackUtil.trackPage(activity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so container only supplies layout params; the result
        // goes to the inherited rootView, which initView searches later.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // 自适应状态栏高度
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        topBaseLayout.setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        // Depends on createRootView and binding having run first, since it dereferences
        // indicatorBase, swipeToLoadLayout, appBarLayout and rootView without null checks.
        // isPrepared is set just before lazyLoad because lazyLoad tests it.
        setRetryListener();
        // Inflated with attachToRoot false and then added, so the tab view takes its layout params
        // from indicatorBase and can be found inside it on the next line.
        indicatorBase.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0f, 14.0f);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below enables it once the app bar reports a
        // fully expanded position.
        swipeToLoadLayout.setRefreshEnabled(false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                // A non-negative offset means the app bar is fully expanded. Offset 0 enables
                // pull-to-refresh, while -40, after the bar scrolls up 40 pixels, disables it, so
                // the refresh gesture can only start from the top.
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // viewCreated
        isPrepared = true;
        // lazyLoad
        lazyLoad();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initPresenter() {
        presenter = new NineNewPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Acts only when both the from-type extra and the intent bean are present; otherwise the
        // intent is ignored and url keeps its previous value.
        String fromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (fromType != null && intentDataBean != null) {
            url = intentDataBean.getUrl();
            // With both extras present, the bean's url is loaded at once, and loadPending is left
            // false afterwards.
            loadPending = true;
            if (loadPending) {
                presenter.loadData(url);
                loadPending = false;
            }
        }
    }

    private boolean loadPending = false;

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(LoadType.FIRST);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView getNavigationRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    /**
     * Returns the static field, so the result is null after onDestroyView.
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Reachable only while refresh is enabled, which the offset listener allows only when the
        // app bar is fully expanded.
        presenter.refresh();
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored, and the null check makes presenter callbacks that arrive after
        // unbind do nothing.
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
        // Does nothing if the status view is not bound yet. Retry always reloads with
        // LoadType.FIRST rather than the url from onNewIntent, and it skips the load if
        // initPresenter has not run.
        if (loadStatusView != null)
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) presenter.loadData(LoadType.FIRST);
                }
            });
    }
}
