package com.norlerix.shoppingguide.page.rank;

import android.support.v7.widget.RecyclerView;

import com.norlerix.shoppingguide.page.list.GoodsListFragment;
import com.norlerix.shoppingguide.util.FloatBtnHelper;

/**
 * One snap-up category's goods; the page's float button follows the list.
 */
public class SnapUpListFragment extends GoodsListFragment {

    /**
     * @param subColumn1 the sub-column the category's goods are narrowed to ("" for all)
     */
    public static SnapUpListFragment newInstance(int cid, String title, int index, String fromStat, String subColumn1) {
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(arguments("snapup/goods", "cid", "" + cid, "sub", subColumn1));
        return fragment;
    }

    @Override
    protected void followFloatButton(RecyclerView list) {
        SnapUpActivity host = (SnapUpActivity) getActivity();
        FloatBtnHelper.follow(list, host.getRelativeFloatBtn(), host.getLinearFloatBtnNum(),
                host.getTvFloatBtnNumCurrent(), host.getTvFloatBtnNumTotal(), host.getLinearFloatBtnToTop());
    }
}
