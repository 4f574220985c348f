/*
 * The views and host objects that IndexHomePresenter fills and wires, so the presenter works on
 * the home page without holding the fragment class itself. The presenter reads each view through
 * these getters at the moment it updates it.
 */
package com.norlerix.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.norlerix.shoppingguide.widget.MyGridView;

public interface IndexHomeView {
    TextView getSearchRecommendText();

    RelativeLayout getSignContainer();

    LinearLayout getNotSignLayout();

    LinearLayout getSignLayout();

    View getPlaceholderView();

    LinearLayout getMsgLayout();

    View getMsgPoint();

    LinearLayout getStrategyLayout();

    LinearLayout getStrategyButton();

    /**
     * The context for image loading, the login check and starting activities.
     */
    Activity getHostActivity();

    /**
     * Its child fragment manager hosts the category pages that initTabs builds.
     */
    Fragment asFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGridView();

    LinearLayout getFloatBaseLayout();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatImage();

    void resetCategoryBackground();
}
