package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's common navigator (the library is not served): a scrolling row of
 * the adapter's titles with its indicator under them; the selected title is scrolled into view.
 */
public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final LinearLayout titles;
    private final FrameLayout content;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        content.addView((View) indicator, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (adapter == null) {
            return;
        }
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View title = titles.getChildAt(i);
            positions.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        indicator.onPositionDataProvide(positions);
        onPageSelected(selected);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, adapter.getCount());
            } else {
                title.onDeselected(i, adapter.getCount());
            }
        }
        indicator.onPageSelected(position);
        View title = titles.getChildAt(position);
        if (title != null) {
            smoothScrollTo(Math.max(0, title.getLeft() - getWidth() / 3), 0);
        }
    }
}
