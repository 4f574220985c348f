/*
 * Groups the snap-up view's callbacks: the categories to show, plus the loading and error states
 * the presenter reports.
 */
package com.norlerix.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;

import java.util.List;

public interface SnapUpContract {
    interface SnapUpView {
        void showCategories(List<SnapUpCategoryEntityPhp> categoryEntityList);

        void showError(String msg);

        void hideLoading();

        void onError(Throwable throwable);
    }
}
