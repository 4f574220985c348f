/*
 * A goods list page for one child category of the things, built on GoodsListFragment, that
 * requests "things/goods" with the child id. It must be hosted by a ThingPickFragment. As the list
 * scrolls it tells that parent whether the list is moving, and on each scroll it passes the parent
 * and child ids together with the list.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.norlerix.shoppingguide.page.list.GoodsListFragment;

/**
 * The goods of one child category of the things; its scrolling drives the parent page's float
 * button.
 */
public class ThingPickSubFragment extends GoodsListFragment {

    public static ThingPickSubFragment newInstance(String parentId, ThingsCategoryBean.CategoriesBean.ChildBean child) {
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        // cid and childId hold the same child id, once as request text and once as an int for
        // onScrollChanged.
        Bundle args = arguments("things/goods", "cid", "" + child.getId());
        args.putString("parentId", parentId);
        args.putInt("childId", child.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void followFloatButton(RecyclerView list) {
        // The cast happens once when the list is set up, so a parent of another type throws here.
        final ThingPickFragment parent = (ThingPickFragment) getParentFragment();
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Passes 0 when the list comes to rest, and 1 while it is dragged or settling.
                parent.showFloatBtnNum(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // parentId is stored as text and parsed on each scroll, so it must be a decimal
                // integer.
                parent.onScrollChanged(Integer.parseInt(getArguments().getString("parentId")),
                        getArguments().getInt("childId"), recyclerView);
            }
        });
    }
}
