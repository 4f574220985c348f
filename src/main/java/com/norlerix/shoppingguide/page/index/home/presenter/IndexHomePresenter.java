/*
 * Drives the home page through IndexHomeView. loadHomeData fetches "home" and keeps the result in
 * home, which the other loaders read: until that request succeeds, initTabs, initFloatView and
 * initStrategy return early and loadCategoryPop shows no titles. Separately, startTimer and
 * stopTimer run a tick on the main thread that calls refreshTopBar every minute to update the
 * sign-in state and the unread dot. getFragment maps a tab position back to the goods page that
 * initTabs made for it.
 */
package com.norlerix.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.HomeBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_view.tablayout.TabItem;
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.index.home.HomeGoodsListFragment;
import com.norlerix.shoppingguide.page.index.home.IndexHomeView;
import com.norlerix.shoppingguide.page.list.GoodsListFragment;
import com.norlerix.shoppingguide.page.search.SearchActivity;
import com.norlerix.shoppingguide.user.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page: its data from the backend (search hint, category tabs and pages, float picture,
 * strategy row), and the top bar's sign-in state and unread-message dot, refreshed periodically.
 */
public class IndexHomePresenter {
    /**
     * One minute in milliseconds, used both as the first delay after startTimer and as the gap
     * between ticks.
     */
    private static final long TOP_BAR_PERIOD = 60_000;
    private final IndexHomeView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The tick reposts itself after each refresh, so once posted it repeats until stopTimer
     * removes it.
     */
    private final Runnable topBarTick = new Runnable() {
        @Override
        public void run() {
            refreshTopBar();
            handler.postDelayed(this, TOP_BAR_PERIOD);
        }
    };
    /**
     * Guards startTimer so a second call does not post a second chain of ticks, which would
     * refresh twice a minute.
     */
    private boolean timerRunning;
    /**
     * Null until the "home" request succeeds. The float and strategy click handlers read this
     * field at click time, so they follow the latest loaded data.
     */
    private HomeBean home;
    /**
     * The pages in tab order, replaced by each initTabs.
     */
    private List<Fragment> pages = new ArrayList<>();

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    public void loadHomeData() {
        // The view updates and init calls run only after home is set, because each init returns
        // early while home is null. A failed request is only logged and leaves the page as it was.
        ApiClient.<HomeBean>get("home", HomeBean.class).subscribe(data -> {
            home = data;
            view.getSearchRecommendText().setText(data.getSearch_hint());
            initTabs();
            initFloatView();
            initStrategy();
        }, error -> LogUtil.e("home data not loaded: " + error));
    }

    /** A tab and a goods page per home category, once the home data is there. */
    public void initTabs() {
        if (home == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        List<TabItem> tabs = new ArrayList<>();
        // A fresh list, not appended to, so getFragment positions match the tabs built here.
        pages = new ArrayList<>();
        // Titles, tabs and pages are filled in step, so index i of each list belongs to the same
        // category.
        for (HomeBean.Category category : home.getCategories()) {
            titles.add(category.getTitle());
            TabItem tab = new TabItem();
            tab.setTitle(category.getTitle());
            tabs.add(tab);
            pages.add(HomeGoodsListFragment.newInstance(category.getId()));
        }
        // The pages live in the home fragment's child fragment manager, which ties them to that
        // fragment's lifecycle.
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.asFragment().getChildFragmentManager(),
                view.getHostActivity());
        adapter.setData(titles, pages);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    public void loadCategoryPop() {
        List<String> titles = new ArrayList<>();
        // Before the home data arrives the grid still gets an adapter, with no titles.
        if (home != null) {
            for (HomeBean.Category category : home.getCategories()) {
                titles.add(category.getTitle());
            }
        }
        view.getCategoryGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    /** The float picture, when the home data has one; its close button hides it. */
    public void initFloatView() {
        // If either the home data or the picture is missing, the float layout's visibility is not
        // touched.
        if (home == null || home.getFloat_pic() == null) {
            return;
        }
        view.getFloatBaseLayout().setVisibility(View.VISIBLE);
        Glide.with(view.getHostActivity()).load(home.getFloat_pic()).into(view.getFloatImage());
        // The float url is read on each click, not when the listener is set.
        view.getFloatImage().setOnClickListener(v -> openUrl(home.getFloat_url()));
        // Closing only hides the layout, and a later initFloatView shows it again.
        view.getFloatCloseLayout().setOnClickListener(v -> view.getFloatBaseLayout().setVisibility(View.GONE));
    }

    /** The strategy row, when the home data has one; its button opens the strategy. */
    public void initStrategy() {
        if (home == null || home.getStrategy() == null) {
            return;
        }
        view.getStrategyLayout().setVisibility(View.VISIBLE);
        view.getStrategyButton().setOnClickListener(v -> openUrl(home.getStrategy().getUrl()));
    }

    /** Signed in today or not, and the unread-message dot; logged out, neither. */
    public void refreshTopBar() {
        // When logged out no request is made: showTopBar(false, 0) shows the not-signed layout and
        // hides the dot.
        if (!UserManager.getInstance().isLogin(view.getHostActivity())) {
            showTopBar(false, 0);
            return;
        }
        ApiClient.<HomeBean.TopBar>get("home/top", HomeBean.TopBar.class)
                .subscribe(top -> showTopBar(top.isSigned(), top.getUnread()), error -> { });
    }

    /**
     * Exactly one of the sign and not-sign layouts is visible. For example, unread 3 shows the dot
     * and unread 0 hides it.
     */
    private void showTopBar(boolean signed, int unread) {
        view.getSignLayout().setVisibility(signed ? View.VISIBLE : View.GONE);
        view.getNotSignLayout().setVisibility(signed ? View.GONE : View.VISIBLE);
        view.getMsgPoint().setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void startTimer() {
        if (!timerRunning) {
            timerRunning = true;
            // The first refresh comes one period after starting, not immediately.
            handler.postDelayed(topBarTick, TOP_BAR_PERIOD);
        }
    }

    public void stopTimer() {
        // Removes any pending tick. It may be called when no timer runs, and then it only clears
        // the flag.
        handler.removeCallbacks(topBarTick);
        timerRunning = false;
    }

    public void pause() {
        stopTimer();
    }

    public void toSearch() {
        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), SearchActivity.class));
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public GoodsListFragment getFragment(int position) {
        // position must be below the category count of the last initTabs. Before that call the
        // list is empty and any position throws.
        return (GoodsListFragment) pages.get(position);
    }
}
