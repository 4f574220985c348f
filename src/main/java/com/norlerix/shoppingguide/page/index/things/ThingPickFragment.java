/*
 * Shows a row of sub-category tabs above a ViewPager that has one ThingPickSubFragment page per
 * child category, plus a pop-up grid of the same categories for jumping straight to a page.
 * newInstance stores the parent id and child list in the arguments, and initView calls initPager,
 * which reads them back and wires a MagicIndicator navigator, the pager adapter and the helper
 * that keeps tab and page in step. The childBeans list is shared by the tabs, the grid and the
 * pager adapter, so a tab index, grid position and page index all refer to the same child. The
 * floating-button methods pass scroll state on to FloatBtnHelper.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.util.FloatBtnHelper;
import com.norlerix.shoppingguide.widget.CategoryTabIndicator;
import com.norlerix.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ThingPickFragment extends BaseMvpFragment {
    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    /**
     * Null until initPager reads it from the arguments, and it stays null if no arguments or list
     * were supplied; then no pager is built and the filter pop-up shows a toast instead.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childBeans;
    @Bind(R.id.pop_line)
    View pop_line;
    /**
     * Click handler for the header arrow; it only opens the category grid.
     */
    @OnClick(R.id.img_arrrow_choise)
    void showPopw() {
        showFilterPopup();
    }

    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;

    /**
     * 浮动按钮
     * ****************************
     **/
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;

    /**
     * The list is stored under BundleKeys.LIST_DATA and the id under the literal key "parentId",
     * and initPager must read them back with the same keys.
     */
    public static ThingPickFragment newInstance(String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BundleKeys.LIST_DATA, children);
        bundle.putString("parentId", parentId);
        ThingPickFragment fragment = new ThingPickFragment();
        // The bundle is handed to setArguments; initPager later reads it back through getArguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View view) {
        // A View holds one click listener, so this call replaces any listener set on img_arrow
        // earlier; either way the arrow opens the grid.
        img_arrow.setOnClickListener((View v) -> {
            showFilterPopup();
        });
        initPager();
    }

    /**
     * Set from the arguments in initPager and passed to every sub page through ThingPagerAdapter;
     * it stays null if the key is absent.
     */
    String parentId;
    private void initPager() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            childBeans = bundle.getParcelableArrayList(BundleKeys.LIST_DATA);
            parentId=bundle.getString("parentId");
        }
        // Everything below depends on the child list; without it the indicator and pager are left
        // empty.
        if (childBeans != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator navigator = new CommonNavigator(getContext());
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // One tab per child, in list order.
                    return childBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    simplePagerTitleView.setText(childBeans.get(i).getName());
                    simplePagerTitleView.setTextSize(13);
                    // Tapping tab i moves the pager to page i; the indicator then follows through
                    // the ViewPagerHelper binding below.
                    simplePagerTitleView.setOnClickListener((View v) -> {
                        viewpager.setCurrentItem(i);
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    CategoryTabIndicator indicator = new CategoryTabIndicator(context);
                    // Mode 1, a 2 dp line and an 8 dp corner radius; the accelerate and decelerate
                    // interpolators shape how the line's start and end move while it slides
                    // between tabs.
                    indicator.setMode(1);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(navigator);
            // Setting the limit to the list size keeps every sub page alive once it is created.
            // With 6 children, up to 6 pages on each side of the current one stay attached, so
            // switching tabs never rebuilds a page.
            viewpager.setOffscreenPageLimit(childBeans.size());
            // The child fragment manager makes the pages belong to this fragment rather than to
            // the activity.
            viewpager.setAdapter(new ThingPagerAdapter(getChildFragmentManager(), parentId,childBeans));
            // Binding after both the navigator and the adapter are set lets page scrolls drive the
            // indicator's animation and selection.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }
    }
    /**
     * Overlay that holds the category grid; showFilterPopup shows it, and a grid pick or
     * dissmissChoise hides it.
     */
    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;

    private void showFilterPopup() {
        // With no list or an empty one, show a toast and leave the overlay hidden.
        if (childBeans == null || childBeans.size() == 0) {
            ToastUtil.showShort("暂无筛选数据");
            return;
        }
        user_pop_choice_things_category.setVisibility(View.VISIBLE);
        // A new adapter and a four-column layout manager are built on every open, so the grid
        // always reflects the current childBeans.
        GridAdapter adapter = new GridAdapter(R.layout.user_item_text_things_category, childBeans);
        GridLayoutManager manager;
        manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(adapter);
        // Grid positions line up with pager pages because both come from childBeans; picking the
        // third cell (position 2) hides the overlay and shows the third page.
        adapter.setOnItemClickListener((BaseQuickAdapter baseAdapter, View view, int position) -> {
            user_pop_choice_things_category.setVisibility(View.GONE);
            viewpager.setCurrentItem(position);
        });
    }

    @OnClick(R.id.img_pop_arrrow_choise)
    void dissmissChoise() {
        user_pop_choice_things_category.setVisibility(View.GONE);
    }

    /**
     * Fills each grid cell by putting the child's name into the R.id.name view of the given item
     * layout.
     */
    public class GridAdapter extends BaseQuickAdapter<ThingsCategoryBean.CategoriesBean.ChildBean, BaseViewHolder> {

        @Override
        protected void convert(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {
            convertChild(helper, item);
        }

        public GridAdapter(int layoutResId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> data) {
            super(layoutResId, data);
        }

        protected void convertChild(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {
            ((TextView) helper.getView(R.id.name)).setText(item.getName());
        }
    }


    /**
     * Forwards the caller's flag to FloatBtnHelper.switchNumAndTop together with the counter and
     * back-to-top views.
     */
    public void showFloatBtnNum(int isShow) {
        FloatBtnHelper.switchNumAndTop(isShow, linearFloatBtnNum, linearFloatBtnToTop);
    }

    /**
     * Passes the two positions, a fixed "0" and the float-button views to FloatBtnHelper.update,
     * then always calls switchNumAndTop with 0.
     */
    public void onScrollChanged(int level1_position, int level2_position, RecyclerView recyclerView) {
        FloatBtnHelper.update(level1_position,
                "0",
                level2_position,
                relativeFloatBtn,
                tvFloatBtnNumCurrent,
                tvFloatBtnNumTotal,
                linearFloatBtnToTop,
                recyclerView);
        FloatBtnHelper.switchNumAndTop(0, linearFloatBtnNum, linearFloatBtnToTop);
    }

    /**
     * Static, so it holds no reference to the enclosing fragment; it keeps the same list instance
     * the fragment uses.
     */
    private static class ThingPagerAdapter extends FragmentPagerAdapter {
        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children;
        String parentId;

        public ThingPagerAdapter(FragmentManager fm, String parentId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> children) {
            super(fm);
            this.children = children;
            this.parentId = parentId;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is not already held by
            // the manager; each page gets the parent id plus its own child.
            return ThingPickSubFragment.newInstance(parentId,children.get(position));
        }

        @Override
        public int getCount() {
            return children.size();
        }
    }
}
