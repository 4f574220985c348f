/*
 * Requests the snap-up categories on each call and passes the result to the attached view. On
 * success it hides loading and then shows the list. On failure it forwards the error to onError.
 */
package com.norlerix.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.rank.contract.SnapUpContract;

import java.util.List;

/**
 * Loads the snap-up categories.
 */
public class SnapUpPresenter extends MvpPresenter<SnapUpContract.SnapUpView> {

    public void loadCategories(Context context) {
        ApiClient.<List<SnapUpCategoryEntityPhp>>get("snapup/categories", SnapUpCategoryEntityPhp.LIST_TYPE)
                .subscribe(categories -> {
                    // The view may detach while the request runs. If none is attached, the result
                    // is dropped.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showCategories(categories);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().onError(error);
                    }
                });
    }
}
