/*
 * Keeps a single custom-layout Toast and its text view, reused for every message, so each show
 * replaces the text of the previous one. init must run before show or cancel, because both fields
 * stay null until then.
 */
package com.norlerix.shoppingguide.widget.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app319480.R;

public class ToastManager {

    private TextView textView;
    private Toast toast;

    /**
     * Holder idiom: the instance is created when SingletonHolder is first loaded, which happens on
     * the first getInstance call.
     */
    public static ToastManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ToastManager() {
    }

    public void init(Context context) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.layout_toast_custom, null);
        textView = (TextView) layout.findViewById(R.id.tv_toast_custom);
        toast = new Toast(context);
        toast.setView(layout);
    }

    public void show(CharSequence text, int duration) {
        // Null or empty text is ignored, and any toast already showing is left as it is.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            toast.setDuration(duration);
            toast.show();
        }
    }

    /**
     * There is no empty check here; resId must name a string resource.
     */
    public void show(int resId, int duration) {
        textView.setText(resId);
        toast.setDuration(duration);
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }


    private static class SingletonHolder {
        private static final ToastManager INSTANCE = new ToastManager();
    }
}
