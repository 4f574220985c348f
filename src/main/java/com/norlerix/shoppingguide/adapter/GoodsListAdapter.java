package com.norlerix.shoppingguide.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.entity.GoodsBean;

import java.util.List;

/**
 * The goods lists: picture, title, price and coupon per goods, filled page by page.
 */
public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public static final int PAGE_SIZE = 10;

    public GoodsListAdapter(List<GoodsBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tv_goods_title, item.getTitle())
                .setText(R.id.tv_goods_price, "¥" + item.getPrice())
                .setText(R.id.tv_goods_coupon, item.getCoupon() + "元券");
        helper.getView(R.id.tv_goods_coupon).setVisibility(TextUtils.isEmpty(item.getCoupon()) ? View.GONE : View.VISIBLE);
        Glide.with(helper.itemView.getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.img_goods_pic));
    }

    /**
     * Page 1 replaces the list, later pages add to it; a short page is the last one.
     */
    public void showPage(int page, List<GoodsBean> goods) {
        if (page == 1) {
            setNewData(goods);
        } else {
            addData(goods);
        }
        if (goods.size() < PAGE_SIZE) {
            loadMoreEnd();
        }
    }
}
