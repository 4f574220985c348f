/*
 * Connects the poster fragment's sixteen view fields to views in an inflated layout and later
 * clears them. bind looks up each id through the ButterKnife Finder and casts the result to the
 * declared field type. unbind sets the same sixteen fields back to null so the fragment no longer
 * holds the views. The ids here must match the @Bind annotations in PosterFourFragment, and every
 * one must exist in the layout being bound.
 */
package com.norlerix.shoppingguide.page.detail.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app319480.R;

public class PosterFourFragment$$ViewBinder<T extends PosterFourFragment>
		implements ButterKnife.ViewBinder<T>
{
	/**
	 * Every lookup is required, so a missing id or a view of the wrong type fails with a message
	 * naming the field. One absent view in the layout stops the whole bind rather than leaving a
	 * null field. Each assignment is independent, so their order does not matter.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.posterPic1 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_1, "field 'posterPic1'"), R.id.poster_pic_1, "field 'posterPic1'");
		target.tvPricePre = finder.castView(finder.findRequiredView(source, R.id.tv_price_pre, "field 'tvPricePre'"), R.id.tv_price_pre, "field 'tvPricePre'");
		target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
		target.tvPriceOrigin = finder.castView(finder.findRequiredView(source, R.id.tv_price_origin, "field 'tvPriceOrigin'"), R.id.tv_price_origin, "field 'tvPriceOrigin'");
		target.tvCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
		target.layoutCoupon = finder.castView(finder.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon'"), R.id.layout_coupon, "field 'layoutCoupon'");
		target.imgGoodsChannel = finder.castView(finder.findRequiredView(source, R.id.img_goods_channel, "field 'imgGoodsChannel'"), R.id.img_goods_channel, "field 'imgGoodsChannel'");
		target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
		target.tvLimitDate = finder.castView(finder.findRequiredView(source, R.id.tv_limit_date, "field 'tvLimitDate'"), R.id.tv_limit_date, "field 'tvLimitDate'");
		target.layoutGoodsInfo = finder.castView(finder.findRequiredView(source, R.id.layout_goods_info, "field 'layoutGoodsInfo'"), R.id.layout_goods_info, "field 'layoutGoodsInfo'");
		target.imgQrShare = finder.castView(finder.findRequiredView(source, R.id.img_qr_share, "field 'imgQrShare'"), R.id.img_qr_share, "field 'imgQrShare'");
		target.tv_tip1 = finder.castView(finder.findRequiredView(source, R.id.tv_tip1, "field 'tv_tip1'"), R.id.tv_tip1, "field 'tv_tip1'");
		target.layout_colum1 = finder.castView(finder.findRequiredView(source, R.id.layout_colum1, "field 'layout_colum1'"), R.id.layout_colum1, "field 'layout_colum1'");
		target.posterPic2 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_2, "field 'posterPic2'"), R.id.poster_pic_2, "field 'posterPic2'");
		target.posterPic3 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_3, "field 'posterPic3'"), R.id.poster_pic_3, "field 'posterPic3'");
		target.posterPic4 = finder.castView(finder.findRequiredView(source, R.id.poster_pic_4, "field 'posterPic4'"), R.id.poster_pic_4, "field 'posterPic4'");
	}

	/**
	 * Clears exactly the fields bind set. Afterwards any fragment method that touches these views,
	 * such as showQrCode or fillGoodsInfo, must not run.
	 */
	@Override
	public void unbind(T target) {
		target.posterPic1 = null;
		target.tvPricePre = null;
		target.tvPrice = null;
		target.tvPriceOrigin = null;
		target.tvCoupon = null;
		target.layoutCoupon = null;
		target.imgGoodsChannel = null;
		target.tvGoodsName = null;
		target.tvLimitDate = null;
		target.layoutGoodsInfo = null;
		target.imgQrShare = null;
		target.tv_tip1 = null;
		target.layout_colum1 = null;
		target.posterPic2 = null;
		target.posterPic3 = null;
		target.posterPic4 = null;
	}
}
