/*
 * loadData reads the brand id from the intent_id extra of the host's intent, shows loading and
 * requests brand. On success it sets the title and top picture, then walks the categories once.
 * That walk builds matching lists of titles, tabs and category pages. The lists go to a fragment
 * adapter on the view pager and to the tab layout. A failed request goes to the view's onError.
 */
package com.norlerix.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.BrandBean;
import com.dtk.lib_view.tablayout.TabItem;
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.base.BaseFgActivity;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.brand.BrandCategoryListFragment;
import com.norlerix.shoppingguide.page.brand.BrandView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the brand named by the page's intent: its title, top picture and one tab and goods page
 * per category.
 */
public class BrandPresenterImpl implements BrandPresenter {
    private final BrandView view;

    public BrandPresenterImpl(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final BaseFgActivity activity = view.getHostActivity();
        final String brandId = activity.getIntent().getStringExtra("intent_id");
        view.showLoading("");
        ApiClient.<BrandBean>get("brand", BrandBean.class, "id", brandId).subscribe(brand -> {
            view.hideLoading();
            view.getTitleView().setText(brand.getName());
            Glide.with(activity).load(brand.getBanner()).into(view.getTopBarImage());
            List<String> titles = new ArrayList<>();
            List<Fragment> pages = new ArrayList<>();
            List<TabItem> tabs = new ArrayList<>();
            // The three lists grow together, so entry i of each belongs to the same category; i is
            // also handed to that category's page. For example, three categories give three tabs
            // and three pages, and index 2 is the third of each.
            for (int i = 0; i < brand.getCategories().size(); i++) {
                BrandBean.Category category = brand.getCategories().get(i);
                titles.add(category.getName());
                TabItem tab = new TabItem();
                tab.setTitle(category.getName());
                tabs.add(tab);
                pages.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(), brandId,
                        brand.getName(), i, category.getBackground(), "品牌"));
            }
            BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(activity.getSupportFragmentManager(), activity);
            adapter.setData(titles, pages);
            view.getViewPager().setAdapter(adapter);
            // The tab layout gets the same pager plus the tabs in category order.
            view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        }, view::onError);
    }
}
