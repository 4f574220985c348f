/*
 * Exposes the personal-center page to callers: the host activity, the fragment itself, and one
 * getter for each view a caller may read or change. IndexPersonalCenterFragment implements every
 * view getter by returning a ButterKnife-bound field, so each of those getters returns null once
 * the fragment's views are unbound.
 */
package com.norlerix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlerix.shoppingguide.widget.MyGridView;
import com.norlerix.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 描述: 个人中心
 */

public interface IndexPersonalCenterView {

    /**
     * An Activity rather than a Context; the fragment returns its base class's activity field here
     * instead of calling getActivity().
     */
    Activity getHostActivity();

    Fragment asFragment();

    NotifyingScrollView getScrollView();

    ImageView getUserLogo();

    TextView getLoginRegister();

    RelativeLayout getSignBase();

    TextView getSignRemind();

    LinearLayout getSignInLayout();

    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();

    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    TextView getPointNumText();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateLastMonthText();

    TextView getEstimateThisMonthText();

    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();

    LinearLayout getConfigActBaseLayout();

    SuperDraweeView getConfigActImage();

    LinearLayout getSkeletonRoot();

    LinearLayout getTkToolsBaseLayout();

    MyGridView getTkToolsGrid();

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    LinearLayout getToolsBaseLayout();

    MyGridView getToolsGrid();
}
