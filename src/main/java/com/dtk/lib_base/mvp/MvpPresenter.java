package com.dtk.lib_base.mvp;

/**
 * Holds the page it serves while the page is alive.
 */
public class MvpPresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
