/*
 * Binds one comment keyword tag per item.
 */
package com.norlerix.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse.KeywordItem;

import java.util.List;

public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<KeywordItem, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<KeywordItem> data) {
        super(R.layout.item_comments_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordItem item) {
        // Shows the name followed by its count in brackets; for example, name quality with count
        // 12 reads quality(12).
        helper.setText(R.id.tv_comments_tag, item.getName() + "(" + item.getCount() + ")");
    }
}
