package com.norlerix.shoppingguide.page.list.view;

/**
 * A list page's loading, empty, error and retry states.
 */
public interface PageListView {
    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void showEmpty();

    void setRetryListener();
}
