/*
 * A HorizontalScrollView holding one LinearLayout row of tabs. setViewPager inflates a tab for
 * each TabItem, makes a tap move the pager, and registers a page listener. When the page changes,
 * select restyles every tab and scrolls the chosen one into view. Text sizes and scroll offset are
 * read by select, so set them before setViewPager for the first selection to use them.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

import java.util.List;

/**
 * A scrolling strip of text tabs bound to a ViewPager: a tap selects the page, the selected tab
 * shows in its own colour and text size and is scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsLayout;
    /**
     * In sp, the unit that TextView.setTextSize(float) uses; the same value for both sizes means
     * selection changes no size.
     */
    private float textSize = 14;
    private float selectedTextSize = 14;
    /**
     * Pixels kept visible to the left of the selected tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        // WRAP_CONTENT width lets the row grow wider than this view, which is what makes it
        // scroll.
        addView(tabsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float textSize, float selectedTextSize) {
        this.textSize = textSize;
        this.selectedTextSize = selectedTextSize;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public View getTabView(int position) {
        return tabsLayout.getChildAt(position);
    }

    public void setViewPager(final ViewPager viewPager, List<TabItem> tabItems) {
        // Clears the old tabs so that a second call does not append to them.
        tabsLayout.removeAllViews();
        for (int i = 0; i < tabItems.size(); i++) {
            // A final copy of the index for the click listener to capture.
            final int position = i;
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab_item, tabsLayout, false);
            ((TextView) tab.findViewById(R.id.custom_text)).setText(tabItems.get(i).getTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager; restyling arrives through onPageSelected.
                    viewPager.setCurrentItem(position);
                }
            });
            tabsLayout.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Selects the current page now, because the pager fires no event for a page that is
        // already current.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            View tab = tabsLayout.getChildAt(i);
            // The selected state lets state-based resources in the tab layout change appearance.
            tab.setSelected(i == position);
            ((TextView) tab.findViewById(R.id.custom_text)).setTextSize(i == position ? selectedTextSize : textSize);
        }
        // Null when the position has no tab, in which case there is no scroll.
        View selected = tabsLayout.getChildAt(position);
        if (selected != null) {
            // A tab whose left edge is at 300 px with an offset of 100 scrolls to 200; an offset
            // larger than the left edge clamps to 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - scrollOffset), 0);
        }
    }
}
