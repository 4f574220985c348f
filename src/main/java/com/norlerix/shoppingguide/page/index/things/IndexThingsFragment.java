/*
 * The things tab loads its parent categories from "things/categories" and gives each one a tab and
 * a ThingPickFragment page with that category's children. Loading is lazy: initView marks the
 * fragment prepared, and lazyLoad loads only while the fragment is visible, prepared and its pager
 * has no adapter, so the tabs are built once. Each time the tab becomes visible it opens the intro
 * activity while IntroSettings reports the intro as not shown. A failed load shows the error
 * state, whose retry loads again.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.lib_view.tablayout.TabItem;
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.config.local.IntroSettings;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The things tab: a tab and a pick page per parent category. Its first visit shows the intro.
 */
public class IndexThingsFragment extends BaseChildFragment {
    private LoadStatusView loadStatusView;
    private CustomTabLayout tabLayout;
    private HackyViewPager viewPager;

    public static IndexThingsFragment newInstance() {
        return new IndexThingsFragment();
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_things, container, false);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        tabLayout = rootView.findViewById(R.id.tab_things_category);
        viewPager = rootView.findViewById(R.id.viewpager);
    }

    /**
     * No presenter, because the fragment requests its own data.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Retry calls load directly and skips lazyLoad's checks.
        loadStatusView.setRetryClickListener(v -> load());
        // Set before lazyLoad, whose check needs it. A page that is already visible then loads at
        // once, and otherwise nothing loads here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Checked on every visit, so the intro keeps opening until IntroSettings records it as
        // shown.
        if (!IntroSettings.isIntroShown()) {
            startActivity(ThingsIntroActivity.newIntent(activity));
        }
    }

    @Override
    protected void lazyLoad() {
        // An adapter on the pager means a load already succeeded, so later visits do not reload.
        if (isVisibleToUser && isPrepared && viewPager.getAdapter() == null) {
            load();
        }
    }

    private void load() {
        // The loading state stays until the request succeeds or fails.
        loadStatusView.showLoading();
        ApiClient.<ThingsCategoryBean>get("things/categories", ThingsCategoryBean.class).subscribe(things -> {
            loadStatusView.showContent();
            List<String> titles = new ArrayList<>();
            List<Fragment> pages = new ArrayList<>();
            List<TabItem> tabs = new ArrayList<>();
            for (ThingsCategoryBean.CategoriesBean category : things.getCategories()) {
                titles.add(category.getName());
                TabItem tab = new TabItem();
                tab.setTitle(category.getName());
                tabs.add(tab);
                // Each page gets the parent category's id and that category's children.
                pages.add(ThingPickFragment.newInstance(category.getId(), category.getChildren()));
            }
            // The child fragment manager ties the pages to this fragment.
            BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(getChildFragmentManager(), activity);
            adapter.setData(titles, pages);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, tabs);
        }, error -> loadStatusView.showError());
    }
}
