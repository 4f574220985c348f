package com.dtk.lib_base.config;

import android.content.Context;

/**
 * The app's stored settings; by default the home page shows its login tip.
 */
public class AppSettingUtil {
    private static final String PREFS = "app_settings";

    public static boolean isLoginTipEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("login_tip_enabled", true);
    }

    public static int getLoginTipMode(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("login_tip_mode", 1);
    }
}
