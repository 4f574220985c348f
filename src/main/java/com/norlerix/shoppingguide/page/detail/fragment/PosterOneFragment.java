/*
 * Renders a one-picture share poster for a goods item: a square main image, a price and coupon
 * block, a channel tag, an indented title, an expiry date and an optional QR code. newInstance
 * stores the goods bean, picture URLs and a show flag in the arguments. initView sizes the image,
 * reads those arguments back, loads the first URL, applies the show flag and fills the text views
 * through bindGoods. Afterwards the host can fill the QR image with loadQrCode or showQrError,
 * toggle it with setQrVisible, or take the view from getQrImageView.
 */
package com.norlerix.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.page.detail.bean.GoodsShareBean;
import com.norlerix.shoppingguide.util.display.DensityUtil;
import com.norlerix.shoppingguide.util.date.DateUtil;
import com.norlerix.shoppingguide.util.picload.QrCodeCreator;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.ui.ViewUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Uses fragment_goods_share_poster_make1 as its layout and a plain MvpPresenter, so all poster
 * work happens in this class.
 */
public class PosterOneFragment extends BaseMvpFragment {
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    /**
     * Set in initView from the arguments. bindGoods reads the end time from this field rather than
     * its parameter, so it must hold the same bean that bindGoods is given.
     */
    private GoodsShareBean shareBean;
    /**
     * Replaced in initView by the arguments' list, which may be null; only its first entry is ever
     * shown.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * initView reads "pics" and "show" back under the same names, so renaming a key must change
     * both sides.
     */
    public static PosterOneFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics
            , boolean isSystemShare) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, shareBean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isSystemShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Forces a 260dp square: the width is converted once and the height copies it, so both
        // sides match in pixels.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // A null or empty list leaves the main image unloaded; URLs beyond the first are
            // ignored.
            if (picUrls != null && picUrls.size() > 0) {
                ImageLoader
                        .getInstance(getContext().getApplicationContext())
                        .loadWithCorners(picUrls.get(0), posterPic1, 5.0F, 5.0F, 0.0F, 0.0F);
            }
            // A missing flag reads as false, so the QR image and tip start invisible.
            setQrVisible(bundle.getBoolean("show", false));
            bindGoods(shareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    private void bindGoods(GoodsShareBean bean) {
        // With no bean, every text view and the tag keep their layout defaults.
        if (bean == null) {
            return;
        }
        // 是不是有优惠券
        boolean isHasCoupon = PriceUtil.parseDouble(bean.getQuan_price()) > 0.0;
        // The coupon branch runs only when the coupon price parses above zero; a price that parses
        // to 0 takes the else branch instead.
        if (isHasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String oPrice = "¥" + PriceUtil.formatPrice(bean.getOriginal_price());
            tvPriceOrigin.setText(oPrice);
            // setFlags replaces all paint flags, so anti-aliasing is passed again next to
            // strike-through, or it would be lost.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(bean.getPrice());
            // The prefix here comes from goods_price_text, while the no-coupon branch uses
            // goods_price_type; both end in ¥.
            tvPricePre.setText(String.format(Locale.CHINESE, "%s¥"
                    , bean.getGoods_price_text()));
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券"
                    , PriceUtil.formatPrice(bean.getQuan_price())));
        } else {
            // INVISIBLE keeps the coupon block's space, and the original price view is left as the
            // layout set it.
            layoutCoupon.setVisibility(View.INVISIBLE);
            tvPricePre.setText(bean.getGoods_price_type() + "¥");
            tvPrice.setText(bean.getPrice());
        }
        // 天猫标签
        boolean isTmall = bean.getIs_tmall() == 1;
        // Only is_tmall equal to 1 picks the first tag drawable; every other value, including 0,
        // gets the second.
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }
        // 商品标题
        String goodsName = bean.getTitle();
        // A null or empty title leaves the layout's text. Otherwise
        // LeadingMarginSpan.Standard(23dp, 0) indents only the first line by 23dp and later lines
        // by nothing.
        if (!TextUtils.isEmpty(goodsName)) {
            SpannableString spannableString = new SpannableString(goodsName);
            spannableString.setSpan(new LeadingMarginSpan.Standard(
                            // 23dp的缩进
                            ViewUtil.dpToPx(tvGoodsName.getContext(), 23)
                            , 0)
                    , 0, spannableString.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(spannableString);
        }
        // 有效期日期
        long endTimeLong = shareBean.getGoods_end_time() * 1000L;
        // The end time is scaled by 1000 in long arithmetic before DateUtil reads it, e.g.
        // 1700000000 becomes 1700000000000. The text then reads month, 月, day and 日前有效, so month 3
        // and day 15 give 3月15日前有效.
        String limitDate = DateUtil.getMonth(endTimeLong) + "月"
                + DateUtil.getDay(endTimeLong) + "日前有效";
        tvLimitDate.setText(limitDate);
    }

    /**
     * The tip and the QR image always share one visibility; INVISIBLE keeps their space in the
     * layout.
     */
    public void setQrVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty or null url only forces the QR view visible and keeps whatever image it had. Any
     * other url lets show set the visibility, and a QR bitmap is built from the url on the calling
     * thread.
     */
    public void loadQrCode(String url, boolean show) {
        if (TextUtils.isEmpty(url)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            // 二维码生成和展示
            Bitmap contentBitmap = QrCodeCreator.createQrCode(url);
            imgQrShare.setImageBitmap(contentBitmap);
        }
    }

    /**
     * Replaces the QR image with an error drawable and leaves its visibility unchanged.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Returns the view held in the field itself, so the caller's changes appear on the poster.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
