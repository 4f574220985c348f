/*
 * Runs the brand page. getLayoutId names the layout, and the @Bind fields are expected to be
 * filled before the code after super.onCreate uses them. A BrandPresenterImpl is created and
 * driven through loadData, first from initView and later from the retry button. The BrandView
 * getters hand the presenter the tab layout, pager, title and top image to fill, while the loading
 * and error callbacks switch the LoadStatusView between its states. The pager and float-button
 * views live in static fields behind static getters, and the newest page overwrites them. The
 * share icon fetches share content and opens a dialog whose choice loads the share image with
 * Glide and then shares it, or copies the link.
 */
package com.norlerix.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.base.BaseFgActivity;
import com.norlerix.shoppingguide.page.brand.presenter.BrandPresenter;
import com.norlerix.shoppingguide.page.brand.presenter.BrandPresenterImpl;
import com.norlerix.shoppingguide.share.ShareHelper;
import com.norlerix.shoppingguide.util.clipboard.ClipboardUtil;
import com.norlerix.shoppingguide.util.display.DensityUtil;
import com.norlerix.shoppingguide.util.track.page.PageTrackUtil;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.norlerix.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.norlerix.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.ShareUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BrandActivity extends BaseFgActivity implements BrandView {

    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Static and public, so any class reaches the pager of the brand page created most recently;
     * each onCreate overwrites it.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;
    private BrandPresenter presenter;
    /**
     * Replaced in initView by the "intent_title" extra, which is null if the extra is absent.
     */
    private String title = "Title";

    private CustomTabLayout tabLayout;

    /**
     * Shared with other classes through the static getters below. The latest onCreate stores its
     * own views here, and onDestroy clears them only while they still belong to the page being
     * destroyed.
     */
    private static TextView textFloatNumCurrent, textFloatNumTotal;
    private static LinearLayout linearFloatNum, linearFloatToTop;
    private static RelativeLayout relativeFloatBtn;

    /**
     * 分享
     */
    @OnClick(R.id.image_share)
    void share() {
        // The dialog is opened from the callback, so nothing appears until share content has been
        // delivered; the two literal arguments are passed through as given.
        ShareHelper.getInstance().fetchShareContent(getApplicationContext(), ShareHelper.SHARE_KEY_TYPE,
                ShareHelper.SHARE_KEY_SOURCE, "4", "BrandColumn",
                shareContent -> {
                    showShareOptions(shareContent);
                });
    }

    /**
     * Like the other static getters, this returns null before any brand page has run onCreate or
     * after the owning page is destroyed.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatNum() {
        return linearFloatNum;
    }

    public static TextView getTextFloatNumCurrent() {
        return textFloatNumCurrent;
    }

    public static TextView getTextFloatNumTotal() {
        return textFloatNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void createPresenter() {
        presenter = new BrandPresenterImpl(this);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are found by hand and written to the static fields instead of being bound, so a
        // second brand page replaces whatever an earlier one stored.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        textFloatNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        textFloatNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        StatusBarUtil.setImmersiveTitleBar(this, llTitleBar, true);
        // From Lollipop on, the header block and its background image are each made taller by the
        // status bar height, so their content sits below the status bar under the immersive title
        // bar. Both parents must be RelativeLayouts for the casts to succeed, and the heights must
        // be exact sizes for the sum to mean anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int topInset = DensityUtil.getStatusBarHeight();

            // 调整基础布局的高度
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            // Worked example: a header 200px high with a 72px status bar becomes 272px; the image
            // below grows by the same 72px.
            lp.height = lp.height + topInset;
            linear_brand_top_base.setLayoutParams(lp);

            // 调整背景图的高度
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            lp2.height = topInset + lp2.height;
            img_top_bar.setLayoutParams(lp2);
        }
    }

    @Override
    protected void initBeforeView() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent comes from the base class.
        title = intent.getStringExtra("intent_title");
        linear_left_back.setOnClickListener(this);
        setRetryListener();
        // Passing tab as the parent lets the inflated root keep its layout_ attributes, while
        // false leaves attaching to addView so the row is added exactly once.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        // The inflated layout must contain custom_smart_text_tab, otherwise tabLayout is null and
        // the next line throws.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);

        // Called last, once the tab layout exists, so getTabLayout returns it instead of null.
        presenter.loadData();
    }

    @Override
    protected void initAfterView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is reported each time it returns to the foreground, not only when it is first
        // created.
        PageTrackUtil.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 另一个本页打开时，静态视图归它所有
        if (relativeFloatBtn == findViewById(R.id.relative_float_btn)) {
            relativeFloatBtn = null;
            linearFloatNum = linearFloatToTop = null;
            textFloatNumCurrent = textFloatNumTotal = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; initView registers this activity as its listener, and
        // any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseFgActivity getHostActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String message) {
        // Like the other state methods, this checks for null so a late presenter callback after
        // unbind changes nothing instead of throwing.
        if (loadStatusView != null)
            loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null)
            loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null)
            loadStatusView.showError();
    }

    @Override
    public void onNetError() {
        if (loadStatusView != null)
            loadStatusView.showNetError();
    }

    @Override
    public void setRetryListener() {
        // Retry runs the same presenter.loadData as the first load in initView.
        if (loadStatusView != null)
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
    }

    /**
     * 展示分享选项弹窗
     */
    private void showShareOptions(ShareContentBean shareContent) {

        // The dialog is shown first and the listener set afterwards. Type 1 shares a web link to
        // SHARE_MEDIA.QQ, 2 to SHARE_MEDIA.WEIXIN and 7 to SHARE_MEDIA.WEIXIN_CIRCLE. Type 3
        // shares text with an image and type 4 copies the link.
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        commonShareDialogFragment.setShareItemListener(type -> {
            switch (type) {
                case 1:
                    // The share image is fetched as a bitmap first; the share starts only once it
                    // arrives. If the download fails, a toast is shown and nothing is shared.
                    Glide.with(this)
                            .load(shareContent.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The share call gets the short URL, title, abstract and the
                                    // downloaded bitmap as thumbnail. All four listener callbacks
                                    // are empty, so the result of the share is not acted on.
                                    ShareUtil.getInstance().shareWeb(BrandActivity.this,
                                            SHARE_MEDIA.QQ,
                                            shareContent.getShortUrl(),
                                            shareContent.getTitle(),
                                            shareContent.getAbs(),
                                            resource,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // This is the failure path common to every image-based share
                                    // option.
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 2:
                    // This case is the same as case 1 except for the SHARE_MEDIA.WEIXIN target.
                    Glide.with(this)
                            .load(shareContent.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ShareUtil.getInstance().shareWeb(BrandActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            shareContent.getShortUrl(),
                                            shareContent.getTitle(),
                                            shareContent.getAbs(),
                                            bitmap,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 3:
                    Glide.with(this)
                            .load(shareContent.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The bitmap only gates the call here; shareTextWithImage
                                    // receives the image URL again, not the bitmap. The text is
                                    // the title followed directly by the short URL, with no
                                    // separator.
                                    ShareUtil.getInstance().shareTextWithImage(BrandActivity.this,
                                            shareContent.getTitle() + shareContent.getShortUrl(),
                                            shareContent.getImg());
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                case 4:
                    // Only the short URL is copied, without the title; no image is loaded for this
                    // option.
                    ClipboardUtil.copyText(shareContent.getShortUrl());
                    ToastUtil.showShort("");
                    break;
                case 7:
                    // This case is the same as case 2 except for the SHARE_MEDIA.WEIXIN_CIRCLE
                    // target.
                    Glide.with(this)
                            .load(shareContent.getImg())
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    ShareUtil.getInstance().shareWeb(BrandActivity.this,
                                            SHARE_MEDIA.WEIXIN_CIRCLE,
                                            shareContent.getShortUrl(),
                                            shareContent.getTitle(),
                                            shareContent.getAbs(),
                                            bitmap,
                                            new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                    break;
                // Codes other than 1, 2, 3, 4 and 7 close nothing and share nothing.
                default:
                    break;
            }
        });
    }
}
