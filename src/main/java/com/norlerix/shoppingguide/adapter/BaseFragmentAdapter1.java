/*
 * A FragmentPagerAdapter over two parallel lists. setData swaps both lists and notifies the pager,
 * while getItemId gives each fragment instance its own id so that replaced fragments actually
 * show. Titles and fragments are read by the same position.
 */
package com.norlerix.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list of fragments with their titles.
 */
public class BaseFragmentAdapter1 extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter1(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * The lists are stored as given, not copied. titles must be at least as long as fragments,
     * because getPageTitle indexes it with positions counted from fragments.
     */
    public void setData(List<String> titles, List<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Each fragment its own id, so that new data brings new pages. */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds existing fragments by item id; with ids based on position,
        // new data at a reused position would show the old fragment.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
