/*
 * Draws a tab indicator line for a MagicIndicator navigator. The navigator passes in each title's
 * bounds and the selected index, and onDraw paints a rounded bar, lineHeight tall, along the
 * bottom of the view under that title. Each callback requests a redraw, so changes show on the
 * next draw.
 */
package com.norlerix.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import com.dataoke.shoppingguide.app319480.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The things categories' indicator: a rounded line under the selected title, as wide as the title
 * (mode 1) or as its text (other modes). It moves without animation.
 */
public class CategoryTabIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Title bounds, indexed like the tabs. The list is empty until the first
     * onPositionDataProvide, so nothing is drawn before then.
     */
    private List<Rect> positions = new ArrayList<>();
    private int selected;
    private int mode;
    private float lineHeight;
    private float roundRadius;

    public CategoryTabIndicator(Context context) {
        super(context);
        paint.setColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
    }

    public void setEndInterpolator(Interpolator interpolator) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titlePositions) {
        // Keeps the caller's list itself rather than a copy.
        positions = titlePositions;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Covers a selected index past the known titles, including the empty list before any
        // positions arrive.
        if (selected >= positions.size()) {
            return;
        }
        Rect title = positions.get(selected);
        // Other modes trim a quarter of the title's width from each side. A title from 100 to 300
        // gets a bar from 150 to 250.
        float inset = mode == 1 ? 0 : title.width() / 4f;
        canvas.drawRoundRect(new RectF(title.left + inset, getHeight() - lineHeight, title.right - inset, getHeight()),
                roundRadius, roundRadius, paint);
    }
}
