/*
 * Shows one brand category's product list inside a tab. newInstance packs the page parameters into
 * arguments, and initView reads them back, loads the header image, marks the fragment prepared and
 * tries a lazy load. The presenter loads data only when the fragment is both visible and prepared
 * and the list has no adapter yet. Pull-to-refresh reloads with REFRESH and the retry button with
 * FIRST. While loading, a shimmer skeleton is laid over the LoadStatusView.
 */
package com.norlerix.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.base.BaseFragment;
import com.norlerix.shoppingguide.page.brand.presenter.BrandCategoryListPresenter;
import com.norlerix.shoppingguide.page.brand.presenter.BrandCategoryListPresenterImpl;
import com.norlerix.shoppingguide.page.list.LoadType;
import com.norlerix.shoppingguide.util.track.page.event.PageTrackReporter;
import com.norlerix.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

/**
 * 品牌类别下产品列表 fragment
 */

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, BrandCategoryListView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;
    private BrandCategoryListPresenter presenter;
    private SkeletonScreen skeletonScreen;

    /**
     * Not read or written anywhere else in this class.
     */
    private int page = 0;
    private int pageId;
    private String pageName;
    private int pageIndex;
    private String pageUrl;
    private String pageParam1;
    private String pageParam2;
    private String pageFromStat;

    /**
     * 新建一个trackFragment对象
     *
     * @return trackFragment对象
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName, String pageParam1, String pageParam2, int pageIndex, String pageUrl, String pageFromStat) {

        // The keys must match those read in initView and onVisible. Strings stored with
        // putSerializable still come back through getString, because both use the same map entry.
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putSerializable("PAGE_STR_PARAM1", pageParam1);
        bundle.putSerializable("PAGE_STR_PARAM2", pageParam2);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", pageFromStat);
        bundle.putString("page_url", pageUrl);
        BrandCategoryListFragment trackFragment = new BrandCategoryListFragment();
        trackFragment.setArguments(bundle);
        return trackFragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        setRetryListener();

        // An absent page_id reads as -1 and an absent page_index as 1.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        // The route is built from the display position pageIndex + 1, so index 0 gives "1" and the
        // default of 1 gives "2".
        pageFromStat = PageTrackReporter.buildEventRoute(false, getArguments().getString("page_from_stat"), "" + (pageIndex + 1));
        pageUrl = getArguments().getString("page_url");

        // 设置头部背景
        Glide.with(getContext())
                .load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1)
                .into(img_brand_bac);

        // isPrepared is set before lazyLoad so the load can go ahead if the fragment is already
        // visible; otherwise lazyLoad does nothing at this point.
        isPrepared = true;
        lazyLoad();

        // The refresh listener is attached after the first load attempt, so a REFRESH load cannot
        // be triggered before that point.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 是否可以实现懒加载
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // The arguments are re-read only while pageName is still null. pageUrl and pageFromStat
        // are set only in initView.
        if (isViewCreated && pageName == null) {

            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
            pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    /**
     * 是否可以实现懒加载
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // A null adapter means the list has not been loaded yet, so this loads at most
                // until an adapter is set. The activity check skips the load while the fragment is
                // detached. Exceptions from init or loadData are caught and dropped, leaving the
                // view as it was.
                if (recyclerList.getAdapter() == null && activity != null) {
                    // init runs before every LAZY load.
                    presenter.init();
                    presenter.loadData(LoadType.LAZY);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Triggered by the pull gesture on mSwipeToLoadLayout.
        presenter.loadData(LoadType.REFRESH);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageParam1() {
        return pageParam1;
    }

    @Override
    public String getPageParam2() {
        return pageParam2;
    }

    @Override
    public String getFromStat() {
        return pageFromStat;
    }

    @Override
    public ImageView getBrandBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandBackgroundRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void showLoading(String message) {
        // Any earlier skeleton is hidden and the status view reset before binding a new one, so
        // repeated calls do not stack skeletons. The shimmer runs for 1000 ms at a 30 degree
        // angle.
        hideLoading();

        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        // skeletonScreen stays null until the first showLoading, so hideLoading is a no-op for it
        // before then.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The skeleton is hidden first so the error state shows in the real status view rather
        // than under the shimmer.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        // The same order holds as in onError: hide the skeleton, then show the network error
        // state.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry loads with FIRST, unlike the LAZY first load and the REFRESH pull.
                    presenter.loadData(LoadType.FIRST);
                }
            });
        }
    }

}
