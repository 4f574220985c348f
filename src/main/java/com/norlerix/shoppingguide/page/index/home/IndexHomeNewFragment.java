/*
 * Drives the home page: it shows a view pager with a tab strip, a top bar with search, sign-in and
 * message entries, a category popup, floating buttons and an ad. Views come from two sources.
 * ButterKnife binds instance fields, while createRootView and onCreateView store other views in
 * static fields that outside code reads through static getters. IndexHomePresenter does the
 * loading, tabs, timer and top-bar work, and reads views back through the IndexHomeView getters.
 * The category popup is opened and closed only through togglePop, which keeps popState,
 * isPopShown, the overlay backgrounds and the floating views in step.
 */
package com.norlerix.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.stat.home.HomeStatistics;
import com.norlerix.shoppingguide.user.UserManager;
import com.norlerix.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.norlerix.shoppingguide.page.personal.login.LoginActivity;
import com.norlerix.shoppingguide.page.personal.msg.MessageActivity;
import com.norlerix.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.norlerix.shoppingguide.util.display.DensityUtil;
import com.norlerix.shoppingguide.util.track.page.PageTrackUtil;
import com.norlerix.shoppingguide.util.track.page.event.PageTrackParams;
import com.norlerix.shoppingguide.util.track.page.event.PageTrackReporter;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.norlerix.shoppingguide.widget.HomeLoginTipView;
import com.norlerix.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.config.AppSettingUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexHomeNewFragment extends BaseChildFragment implements IndexHomeView, View.OnClickListener {

    /**
     * Selecting a page here triggers the listener set in initView, which fades the first overlay
     * background in or out.
     */
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    // 悬浮窗
    private static RelativeLayout floatBtnBase;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatBtnToTopBase;
    /**
     * This class only ever sets it to false, in onDestroyView.
     */
    public static boolean isAlive = false;
    /**
     * togglePop writes the requested state here on every call, even when asked to close a popup
     * that is already closed.
     */
    public static boolean isPopShown = false;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    /**
     * Used in initView as the top padding of the top bar, so the bar starts below the status bar.
     */
    private int statusBarHeight;
    // 顶部搜索区域
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    // 顶部四个背景
    public static View bannerBackground;
    public static View norBackground;
    public static View norBackground1;
    public static View norBackground2;
    // 顶部固定搜索背景样式
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;
    // 参与策略区域
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    // tab 区域
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    private static View snapTopLine;
    public static LinearLayout linearFloatBase;
    private static View snapBottomLine;
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    private static LinearLayout strategyBase;
    @Bind(R.id.login_tip_view)
    HomeLoginTipView homeLoginTipView;
    /**
     * Holds the last show or dismiss animation loaded by togglePop.
     */
    private Animation popAnimation;
    /**
     * 0 means the category popup is closed and 1 means it is open. togglePop sets it, and the open
     * button in initView branches on it.
     */
    private int popState;
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    /**
     * Created in initPresenter. refreshHome and pauseHome check it for null; most other callers do
     * not, and some wrap the call in try/catch instead.
     */
    private IndexHomePresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * Told true from onVisible and false from onInvisible.
     */
    private HomeStateListener stateListener;

    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    public static LinearLayout getFloatAdContainer() {
        return floatAdContainer;
    }

    static LinearLayout floatAdContainer;

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopBase() {
        return floatBtnToTopBase;
    }

    /**
     * Sets the same alpha on norBackground1 and pickFixationBase3. Only exactly 1 makes them
     * VISIBLE and only exactly 0 makes them GONE. Any value in between, such as 0.5f, changes
     * alpha and leaves visibility as it was. Any exception, for example a null view after
     * onDestroyView has cleared the statics, is caught and ignored.
     */
    private static void fadeBackground1(float alpha) {
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Same as fadeBackground1 but for norBackground2 and pickFixationBase4, which togglePop uses
     * as the backdrop behind the category popup.
     */
    private static void fadeBackground2(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    // 返回键在分类弹窗打开时关闭弹窗；其他按键均视为已处理
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Keys other than back return true here, so the host treats them as handled.
        boolean consume = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only when the popup and all of its ancestors are visible. Back is
            // then consumed to close the popup; otherwise false lets the host act on back.
            if (linearIndexHomePopBase.isShown()) {
                togglePop(false);
            } else {
                consume = false;
            }
        }
        return consume;
    }

    /**
     * The null check makes a call before initPresenter do nothing.
     */
    public void refreshHome() {
        if (presenter != null) {
            presenter.loadHomeData();
        }
    }

    public void pauseHome() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the view; fields are bound from it, and the fragment registers
        // with EventBus so onLoginEvent receives LoginPoster. onDestroyView undoes both.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        linearFloatBase = (LinearLayout) v.findViewById(R.id.linear_float_base);
        // Makes sure the floating container has margin params with a right margin of dip2px(10).
        // Existing margin params are changed in place and keep their other margins. Any other
        // params are copied into new MarginLayoutParams whose only margin is on the right.
        ViewGroup.LayoutParams originParams = linearFloatBase.getLayoutParams();
        if (originParams == null) {
            originParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams layoutParams;
        if (originParams instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) originParams;
            layoutParams.rightMargin = DensityUtil.dip2px(10);
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(originParams);
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(10), 0);
        }
        linearFloatBase.setLayoutParams(layoutParams);
        refreshLoginTip();
        return v;
    }

    @Override
    protected void createRootView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so container is used only to build
        // layout params.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        // 背景
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay backgrounds start GONE with alpha 0. Page selection and the popup later
        // fade them in.
        fadeBackground1(0);
        fadeBackground2(0);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // The same id as the ButterKnife field index_home_strategy_base. This static copy is the
        // one getStrategyLayout hands to the presenter.
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        // 悬浮按钮
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatAdContainer = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its IndexHomeView and reaches the views through the
        // getters at the end of the class.
        presenter = new IndexHomePresenter(this);
    }

    /**
     * startTimer is also called from initView and onVisible, so it can run several times without a
     * stopTimer between. Errors, such as a null presenter, are logged and not rethrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            presenter.refreshTopBar();
            presenter.startTimer();
        } catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void initView() {
        statusBarHeight = DensityUtil.getStatusBarHeight();
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        // The tab strip is inflated into the frame and then found inside the frame, so the frame
        // must hold only one view with that id.
        frame_index_home_tab_base.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14, 14);
        // The negative offset is passed as dip2px(28) negated.
        tabLayout.setScrollOffset(-DensityUtil.dip2px(28));
        // Data is loaded before the tabs, float view and strategy area are set up, in this order.
        presenter.loadHomeData();
        presenter.initTabs();
        presenter.initFloatView();
        presenter.initStrategy();
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        // The icon and popState are reset to the closed state, matching the popup being hidden at
        // start.
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        popState = 0;
        // Both the close view and a tap on the popup's own base close it, so tapping outside the
        // grid dismisses it.
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePop(false);
            }
        });
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePop(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Categories are reloaded each time the popup opens. Closing it from this button
                // also makes the pager unfocusable.
                if (popState == 0) {
                    initCategoryPop();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the fixed label in full white with the first overlay hidden. Any
                // other page, for example position 2, dims the label to the 70% white color and
                // calls fadeBackground1(1), which shows the overlay.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    fadeBackground1(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white_70));
                    fadeBackground1(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab strip is scrolled back to its start, and selectTab(0) closes the popup
                // and animates to the first page.
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        // The top bar, timer and login tip are refreshed inside a try block, so a failure there is
        // only logged and does not stop initView.
        try {
            presenter.refreshTopBar();
            presenter.startTimer();
            refreshLoginTip();
        } catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Opening shows the backdrop, swaps the icon, shows the popup with its show animation and sets
     * popState to 1. It also hides floatBtnBase and floatAdContainer. Closing always restores the
     * icon, but does the rest only while the popup is shown. In that case it brings back
     * floatAdContainer and not floatBtnBase, and sets popState to 0 at once. The popup itself
     * stays VISIBLE until the dismiss animation ends.
     */
    private void togglePop(boolean open) {
        isPopShown = open;
        if (open) {
            fadeBackground2(1);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            floatBtnBase.setVisibility(View.INVISIBLE);
            floatAdContainer.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (linearIndexHomePopBase.isShown()) {
                fadeBackground2(0);
                floatAdContainer.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(popAnimation);
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The reminder row is hidden as soon as the dismiss animation starts,
                        // while the grid is still sliding out.
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // At the end of the dismiss animation the close view is set clickable and
                        // the popup base becomes GONE.
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageTrackUtil.trackPage(activity.getApplicationContext(), "");
        try {
            presenter.refreshTopBar();
            presenter.startTimer();
            refreshLoginTip();
        } catch (Exception e) {
            LogUtil.e(Log.getStackTraceString(e));
        }
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        // The listener is told first, then the timer stops. A failure in stopTimer is ignored.
        super.onInvisible();
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
        try {
            presenter.stopTimer();
        } catch (Exception e) {
        }
    }

    /**
     * Lets an owner learn when the home page becomes visible or hidden. The argument is true from
     * onVisible and false from onInvisible.
     */
    public interface HomeStateListener {
        void onStateChanged(boolean visible);
    }

    public void setStateListener(HomeStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.d("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.d("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType == null) return;
        if (intentDataBean == null) return;
        int intentDataBeanType = intentDataBean.getType();
        if (intentDataBeanType == 6) {
            String url = intentDataBean.getUrl();
            togglePop(false);
            presenter.openUrl(url);
        } else if (intentDataBeanType == 13) {
            indexHomeViewPager.setCurrentItem(0, false);
            presenter.getFragment(0)
                    .onNewIntent(intent);
        }
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginPoster event) {
        refreshLoginTip();
    }

    private void refreshLoginTip() {
        // The tip is managed only when the tip setting is enabled or the tip mode is 1. It is then
        // GONE for a logged-in user and VISIBLE otherwise. When neither condition holds, its
        // visibility is left unchanged.
        if (AppSettingUtil.isLoginTipEnabled(getContext()) || AppSettingUtil.getLoginTipMode(getContext()) == 1) {
            homeLoginTipView.setVisibility(UserManager.getInstance().isLogin(getContext()) ? View.GONE : View.VISIBLE);
            homeLoginTipView.setLoginClickListener(view -> startActivity(LoginActivity.newIntent(getContext())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        HomeStatistics.setPageId("-1");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isAlive = false;
        bannerBackground = norBackground = norBackground1 = norBackground2 = snapTopLine = snapBottomLine = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        linearFloatBase = strategyBase = floatAdContainer = floatBtnNumBase = floatBtnToTopBase = null;
        floatBtnBase = null;
        currentNumText = totalNumText = null;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Closes the popup before animating to the page.
     */
    private void selectTab(int position) {
        togglePop(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    private void initCategoryPop() {
        presenter.loadCategoryPop();
        // The grid position is used directly as the pager index, so the category list must be in
        // the same order as the pages.
        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the message, search and sign-in bases are registered with this listener in
        // initView; other ids fall through.
        switch (view.getId()) {
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
        }
    }

    /**
     * Closes the popup so it is not left open behind the search screen.
     */
    private void openSearch() {
        togglePop(false);
        presenter.toSearch();
    }

    /**
     * Reports a click event, then builds a route from the same id and name. A logged-in user gets
     * MessageActivity with that route in an IntentDataBean under intentBean, the key onNewIntent
     * also reads. Otherwise the login screen opens.
     */
    private void openMessage() {
        togglePop(false);
        PageTrackParams params = new PageTrackParams();
        params.setEventType("click");
        params.setEventName("");
        params.setEventId("");
        params.setEventMode("normal");
        PageTrackReporter.report(getContext().getApplicationContext(), params.getEventType(), params.getEventName(),
                params.getEventId(), params.getEventMode(), params.getEventData());
        String referralRoute = PageTrackReporter.buildEventRoute(false, params.getEventId(), params.getEventName());
        if (UserManager.getInstance().isLogin(getContext().getApplicationContext())) {
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(referralRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    /**
     * Reports the same click event as openMessage. A logged-in user gets the sign-in screen;
     * otherwise the login screen opens.
     */
    private void openSignIn() {
        togglePop(false);
        PageTrackParams params = new PageTrackParams();
        params.setEventType("click");
        params.setEventName("");
        params.setEventId("");
        params.setEventMode("normal");
        PageTrackReporter.report(getContext().getApplicationContext(), params.getEventType(), params.getEventName(),
                params.getEventId(), params.getEventMode(), params.getEventData());
        PageTrackReporter.buildEventRoute(false, params.getEventId(), params.getEventName());
        if (UserManager.getInstance().isLogin(getContext().getApplicationContext())) {
            activity.startActivity(SignInNewActivity.newIntent(activity));
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignContainer() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgLayout() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyLayout() {
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyButton() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGridView() {
        return gidViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBaseLayout() {
        return linearFloatBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }

    /**
     * Calling fadeBackground2 with 1 and then 0 leaves the popup backdrop GONE with alpha 0,
     * whatever state it was in before.
     */
    @Override
    public void resetCategoryBackground() {
        try {
            fadeBackground2(1);
            fadeBackground2(0);
        } catch (Exception e) {
        }
    }
}
