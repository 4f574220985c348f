/*
 * A goods list page for one home category, built on GoodsListFragment, that requests "home/goods"
 * with the category id and ties the list's scrolling to the home page's float button.
 */
package com.norlerix.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;

import com.norlerix.shoppingguide.page.list.GoodsListFragment;
import com.norlerix.shoppingguide.util.FloatBtnHelper;

/**
 * The goods of one home category; the home page's float button follows the list.
 */
public class HomeGoodsListFragment extends GoodsListFragment {

    /**
     * The id is stored as the text value of the "cid" request parameter, and
     * GoodsListFragment.load appends page and size to it on each request.
     */
    public static HomeGoodsListFragment newInstance(int cid) {
        HomeGoodsListFragment fragment = new HomeGoodsListFragment();
        fragment.setArguments(arguments("home/goods", "cid", "" + cid));
        return fragment;
    }

    @Override
    protected void followFloatButton(RecyclerView list) {
        // GoodsListFragment.initView calls this once, before the first load, and the views it
        // passes come from IndexHomeNewFragment's static getters.
        FloatBtnHelper.follow(list, IndexHomeNewFragment.getFloatBtnBase(), IndexHomeNewFragment.getFloatBtnNumBase(),
                IndexHomeNewFragment.getCurrentNumText(), IndexHomeNewFragment.getTotalNumText(),
                IndexHomeNewFragment.getFloatBtnToTopBase());
    }
}
