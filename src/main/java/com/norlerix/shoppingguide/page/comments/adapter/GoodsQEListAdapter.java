/*
 * Binds each question row's text and nickname and makes the whole row a child-click target.
 */
package com.norlerix.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.CommentItem;

import java.util.List;

public class GoodsQEListAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {

    public GoodsQEListAdapter(List<CommentItem> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        // Taps on the row go to the adapter's item child click listener, together with the row
        // position.
        helper.setText(R.id.tv_question_content, item.getContent())
                .setText(R.id.tv_question_nick, item.getNick())
                .addOnClickListener(R.id.linear_question_item);
    }
}
