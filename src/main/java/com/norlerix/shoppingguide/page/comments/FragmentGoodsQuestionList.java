/*
 * Lists questions about a product in a pull-to-refresh list, reusing the comment list layout and
 * binding the same three view ids. newInstance stores the product id, and initView reads it, wires
 * refresh and retry to loadQuestions and makes the first request. The presenter's answer arrives
 * in onQuestionsLoaded. A tap on any item child hands off to the host activity.
 */
package com.norlerix.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.norlerix.shoppingguide.page.comments.contract.QuestionContract;
import com.norlerix.shoppingguide.page.comments.presenter.QuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements QuestionContract.QuestionView {
    /**
     * Same key value as the comment fragments; newInstance and readArguments must agree on it.
     */
    public static String ARG_TB_ID = "tbID";
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    private String tbId;
    private GoodsDetailsCommentsActivity activity;

    private GoodsQEListAdapter questionAdapter;

    public static FragmentGoodsQuestionList newInstance(String tbId) {
        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            tbId = args.getString(ARG_TB_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be GoodsDetailsCommentsActivity, both for this cast and for the item click
        // callback.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected int getLayoutId() {
        // Same layout as FragmentComments, so the ids bound by the view binder exist in it.
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());

        load_status_view.showLoading();
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadQuestions());
        load_status_view.setRetryClickListener(v -> loadQuestions());

        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        swipeTarget.setAdapter(questionAdapter);
        questionAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // Position and child view are ignored; every child click makes the same call on the
            // host.
            activity.onQuestionItemClick();
        });
        loadQuestions();
    }

    /**
     * Passes the activity as context, so the call depends on the fragment being attached.
     */
    private void loadQuestions() {
        ((QuestionPresenter) getPresenter()).requestQuestions(activity, tbId);
    }

    @Override
    public void onQuestionsLoaded(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showContent();
        // Ends the spinner only after a pull-to-refresh; the first load relies on the status view
        // instead.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Questions are read from the response's comments field. A null or empty list shows the
        // empty state in place of content.
        if (commentsResponse.getComments() != null && !commentsResponse.getComments().isEmpty()) {
            questionAdapter.setNewData(commentsResponse.getComments());
        } else {
            load_status_view.showEmpty();
        }
    }

    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }
}
