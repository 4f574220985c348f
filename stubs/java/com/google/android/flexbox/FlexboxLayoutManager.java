package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Flexbox's FlexboxLayoutManager (the library is not served for the support
 * library): lays items out in a row from the start edge and, with FlexWrap.WRAP, wraps them onto
 * the next row when the row is full. It does not scroll.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.NOWRAP;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
    }

    /** Only JustifyContent.FLEX_START is laid out. */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (flexWrap == FlexWrap.WRAP && x > getPaddingLeft() && x + width > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
