/*
 * Replaces ProgressBar's drawing with a ring: a light gray full circle, a coloured progress arc
 * that starts at the top and runs clockwise, and the whole-number percent centred inside.
 */
package com.norlerix.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A round progress bar that draws its percent in the middle.
 */
public class RoundProgressBarWidthNumber extends ProgressBar {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        // The horizontal style makes the bar determinate, so getProgress and getMax hold the
        // values that are drawn.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 4;
        // The ring's diameter is the shorter side minus the stroke width. It is inset by half a
        // stroke so the line stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set(stroke / 2, stroke / 2, size + stroke / 2, size + stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(255, 87, 34));
        // The arc starts at -90 degrees, which is the top. Progress 25 of 100 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * getProgress() / getMax(), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer division truncates, so progress 2 of 3 shows 66%. Subtracting half of descent
        // plus ascent centres the text vertically.
        canvas.drawText(getProgress() * 100 / getMax() + "%", oval.centerX(),
                oval.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
