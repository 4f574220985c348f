package com.norlerix.shoppingguide.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The goods lists' float button: "current / total" while the list scrolls, "to top" at rest;
 * it shows once the list is scrolled past a screen of goods.
 */
public class FloatBtnHelper {
    private static final int SHOW_FROM = 6;

    public static void switchNumAndTop(int isShow, LinearLayout numLayout, LinearLayout toTopLayout) {
        numLayout.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
        toTopLayout.setVisibility(isShow == 1 ? View.GONE : View.VISIBLE);
    }

    /** Keeps the float button up to date as the list scrolls. */
    public static void follow(final RecyclerView list, final RelativeLayout floatBtn, final LinearLayout numLayout,
                              final TextView current, final TextView total, final LinearLayout toTopLayout) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switchNumAndTop(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1, numLayout, toTopLayout);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                update(shownTo(list), floatBtn, current, total, toTopLayout, list);
            }
        });
    }

    /**
     * The things category page (parent and child) whose list scrolled: the float button shows
     * that list.
     */
    public static void update(int level1Position, String pageKey, int level2Position, RelativeLayout floatBtn,
                              TextView current, TextView total, LinearLayout toTopLayout, RecyclerView list) {
        update(shownTo(list), floatBtn, current, total, toTopLayout, list);
    }

    /** How many goods of the list have come into view. */
    private static int shownTo(RecyclerView list) {
        return ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1;
    }

    /** Shows "position / goods in the list"; "to top" scrolls the list back up. */
    public static void update(int position, final RelativeLayout floatBtn, TextView current, TextView total,
                              LinearLayout toTopLayout, final RecyclerView list) {
        current.setText(String.valueOf(position));
        total.setText(String.valueOf(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        floatBtn.setVisibility(position > SHOW_FROM ? View.VISIBLE : View.GONE);
        toTopLayout.setOnClickListener(v -> {
            list.scrollToPosition(0);
            floatBtn.setVisibility(View.GONE);
        });
    }
}
