/*
 * Contract for the half-fare page: one call that loads its rounds.
 */
package com.norlerix.shoppingguide.page.mrbj.presenter;

public interface HalfFarePresenter {
    void loadData();
}
