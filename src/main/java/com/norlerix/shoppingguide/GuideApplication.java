package com.norlerix.shoppingguide;

import android.app.Application;
import android.content.Context;

import com.norlerix.shoppingguide.widget.toast.ToastManager;

/**
 * Sets up at start what the pages need: the custom toast and the app context that the
 * context-free static utilities use.
 */
public class GuideApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ToastManager.getInstance().init(context);
    }
}
