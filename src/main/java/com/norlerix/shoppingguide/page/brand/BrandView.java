/*
 * Lists what the brand page gives its presenter: the host activity whose intent names the brand,
 * the tab layout, pager, title and top picture, and callbacks for loading and errors.
 */
package com.norlerix.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.norlerix.shoppingguide.base.BaseFgActivity;
import com.norlerix.shoppingguide.widget.HackyViewPager;

public interface BrandView {
    void finishPage();

    BaseFgActivity getHostActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void showLoading(String message);

    void hideLoading();

    void onError(Throwable throwable);

    void onNetError();

    void setRetryListener();
}
