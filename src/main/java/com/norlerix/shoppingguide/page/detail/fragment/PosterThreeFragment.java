/*
 * Renders a three-picture share poster for a goods item: one large image, two smaller square
 * images, a price and coupon block, a channel tag, an indented title, an expiry date and an
 * optional QR code. newInstance puts the goods bean, URL list and a show flag in the arguments.
 * initView sizes all three images, reads the arguments back, loads three URLs, applies the flag
 * and fills the text through bindGoods. The host later fills or hides the QR image through
 * loadQrCode, showQrError, setQrVisible and getQrImageView.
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
 * Uses fragment_goods_share_poster_make3 and a plain MvpPresenter; its text binding matches the
 * single-picture poster's.
 */
public class PosterThreeFragment extends BaseMvpFragment {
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
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    /**
     * bindGoods takes its expiry time from this field, not from its parameter, so initView must
     * set it before calling bindGoods.
     */
    private GoodsShareBean shareBean;
    /**
     * Overwritten in initView by the arguments' list, which may be null.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * initView reads "pics" and "show" back under these exact keys.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean shareBean, ArrayList<String> pics
            , boolean isSystemShare) {
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, shareBean);
        args.putStringArrayList("pics", pics);
        args.putBoolean("show", isSystemShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        // The main image is a 260dp square, with its height copied from the converted width.
        layoutParams.width = DensityUtil.dip2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small image is square, half the big width minus 20dp. If dip2px gave 520 for 260dp
        // and 40 for 20dp, the side would be 520/2 - 40 = 220 px; integer division drops half a
        // pixel when the width is odd.
        layoutParams2.width = DensityUtil.dip2px(260.0) / 2 - DensityUtil.dip2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DensityUtil.dip2px(260.0) / 2 - DensityUtil.dip2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // The images load only when at least three URLs exist. A list of one or two URLs loads
            // none of them, and URLs past the third are ignored.
            if (picUrls != null && picUrls.size() > 2) {
                // Each image gets a single 5.0 radius, unlike the per-corner call in the
                // single-picture poster.
                ImageLoader
                        .getInstance(getContext().getApplicationContext())
                        .loadWithRadius(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader
                        .getInstance(getContext().getApplicationContext())
                        .loadWithRadius(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader
                        .getInstance(getContext().getApplicationContext())
                        .loadWithRadius(picUrls.get(2), posterPic3, 5.0F);
            }
            // A missing flag reads as false, which hides the tip and the QR image.
            setQrVisible(bundle.getBoolean("show", false));
            bindGoods(shareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    private void bindGoods(GoodsShareBean bean) {
        // With no bean, all text and the tag stay at their layout defaults.
        if (bean == null) {
            return;
        }
        // 是不是有优惠券
        boolean isHasCoupon = PriceUtil.parseDouble(bean.getQuan_price()) > 0.0;
        // The coupon branch needs the coupon price to parse above zero; zero or below falls to the
        // else branch.
        if (isHasCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String oPrice = "¥" + PriceUtil.formatPrice(bean.getOriginal_price());
            tvPriceOrigin.setText(oPrice);
            // setFlags overwrites every paint flag, so anti-aliasing is kept by passing it again
            // with strike-through.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(bean.getPrice());
            tvPricePre.setText(String.format(Locale.CHINESE, "%s¥"
                    , bean.getGoods_price_text()));
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券"
                    , PriceUtil.formatPrice(bean.getQuan_price())));
        } else {
            // INVISIBLE keeps the block's space, and the original price view is not touched here.
            // The prefix uses goods_price_type, while the coupon branch uses goods_price_text.
            layoutCoupon.setVisibility(View.INVISIBLE);
            tvPricePre.setText(bean.getGoods_price_type() + "¥");
            tvPrice.setText(bean.getPrice());
        }
        // 天猫标签
        boolean isTmall = bean.getIs_tmall() == 1;
        // is_tmall must equal exactly 1 for the first tag drawable; any other value gives the
        // second.
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }
        // 商品标题
        String goodsName = bean.getTitle();
        // A null or empty title keeps the layout text. Otherwise only the first line is indented
        // by 23dp and later lines by 0.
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
        // The stored end time is scaled by 1000 in long arithmetic, then formatted as month, 月,
        // day and 日前有效, so month 12 and day 1 give 12月1日前有效.
        String limitDate = DateUtil.getMonth(endTimeLong) + "月"
                + DateUtil.getDay(endTimeLong) + "日前有效";
        tvLimitDate.setText(limitDate);
    }

    /**
     * Swaps in the error drawable; the visibility stays as it was.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }


    /**
     * The tip and the QR image always share one visibility, and INVISIBLE keeps their space.
     */
    public void setQrVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An empty or null url only makes the QR view visible and keeps its current image. Any other
     * url builds a QR bitmap synchronously and lets show set the visibility.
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
     * Hands out the QR view itself, so the caller can read or change it directly.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
