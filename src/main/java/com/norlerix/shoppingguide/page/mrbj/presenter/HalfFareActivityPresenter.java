/*
 * Loads the rounds once and turns them into one tab and one goods fragment per round, in the order
 * the server returns them, then wires these into the view's pager and tab layout. A non-empty
 * result hides loading. An empty list shows the empty state instead, and a failed request goes to
 * the view's onError.
 */
package com.norlerix.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;

import com.dtk.lib_view.tablayout.TabItem;
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.model.RushBuyRoundBean;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.norlerix.shoppingguide.page.mrbj.HalfFareView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the half-fare rounds: a tab and a goods page per round.
 */
public class HalfFareActivityPresenter implements HalfFarePresenter {
    private final HalfFareView view;

    public HalfFareActivityPresenter(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        ApiClient.<List<RushBuyRoundBean>>get("halffare/rounds", RushBuyRoundBean.LIST_TYPE).subscribe(rounds -> {
            // An empty list returns here, so no adapter is set on the pager.
            if (rounds.isEmpty()) {
                view.showEmpty();
                return;
            }
            view.hideLoading();
            List<String> titles = new ArrayList<>();
            List<Fragment> pages = new ArrayList<>();
            List<TabItem> tabs = new ArrayList<>();
            // The extra is read once and passed to every round's fragment.
            String from = view.getPageIntent().getStringExtra("intent_title");
            for (int i = 0; i < rounds.size(); i++) {
                titles.add(rounds.get(i).getRound_show());
                TabItem tab = new TabItem();
                tab.setTitle(rounds.get(i).getRound_show());
                tabs.add(tab);
                // Titles, tabs and pages are filled in the same loop, so index i names the same
                // round in all three lists.
                pages.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, from));
            }
            BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(view.getHostActivity().getSupportFragmentManager(),
                    view.getHostActivity());
            adapter.setData(titles, pages);
            view.getViewPager().setAdapter(adapter);
            // The pager gets its adapter first, and then the tab layout is bound to that pager
            // with the tabs built above.
            view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        }, view::onError);
    }
}
