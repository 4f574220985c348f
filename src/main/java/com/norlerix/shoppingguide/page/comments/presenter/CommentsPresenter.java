/*
 * Requests goods/comments for one goods id and passes the parsed response to the attached view.
 * Failures are only logged, and the view is not told.
 */
package com.norlerix.shoppingguide.page.comments.presenter;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.comments.contract.CommentsContract;

/**
 * Loads a goods' keyword tags and comments.
 */
public class CommentsPresenter extends MvpPresenter<CommentsContract.CommentsView> {

    public void requestComments(Context context, String tbId) {
        ApiClient.<GoodsDCommentsResponse>get("goods/comments", GoodsDCommentsResponse.class, "id", tbId)
                .subscribe(response -> {
                    // If no view is attached when the response arrives, the result is dropped.
                    if (getView() != null) {
                        getView().onCommentsLoaded(response);
                    }
                }, error -> Log.e("CommentsPresenter", "comments not loaded", error));
    }
}
