/*
 * Supplies only its title text to TitlePageActivity and adds no views or behaviour of its own.
 */
package com.norlerix.shoppingguide.page.personal.msg;

import com.norlerix.shoppingguide.base.TitlePageActivity;

/**
 * The messages page.
 */
public class MessageActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "消息";
    }
}
