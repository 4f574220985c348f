/*
 * Sends error and debug messages to Android's Log under one fixed tag, so all of the app's lines
 * can be filtered together.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
