/*
 * Keeps the login state as one boolean in private shared preferences, reached through a single
 * shared instance. An unset flag reads as logged out.
 */
package com.norlerix.shoppingguide.user;

import android.content.Context;

/**
 * Whether the user is logged in: a stored flag.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String PREFS = "user";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("login", false);
    }

    public void setLogin(Context context, boolean login) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("login", login).apply();
    }
}
