/*
 * The two calls NineGatherPresenter offers its view: list setup, then loading.
 */
package com.norlerix.shoppingguide.page.index.nine.presenter;

public interface NineGatherContract {
    void initAdapter();

    void loadData(int type);
}
