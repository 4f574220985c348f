/*
 * Static shortcuts that forward to the ToastManager singleton with a short, a long or a given
 * duration.
 */
package com.norlerix.shoppingguide.widget.toast;

import android.widget.Toast;

public class ToastUtil {

    private ToastUtil() {
    }

    /**
     * Like every method here, this needs ToastManager.init to have run first; null or empty text
     * shows nothing.
     */
    public static void showShort(String text) {
        ToastManager.getInstance().show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        ToastManager.getInstance().show(text, Toast.LENGTH_LONG);
    }

    public static void show(String text, int duration) {
        ToastManager.getInstance().show(text, duration);
    }

    public static void showShort(int resId) {
        ToastManager.getInstance().show(resId, Toast.LENGTH_SHORT);
    }

    public static void showLong(int resId) {
        ToastManager.getInstance().show(resId, Toast.LENGTH_LONG);
    }

    public static void show(int resId, int duration) {
        ToastManager.getInstance().show(resId, duration);
    }

    public static void cancel() {
        ToastManager.getInstance().cancel();
    }
}
