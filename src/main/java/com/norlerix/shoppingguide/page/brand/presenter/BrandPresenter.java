/*
 * One call loads the whole brand page; the implementation takes the brand from the host's intent.
 */
package com.norlerix.shoppingguide.page.brand.presenter;

public interface BrandPresenter {
    void loadData();
}
