/*
 * Builds a share poster for one product: one large square picture above three small ones, the
 * price with an optional coupon, a Tmall or Taobao tag, the title, a valid-until date and an
 * optional QR code. newInstance packs the product bean, picture URLs and QR flag into the fragment
 * arguments. initView first sizes the four pictures, then reads those arguments back, loads the
 * pictures and fills the text through fillGoodsInfo. The matching ViewBinder must have filled the
 * view fields before initView uses them. Afterwards a caller can set the QR image with showQrCode
 * or showQrError, or reach the QR view through getImgQrShare.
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
 * 分享海报
 */
public class PosterFourFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;

    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;

    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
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

    /**
     * fillGoodsInfo reads the end time from this field, not from its parameter, so this field must
     * be set before that call, as initView does.
     */
    private GoodsShareBean goodsShareBean;
    /**
     * Replaced by the list from the arguments, which is null if the "pics" key is absent.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * 获取实例
     */
    public static PosterFourFragment newInstance(GoodsShareBean shareBean,
                                                 ArrayList<String> pics,
                                                 boolean showQr) {
        // The keys "pics" and "show" written here must match the keys initView reads back.
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        bundle.putSerializable(BundleKeys.KEY_BEAN, shareBean);
        bundle.putStringArrayList("pics", pics);
        bundle.putBoolean("show", showQr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {

        // The large picture is made square, with each side set to 260dp minus 20dp of pixels,
        // about 240dp on any screen.
        ViewGroup.LayoutParams layoutParams1 = posterPic1.getLayoutParams();
        layoutParams1.width = DensityUtil.dip2px(260) - DensityUtil.dip2px(20);
        layoutParams1.height = layoutParams1.width;
        posterPic1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small picture is a third of 260dp minus 20dp, using integer pixel division. If
        // dip2px(260) gives 520 and dip2px(20) gives 40, then 520 / 3 = 173, and 173 minus 40
        // gives 133 px per side.
        layoutParams2.width = DensityUtil.dip2px(260) / 3 - DensityUtil.dip2px(20);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);


        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DensityUtil.dip2px(260) / 3 - DensityUtil.dip2px(20);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = posterPic4.getLayoutParams();
        layoutParams4.width = DensityUtil.dip2px(260) / 3 - DensityUtil.dip2px(20);
        layoutParams4.height = layoutParams4.width;
        posterPic4.setLayoutParams(layoutParams4);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // Pictures load only when at least four URLs are present, each with corner radius 5.
            // With three or fewer URLs all four views stay empty, and any URLs past the fourth are
            // ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadWithRadius(picUrls.get(0), posterPic1, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadWithRadius(picUrls.get(1), posterPic2, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadWithRadius(picUrls.get(2), posterPic3, 5.0F);
                ImageLoader.getInstance(getActivity().getApplicationContext())
                        .loadWithRadius(picUrls.get(3), posterPic4, 5.0F);
            }
            boolean showQr = bundle.getBoolean("show", false);
            setTipAndQrVisible(showQr);
            fillGoodsInfo(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }


    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /**
     * Does nothing for a null bean. The coupon applies only when its parsed amount is above zero.
     * In that case the struck-through original price and the coupon label appear. Otherwise the
     * coupon row is hidden but keeps its space.
     */
    private void fillGoodsInfo(GoodsShareBean bean) {
        if (bean != null) {
            boolean showCoupon = PriceUtil.parseDouble(bean.getQuan_price()) > 0;
            if (showCoupon) {
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);
                String priceOrigin = "¥" + PriceUtil.formatPrice(bean.getOriginal_price());
                tvPriceOrigin.setText(priceOrigin);
                // Replaces all paint flags with strike-through plus anti-alias, so any other flags
                // already on this paint are dropped.
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(bean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", bean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(bean.getQuan_price())));
            } else {
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(bean.getGoods_price_type() + "¥");
                tvPrice.setText(bean.getPrice());
            }
            // Only an is_tmall value of 1 selects the Tmall tag; any other value shows the Taobao
            // tag.
            boolean isTmall = bean.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String goodsTitle = bean.getTitle();
            if (!TextUtils.isEmpty(goodsTitle)) {
                SpannableString spannableString = new SpannableString(goodsTitle);
                // Indents only the first line of the title by 23dp; later lines start at 0. An
                // empty or null title leaves the view's text unchanged.
                LeadingMarginSpan lms = new LeadingMarginSpan.Standard(ViewUtil.dpToPx(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(lms, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The end time is multiplied by 1000 as a long, so the product cannot overflow int.
            // DateUtil then gives the month and day for the valid-before label.
            long goodsEndTime = goodsShareBean.getGoods_end_time() * 1000L;
            String tip = DateUtil.getMonth(goodsEndTime) + "月" + DateUtil.getDay(goodsEndTime) + "日前有效";
            tvLimitDate.setText(tip);

        }
    }

    /**
     * Swaps in a fixed error drawable without changing visibility, so the error image shows only
     * if the QR view is already visible.
     */
    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the tip and QR code, so the poster layout does
     * not shift when they are hidden.
     */
    public void setTipAndQrVisible(boolean isVisible) {
        tv_tip1.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * With an empty or null code the view is made visible whatever showQr says, and it keeps its
     * current image. Otherwise visibility follows showQr, and the bitmap from QrCodeCreator
     * replaces the image.
     */
    public void showQrCode(final String qrCode, boolean showQr) {
        if (TextUtils.isEmpty(qrCode)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            imgQrShare.setVisibility(showQr ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeCreator.createQrCode(qrCode);
            imgQrShare.setImageBitmap(bitmap);
        }
    }

    /**
     * Hands out the bound QR view itself, which is null once the views are unbound.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
