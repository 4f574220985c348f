/*
 * Supplies its title to TitlePageActivity and a newIntent factory, so callers can open the page
 * without naming the class. It adds nothing else.
 */
package com.norlerix.shoppingguide.page.user0719.page.user;

import android.content.Context;
import android.content.Intent;

import com.norlerix.shoppingguide.base.TitlePageActivity;

/**
 * The sign-in page.
 */
public class SignInNewActivity extends TitlePageActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, SignInNewActivity.class);
    }

    @Override
    protected String pageTitle() {
        return "签到";
    }
}
