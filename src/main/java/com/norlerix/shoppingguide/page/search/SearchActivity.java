/*
 * Supplies only its title text to TitlePageActivity and adds nothing to the page.
 */
package com.norlerix.shoppingguide.page.search;

import com.norlerix.shoppingguide.base.TitlePageActivity;

/**
 * The search page.
 */
public class SearchActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "搜索";
    }
}
