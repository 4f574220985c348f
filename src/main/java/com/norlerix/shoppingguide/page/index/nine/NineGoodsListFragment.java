/*
 * A goods list page for one nine-yuan category, built on GoodsListFragment, that requests
 * "nine/goods" with the category id and ties the list's scrolling to the nine-yuan page's float
 * button.
 */
package com.norlerix.shoppingguide.page.index.nine;

import android.support.v7.widget.RecyclerView;

import com.norlerix.shoppingguide.page.list.GoodsListFragment;
import com.norlerix.shoppingguide.util.FloatBtnHelper;

/**
 * The goods of one nine-yuan category; the nine-yuan page's float button follows the list.
 */
public class NineGoodsListFragment extends GoodsListFragment {

    /**
     * The id becomes the text of the "cid" parameter, and GoodsListFragment.load adds page and
     * size on each request.
     */
    public static NineGoodsListFragment newInstance(int cid) {
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(arguments("nine/goods", "cid", "" + cid));
        return fragment;
    }

    @Override
    protected void followFloatButton(RecyclerView list) {
        // Called once from GoodsListFragment.initView before the first load, with views taken from
        // IndexNineNewFragment's static getters.
        FloatBtnHelper.follow(list, IndexNineNewFragment.getFloatBtnLayout(), IndexNineNewFragment.getFloatNumLayout(),
                IndexNineNewFragment.getFloatNumCurrent(), IndexNineNewFragment.getFloatNumTotal(),
                IndexNineNewFragment.getFloatToTopLayout());
    }
}
