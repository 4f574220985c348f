package com.norlerix.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.ui.ViewUtil;

/**
 * Leaves a space (in dp) below each item of a vertical list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param listType the list's layout type (the lists here are vertical)
     */
    public SpaceItemDecoration(Context context, int listType, int spaceDp) {
        space = ViewUtil.dpToPx(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
