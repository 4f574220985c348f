/*
 * Contract for one round's goods list: setup, paging loads and float-button position updates.
 */
package com.norlerix.shoppingguide.page.mrbj.presenter;

public interface HalfFareListPresenter {
    void updatePosition(int position);

    void init();

    void loadGoods(int type);
}
