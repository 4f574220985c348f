/*
 * init must run once before loadData, which then fetches from the first page.
 */
package com.norlerix.shoppingguide.page.brand.presenter;

public interface BrandCategoryListPresenter {
    void init();

    void loadData(int type);
}
