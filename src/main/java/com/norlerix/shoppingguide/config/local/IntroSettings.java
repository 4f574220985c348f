/*
 * Keeps one flag in a private SharedPreferences file reached through the application context.
 * isIntroShown reads false until setIntroShown has stored a value.
 */
package com.norlerix.shoppingguide.config.local;

import android.content.Context;

import com.norlerix.shoppingguide.GuideApplication;

/**
 * Remembers whether the things intro has been shown.
 */
public class IntroSettings {
    private static final String PREFS = "intro_settings";
    private static final String KEY_INTRO_SHOWN = "things_intro_shown";

    public static void setIntroShown(boolean shown) {
        // apply updates the in-memory value at once and writes to disk in the background.
        GuideApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_INTRO_SHOWN, shown).apply();
    }

    public static boolean isIntroShown() {
        return GuideApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_INTRO_SHOWN, false);
    }
}
