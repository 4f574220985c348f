/*
 * Hosts the daily half-price screen: a title bar, a tab strip inflated into a frame, a view pager
 * and a load-status view, with data loading handed to a HalfFareActivityPresenter built with this
 * activity as its view. initView reads the title extra, builds the tab strip and starts
 * presenter.loadData, and the status view's retry button repeats that same call. The floating
 * position and back-to-top views live in static fields, so list fragments can reach them through
 * static getters; onDestroy clears them only while they still hold this instance's views. Tapping
 * share fetches share content, then opens a dialog whose choice selects the share target.
 */
package com.norlerix.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.base.BaseFgActivity;
import com.norlerix.shoppingguide.share.ShareHelper;
import com.norlerix.shoppingguide.page.mrbj.presenter.HalfFareActivityPresenter;
import com.norlerix.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.norlerix.shoppingguide.util.clipboard.ClipboardUtil;
import com.norlerix.shoppingguide.util.track.page.PageTrackUtil;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.norlerix.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.norlerix.shoppingguide.widget.toast.ToastUtil;
import com.dtk.share.ShareUtil;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 每日半价
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {

    /**
     * These five statics are shared by every instance of this page and by the list fragments.
     * initView overwrites them, so they always point at the views of the most recently initialized
     * instance.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;

    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /**
     * Found inside the inflated indicator layout in initView; null until then.
     */
    private CustomTabLayout tabLayout;

    /**
     * The default is replaced in initView by the "intent_title" extra. If that extra is absent,
     * getStringExtra returns null and the title TextView shows no text.
     */
    private String title = "Title";
    /**
     * Created in createPresenter. initView and the retry listener both call loadData on it, so
     * createPresenter must have run before either.
     */
    private HalfFarePresenter presenter;

    /**
     * Asks ShareHelper for this page's share content; when the helper hands back the bean,
     * shareContent opens the share dialog with it.
     */
    @OnClick(R.id.image_share)
    void share() {
        ShareHelper.getInstance().fetchShareContent(getApplicationContext(), ShareHelper.SHARE_KEY_TYPE, ShareHelper.SHARE_KEY_SOURCE, "4", "HalfPrice", new ShareHelper.OnShareResult() {
            @Override
            public void onShareResult(ShareContentBean bean) {
                shareContent(bean);
            }
        });
    }

    /**
     * Like the other static getters, this returns null before any instance has run initView, or
     * after the owning instance was destroyed and cleared the fields.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void initBeforeView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initView(Bundle bundle) {

        // The floating-button views are not in the ViewBinder. They are found here by id and
        // published through the static fields for the list fragments.
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);

        // The intent field comes from the base activity.
        title = intent.getStringExtra("intent_title");

        // The layout is inflated with attachToRoot false and then added by hand, so it gets layout
        // params from indicatorBase and is added exactly once. The findViewById on the next line
        // can only find the tab strip after this add.
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        tabLayout.setTabTextSize(17.0F, 20.0F);
        tabLayout.setScrollOffset(35);

        tvTitle.setText(title);
        // This activity is the click listener; onClick routes the back area to finishPage.
        linearLeftBack.setOnClickListener(this);

        // The retry listener is registered before the first load, so an error view produced by
        // that load already re-runs loadData.
        setRetryListener();
        presenter.loadData();
        adjustStatusBar();
    }

    private void adjustStatusBar() {
        StatusBarUtil.setImmersiveTitleBar(this, linear_top_bac, true);
    }

    @Override
    public void createPresenter() {
        presenter = new HalfFareActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the @Bind fields and wires the share click;
        // those fields are null until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view with an empty page name each time the activity comes back to the
        // foreground.
        PageTrackUtil.trackPage(this.getApplicationContext(), "");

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
            // The comparison is by reference against this instance's own view. For example, A
            // opens, then B opens and overwrites the statics, then A is destroyed: the check fails
            // and B keeps working views.
            relativeFloatBtn = null;
            // Chained assignments clear all five statics together, so no fragment sees a
            // half-cleared set.
            linearFloatBtnNum = linearFloatBtnToTop = null;
            floatBtnNumCurrent = floatBtnNumTotal = null;
        }
    }

    @Override
    protected void initAfterView() {
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; every other id falls through with no action.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finishPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public BaseFgActivity getHostActivity() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        // Returns the intent field held by the base activity.
        return intent;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }


    /**
     * The tip argument is ignored. This and the three state methods below null-check
     * loadStatusView because it is null before bind and after unbind.
     */
    @Override
    public void showLoading(String tip) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }


    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }


    @Override
    public void onError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }


    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry calls the same presenter.loadData entry point as initView, so a failed first
            // load is repeated from the start.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.loadData();
                }
            });
        }
    }


    //分享至社交平台
    private void shareContent(final ShareContentBean bean) {
        // show only schedules the dialog's fragment transaction, so setting the listener right
        // after it still comes before any tap on an item.
        CommonShareDialogFragment fragment = CommonShareDialogFragment.newInstance();
        fragment.show(HalfFareNewActivity.this.getSupportFragmentManager(), "CommonShareDialogFragment");
        fragment.setShareItemListener(new CommonShareDialogFragment.ShareItemListener() {
            @Override
            public void onItemClick(int type) {
                // The type codes map as follows: 1 shares a web link to QQ, 2 to WeChat, 7 to
                // WeChat moments, 3 shares the title plus the image, and 4 copies the link. Any
                // other code does nothing.
                switch (type) {
                    // Glide first loads the bean's image as a bitmap to use as the link thumbnail.
                    // The share starts only once that load succeeds.
                    case 1:
                        //qq
                        Glide.with(HalfFareNewActivity.this).load(bean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                                // All four UMShareListener callbacks are empty, so start, success,
                                // error and cancel of the share are not reported to the user.
                                ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.QQ, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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
                                // When the image fails to load, no share happens; the user only
                                // sees the download-failed toast.
                                super.onLoadFailed(e, errorDrawable);
                                Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    // Same flow as case 1, sent to WeChat instead of QQ.
                    case 2:
                        //微信
                        Glide.with(HalfFareNewActivity.this).load(bean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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
                                Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    // The share starts only after the bitmap has loaded, but the call receives the
                    // image URL and not the bitmap. The text is the title directly followed by the
                    // short URL, with no separator.
                    case 3:
                        Glide.with(HalfFareNewActivity.this).load(bean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                                ShareUtil.getInstance().shareTextWithImage(HalfFareNewActivity.this, bean.getTitle() + bean.getShortUrl(), bean.getImg());
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    // Copies the short URL to the clipboard and shows a short toast; this is the
                    // only branch that loads no image.
                    case 4:
                        //复制链接
                        ClipboardUtil.copyText(bean.getShortUrl());
                        ToastUtil.showShort("");
                        break;
                    // Same flow as case 1, sent to WeChat moments.
                    case 7:
                        //微信朋友圈
                        Glide.with(HalfFareNewActivity.this).load(bean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                                ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, bean.getShortUrl(), bean.getTitle(), bean.getAbs(), bitmap, new UMShareListener() {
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
                                Toast.makeText(HalfFareNewActivity.this.getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    // Codes 0, 5, 6 and anything above 7 are ignored.
                    default:
                        break;
                }
            }
        });
    }

}
