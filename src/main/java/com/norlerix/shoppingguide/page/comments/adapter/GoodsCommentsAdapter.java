/*
 * Binds comment rows with nickname, time and text. The context for the end footer is captured when
 * the adapter is attached to a RecyclerView, so loadMoreEnd(String) depends on that attachment
 * having happened.
 */
package com.norlerix.shoppingguide.page.comments.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.CommentItem;

import java.util.List;

public class GoodsCommentsAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    private Context context;

    public GoodsCommentsAdapter(List<CommentItem> data) {
        super(R.layout.item_goods_comment, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        helper.setText(R.id.tv_comment_nick, item.getNick())
                .setText(R.id.tv_comment_time, item.getTime())
                .setText(R.id.tv_comment_content, item.getContent());
    }

    /**
     * No more pages: the list ends with the given text.
     */
    public void loadMoreEnd(String endText) {
        loadMoreEnd();
        // Every footer is removed first, so repeated calls leave exactly one end line.
        removeAllFooterView();
        TextView end = new TextView(context);
        end.setGravity(Gravity.CENTER);
        // setPadding takes pixels, so 24 is not scaled for screen density.
        end.setPadding(0, 24, 0, 24);
        end.setText(endText);
        addFooterView(end);
    }
}
