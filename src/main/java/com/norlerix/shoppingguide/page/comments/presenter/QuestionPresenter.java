/*
 * Requests goods/questions for one goods id and passes the parsed response to the attached view. A
 * failure only writes a log entry, and the view hears nothing.
 */
package com.norlerix.shoppingguide.page.comments.presenter;

import android.content.Context;
import android.util.Log;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.norlerix.shoppingguide.net.ApiClient;
import com.norlerix.shoppingguide.page.comments.contract.QuestionContract;

/**
 * Loads a goods' questions.
 */
public class QuestionPresenter extends MvpPresenter<QuestionContract.QuestionView> {

    public void requestQuestions(Context context, String tbId) {
        ApiClient.<GoodsDCommentsResponse>get("goods/questions", GoodsDCommentsResponse.class, "id", tbId)
                .subscribe(response -> {
                    // The result is dropped when getView returns null.
                    if (getView() != null) {
                        getView().onQuestionsLoaded(response);
                    }
                }, error -> Log.e("QuestionPresenter", "questions not loaded", error));
    }
}
