/*
 * The two calls of the personal center presenter: one-time setup, then refresh.
 */
package com.norlerix.shoppingguide.page.index.personal.presenter;

public interface IndexPersonalCenterPresenter {
    void init();

    void refresh();
}
