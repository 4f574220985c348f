/*
 * Makes a toast with a custom message layout, shown near the top of the screen. makeToast builds
 * and returns a plain Toast rather than a NewArrivalToast.
 */
package com.norlerix.shoppingguide.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.util.display.DensityUtil;

public class NewArrivalToast extends Toast {
    public NewArrivalToast(Context context) {
        super(context);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast newArrivalToast = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_toast_news_arrival, null);
        TextView tvMessage = (TextView) v.findViewById(R.id.tv_toast_arrival);
        tvMessage.setText(text);
        newArrivalToast.setView(v);
        newArrivalToast.setDuration(duration);
        // The y offset is the status bar height plus dip2px(75). For example, if the status bar is
        // 72 px and dip2px(75) returns 225, the toast sits 297 px below the top edge.
        newArrivalToast.setGravity(Gravity.TOP, 0, DensityUtil.getStatusBarHeight() + DensityUtil.dip2px(75d));
        return newArrivalToast;

    }
}
