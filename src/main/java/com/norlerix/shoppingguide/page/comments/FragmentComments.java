/*
 * Shows a product's comments in a pull-to-refresh list topped by a header of keyword tags.
 * newInstance stores the product id, and initView builds the list and header and starts the first
 * load. The presenter's reply reaches onCommentsLoaded, which fills the tags and comments and
 * switches the status view between content and empty. The header arrow flips expanded, which picks
 * which of two tag lists is visible.
 */
package com.norlerix.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.norlerix.shoppingguide.page.comments.contract.CommentsContract;
import com.norlerix.shoppingguide.page.comments.presenter.CommentsPresenter;
import com.norlerix.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.norlerix.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;

public class FragmentComments extends BaseMvpFragment implements CommentsContract.CommentsView {
    /**
     * Bundle key shared by newInstance and readArguments; changing only one side leaves tbId null.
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
    private GoodsCommentsAdapter commentsAdapter;

    //顶部的tag
    private CommentsTagFlexBoxAdapter tagAdapter;
    private RecyclerView singleLineList, commentsList;
    private AppCompatImageButton arrowButton;
    /**
     * Kept across header rebuilds in onCommentsLoaded, so a re-created header shows the arrow
     * state the user last chose.
     */
    private boolean expanded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    public static FragmentComments newInstance(String tbId) {
        FragmentComments fragment = new FragmentComments();
        Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires a GoodsDetailsCommentsActivity host, otherwise this throws ClassCastException.
        // Both overloads set the same field, so either call path leaves it set.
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

    private void readArguments(Bundle args) {
        // Without arguments tbId stays null and is still passed to the presenter.
        if (args != null) {
            tbId = args.getString(ARG_TB_ID);
        }
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());

        load_status_view.showLoading();
        // Load-more is off. Pull-down refresh and the status view's retry button both rerun the
        // same request.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> loadComments());
        load_status_view.setRetryClickListener(v -> loadComments());

        commentsAdapter = new GoodsCommentsAdapter(null);

        swipeTarget.setLayoutManager(new LinearLayoutManager(activity));
        // initHeader needs commentsAdapter created first, and it needs activity set by onAttach to
        // inflate the header.
        initHeader();//添加头
        swipeTarget.setAdapter(commentsAdapter);
        loadComments();
    }

    private void initHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(header);
        commentsAdapter.setOnLoadMoreListener(() -> {

        }, swipeTarget);
        singleLineList = header.findViewById(R.id.rv_single_line_comments);
        commentsList = header.findViewById(R.id.rv_comments);
        arrowButton = header.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateArrowState();
        });
        updateArrowState();
        /*
         * 设置flex布局
         * */
        MyFlexboxLayoutManager flexLayoutManager = new MyFlexboxLayoutManager(activity);
        flexLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // A second manager is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time. Both managers wrap tags into rows from the start.
        MyFlexboxLayoutManager flexLayoutManager2 = new MyFlexboxLayoutManager(activity);
        flexLayoutManager2.setFlexDirection(FlexDirection.ROW);
        flexLayoutManager2.setFlexWrap(FlexWrap.WRAP);
        flexLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
        commentsList.setLayoutManager(flexLayoutManager2);
        singleLineList.setLayoutManager(flexLayoutManager);
        tagAdapter = new CommentsTagFlexBoxAdapter(null);
        commentsList.setAdapter(tagAdapter);
        // The same adapter backs both lists, so one setNewData call fills the collapsed and
        // expanded views with the same tags.
        singleLineList.setAdapter(tagAdapter);
    }

    private void loadComments() {
        ((CommentsPresenter) getPresenter()).requestComments(getContext(), tbId);
    }


    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse commentsResponse) {
        load_status_view.showContent();
        // Ends the spinner only for a pull-to-refresh; the first load shows the loading state
        // instead.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        //头部
        if (commentsResponse.getKeywords() != null && !commentsResponse.getKeywords().isEmpty()) {
            // A header removed by an earlier response with no tags is rebuilt here, which also
            // creates a new tagAdapter before its data is set. Example: load 1 has tags, load 2
            // has none and drops the header, and load 3 has tags again, so the header count is 0
            // and initHeader runs first.
            if (commentsAdapter.getHeaderLayoutCount() == 0) {
                initHeader();
            }
            tagAdapter.setNewData(commentsResponse.getKeywords());
        } else {
            commentsAdapter.removeAllHeaderView();
        }
        //评论列表
        if (commentsResponse.getComments() != null && !commentsResponse.getComments().isEmpty()) {
            commentsAdapter.setNewData(commentsResponse.getComments());
            commentsAdapter.loadMoreEnd("没有更多评论了");
        } else {
            // An empty or null comment list switches the status view to empty, overriding the
            // showContent call above. The adapter keeps whatever data it held before.
            load_status_view.showEmpty();
        }

    }

    /**
     * Collapsed shows the single-line tag list with a down arrow; expanded shows the full list
     * with an up arrow, so exactly one of the two is visible.
     */
    private void updateArrowState() {
        if (!expanded) {
            singleLineList.setVisibility(View.VISIBLE);
            commentsList.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineList.setVisibility(View.GONE);
            commentsList.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }
}
