/*
 * Supplies only its title text to TitlePageActivity and adds no views or behaviour of its own.
 */
package com.norlerix.shoppingguide.page.personal.setting;

import com.norlerix.shoppingguide.base.TitlePageActivity;

/**
 * The settings page.
 */
public class UserSettingNewActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "设置";
    }
}
