/*
 * Builds its tip text and login button in code rather than from a layout, both centred vertically
 * in one row. Callers attach the button's action through setLoginClickListener.
 */
package com.norlerix.shoppingguide.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The home page's bar asking a logged-out user to log in, with its login button.
 */
public class HomeLoginTipView extends LinearLayout {
    private final TextView loginButton;

    public HomeLoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        TextView tip = new TextView(context);
        tip.setText("登录后查看更多优惠");
        tip.setTextColor(Color.WHITE);
        // Width 0 with weight 1 makes the tip take the row's spare width, which pushes the button
        // to the end.
        addView(tip, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        loginButton = new TextView(context);
        loginButton.setText("登录");
        loginButton.setTextColor(Color.WHITE);
        loginButton.setBackgroundColor(Color.parseColor("#FF5722"));
        // These padding values are raw pixels, not dp.
        loginButton.setPadding(24, 8, 24, 8);
        addView(loginButton);
    }

    public void setLoginClickListener(OnClickListener listener) {
        loginButton.setOnClickListener(listener);
    }
}
