/*
 * Shows the personal-center page as a child fragment and hands its views out through the
 * IndexPersonalCenterView getters; this class sets no text or images on them itself.
 * createRootView inflates the layout and sizes the two top spacers, onCreateView binds the @Bind
 * fields through ButterKnife, and initView wires the settings click and the scroll listener and
 * calls presenter.init(). The presenter is refreshed whenever the fragment becomes visible or
 * resumes, and onDestroyView unbinds the fields.
 */
package com.norlerix.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.norlerix.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenterImpl;
import com.norlerix.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.norlerix.shoppingguide.util.display.DensityUtil;
import com.norlerix.shoppingguide.util.ScrollAlphaUtil;
import com.norlerix.shoppingguide.widget.MyGridView;
import com.norlerix.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 描述: 个人中心
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalCenterView {

    /**
     * Title bar at the top; on each scroll it is passed to ScrollAlphaUtil.handleScroll together
     * with topBaseFirst (see bindScrollListener).
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    /**
     * These two are not bound by ButterKnife. createRootView looks them up directly on rootView, so
     * unbind never clears them.
     */
    View topBaseFirst, topBaseSecond;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    /**
     * Typed as NotifyingScrollView rather than ScrollView because bindScrollListener needs its
     * setOnScrollChangedListener.
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    /**
     * Set in initPresenter. initView calls it without a null check, so initPresenter must have run
     * by then; onVisible and onResume check for null and skip the refresh while it is unset.
     */
    private IndexPersonalCenterPresenter presenter;

    /**
     * Stores tag in the arguments under the key "tag"; no method in this class reads it back.
     * Arguments survive the system re-creating the fragment, which constructor parameters would
     * not.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按键事件
     *
     * @return 事件是否消耗 true消耗 false 不消耗
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Back returns false, leaving the key for the host to handle; every other key code returns
        // true and is reported as consumed, although nothing is done with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Both spacer ids must exist in fragment_index_personal_center, or findViewById returns null
     * and setTopBaseHeight fails on it.
     */
    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters; the framework
        // adds the returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        // 顶部占位视图的高度
        int height = DensityUtil.getTopBarHeight();
        topBaseFirst = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(height);
    }

    private void setTopBaseHeight(int height) {
        // One LayoutParams object is shared by both spacers, so a later change to it affects both;
        // the width line repeats the constructor's MATCH_PARENT, and only the height is new. With
        // a height of 60 px both spacers become full width and 60 px tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        topBaseFirst.setLayoutParams(layoutParams);
        topBaseSecond.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        // onClick dispatches on the id of this settings row.
        linear_personal_to_setting.setOnClickListener(this);
        presenter.init();
        // Installed after presenter.init(); the listener reads topBaseFirst, which createRootView
        // has already set.
        bindScrollListener();
        isPrepared = true;// 准备就绪
        // Setting isPrepared alone is not enough, because lazyLoad also requires isVisibleToUser.
        lazyLoad();
    }

    /**
     * Both handleScroll calls get the same new and old y, so topBaseFirst and the title bar
     * respond to a scroll together; topBaseSecond is not passed, so scrolling does not change it.
     * getActivity() is read on each event and is null once the fragment is detached.
     */
    private void bindScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
                ScrollAlphaUtil.handleScroll(getActivity(), y, oldY, topBaseFirst);
                ScrollAlphaUtil.handleScroll(getActivity(), y, oldY, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexPersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {

                isVisibleToUser = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the settings row registers this listener, so any other id falls through the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }

    private void openUserSetting() {
        // Starts UserSettingNewActivity with no extras, using getContext() both as the intent context and
        // to start it.
        Intent intent = new Intent(getContext(), UserSettingNewActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // This is the activity field from the base class, not getActivity().
        return activity;
    }


    @Override
    public Fragment asFragment() {
        // Lets a caller that holds only IndexPersonalCenterView reach Fragment methods.
        return this;
    }

    /**
     * Each getter below returns its bound field directly, so each returns null after onDestroyView has
     * unbound the views.
     */
    @Override
    public NotifyingScrollView getScrollView() {
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthText() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBaseLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
}
