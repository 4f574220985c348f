/*
 * Shows a tabbed screen of snap-up categories. The presenter loads the categories, showCategories
 * builds one tab and one SnapUpListFragment per category, and the pager opens on the category the
 * launching intent names. Callers start it through newIntent, which packs an IntentDataBean;
 * initView reads the column values from that bean before it requests categories. The load status
 * view switches between error and content states, and its retry button repeats the category
 * request. The share image fetches share content and opens a dialog, and the chosen item type
 * picks a share target.
 */
package com.norlerix.shoppingguide.page.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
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
import com.norlerix.shoppingguide.adapter.BaseFragmentAdapter1;
import com.norlerix.shoppingguide.base.EventBusHelper;
import com.norlerix.shoppingguide.share.ShareHelper;
import com.norlerix.shoppingguide.page.rank.contract.SnapUpContract;
import com.norlerix.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.norlerix.shoppingguide.util.clipboard.ClipboardUtil;
import com.norlerix.shoppingguide.widget.HackyViewPager;
import com.norlerix.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.norlerix.shoppingguide.widget.toast.ToastUtil;
import com.dtk.share.ShareUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.lib_view.tablayout.TabItem;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SnapUpContract.SnapUpView so the presenter can push categories, loading state and
 * errors back. The presenter comes from createPresenter and is reached through getPresenter, cast
 * to SnapUpPresenter.
 */
public class SnapUpActivity extends BaseMvpActivity implements SnapUpContract.SnapUpView {

    /**
     * These fields have no access modifier so SnapUpActivity$$ViewBinder can fill them from these
     * ids; they are null before binding and after unbind.
     */
    @Bind(R.id.linear_snap_up_top)
    LinearLayout linearSnapUpTop;
    @Bind(R.id.image_left_back)
    AppCompatImageView imgLeftBack;
    @Bind(R.id.image_share)
    AppCompatImageView image_share;
    @Bind(R.id.img_snap_up_title)
    AppCompatImageView imgSnapUpTitle;
    @Bind(R.id.tab_snap_up_category)
    CustomTabLayout tabSnapUpCategory;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.viewpager_snap_up_category_content)
    HackyViewPager viewpagerSnapUpCategoryContent;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * titles, fragments and tabItems are parallel lists rebuilt in showCategories: index i of each
     * describes the same category.
     */
    private List<String> titles;
    private FragmentManager fragmentManager;
    private BaseFragmentAdapter1 pagerAdapter;
    private List<Fragment> fragments;
    private Intent intent;
    private IntentDataBean intentBean;
    private List<TabItem> tabItems;
    /**
     * Column values taken from the launching IntentDataBean. subColumn selects the opening
     * category by cid. subColumn1 is passed only to the page whose cid is -2.
     */
    private String subColumn = "0";
    private String subColumn1 = "";
    /**
     * 0 until a non-empty category list has been shown, then 1. findCurrentPosition honours
     * subColumn only while this is 0, so a later reload opens on the first tab.
     */
    private int categoryLoaded = 0;
    private List<SnapUpCategoryEntityPhp> categories;

    @Override
    protected SnapUpPresenter createPresenter() {
        return new SnapUpPresenter();
    }

    /**
     * 数据分享功能
     */
    @OnClick({R.id.image_share})
    void share() {
        // Asks ShareHelper for this page's share content with fixed keys and opens the dialog from
        // the callback, so nothing is shown until the content arrives.
        ShareHelper.getInstance().fetchShareContent(this.getApplicationContext(),
                ShareHelper.SHARE_KEY_TYPE, ShareHelper.SHARE_KEY_SOURCE, "4",
                "SnapUpList",
                shareContentBean -> showShareDialog(shareContentBean));
    }

    /**
     * Builds the launch intent. The bean goes in under the key "intentBean", which initView reads
     * back with getSerializableExtra; the type, title and tag extras are fixed values.
     */
    public static Intent newIntent(Context context, IntentDataBean dataBean) {
        Intent intent = new Intent(context, SnapUpActivity.class);
        intent.putExtra("intent_type", 20002);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_tag", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", dataBean);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Bound to the back image through the binder's click listener; finishing leads to onDestroy,
     * which unregisters from the event bus.
     */
    @OnClick(R.id.image_left_back)
    void exitPage() {
        this.finish();
    }

    /**
     * These getters expose the floating-button views to other classes; they return null once the
     * views are unbound.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Event bus registration here is paired with unregistration in onDestroy. linearSnapUpTop is
     * used right after super.onCreate, so the views must already be bound when that call returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        StatusBarUtil.setImmersiveTitleBar(this, linearSnapUpTop, true);
    }

    /**
     * No toolbar is used; the layout's own top bar holds the back and share images.
     */
    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Reads the launch bean and resets categoryLoaded to 0. It then sets up retry, tab text sizes
     * and page selection before it asks the presenter for categories. It requires an intent built
     * by newIntent, because the bean's sub-column getters are called without a null check.
     */
    @Override
    protected void initView() {
        intent = getIntent();
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        subColumn = intentBean.getSub_column();
        subColumn1 = intentBean.getSub_column1();
        categoryLoaded = 0;

        // Retry repeats the request made at the end of initView, so the category list is loaded
        // again from scratch.
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());
            }
        });
        // The same 15 and 16 text sizes are applied by hand in onPageSelected below.
        tabSnapUpCategory.setTabTextSize(15.0F, 16.0F);
        viewpagerSnapUpCategoryContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabItems is null before categories arrive and empty after an empty load, and in
                // both cases no tab is resized. Otherwise every tab goes back to 15 and then only
                // the selected one is set to 16. For example, moving from page 0 to page 2 shrinks
                // tab 0 and enlarges tab 2. A tab whose view is null is skipped.
                if (tabItems != null && tabItems.size() > 0) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        View view = tabSnapUpCategory.getTabView(i);
                        if (view != null) {
                            TextView title = view.findViewById(R.id.custom_text);
                            title.setTextSize(15);
                        }
                    }
                    View view = tabSnapUpCategory.getTabView(position);
                    if (view != null) {
                        TextView title = view.findViewById(R.id.custom_text);
                        title.setTextSize(16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((SnapUpPresenter) getPresenter()).loadCategories(this.getApplicationContext());
        // showCategories hands this manager to the fragment adapter it creates.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_up;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Each call rebuilds all four lists, so a reload replaces the pages instead of appending to
     * them. A null or empty list returns early with empty lists. That leaves the current adapter
     * and categoryLoaded untouched.
     */
    @Override
    public void showCategories(List<SnapUpCategoryEntityPhp> categoryEntityList) {
        categories = new ArrayList<>();
        tabItems = new ArrayList<>();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        SnapUpCategoryEntityPhp categoryEntity;
        TabItem tabItem;
        if (categoryEntityList == null || categoryEntityList.size() <= 0) {
            return;
        }
        categories = categoryEntityList;
        for (int iCategory = 0; iCategory < categories.size(); iCategory++) {
            categoryEntity = categories.get(iCategory);
            titles.add(categoryEntity.getTitle());
            tabItem = new TabItem();
            tabItem.setTitle(categoryEntity.getTitle());
            tabItems.add(tabItem);
            String pageSubColumn1 = "";
            // Only the page whose cid is -2 receives subColumn1; every other page gets an empty
            // string. Each fragment also receives its index iCategory and an empty fourth
            // argument.
            if (categoryEntity.getCid() == -2) {
                pageSubColumn1 = subColumn1;
            }
            fragments.add(SnapUpListFragment
                    .newInstance(categoryEntity.getCid(), categoryEntity.getTitle(), iCategory, "", pageSubColumn1));
        }
        // A new adapter is created on every load, and the pager and tab layout are then
        // re-attached to the fresh lists.
        pagerAdapter = new BaseFragmentAdapter1(fragmentManager, this);
        pagerAdapter.setData(titles, fragments);
        viewpagerSnapUpCategoryContent.setAdapter(pagerAdapter);
        // The tab layout is linked after the adapter is set, using one TabItem per category. The
        // offscreen limit set next is the tab count with a floor of 10: 4 tabs give 10 and 15 tabs
        // give 15. Either way the limit is never below the page count, so every created page stays
        // alive.
        tabSnapUpCategory.setViewPager(viewpagerSnapUpCategoryContent,tabItems);
        // 告诉ViewPager缓存多少张页面已加快跳转速度
        viewpagerSnapUpCategoryContent.setOffscreenPageLimit(Math.max(tabItems.size(), 10));

        // findCurrentPosition runs before categoryLoaded becomes 1, which lets the intent's
        // subColumn choose the opening tab only on the first successful load.
        int currentPosition = findCurrentPosition(0);
        viewpagerSnapUpCategoryContent.setCurrentItem(currentPosition);
        categoryLoaded = 1;
    }

    /**
     * 查看当前滚动指引
     */
    private int findCurrentPosition(int position) {
        // Returns the index of the category whose cid, as a string, equals subColumn. It returns
        // the given position when there is no bean, categories were already shown, the list is
        // empty or null, subColumn is empty, or nothing matches. Example: with cids -2, 5 and 9
        // and subColumn "9", the string "9" matches at index 2. If two categories share a cid, the
        // later one wins.
        if (intentBean == null || categoryLoaded != 0 || categories == null || categories.size() <= 0
                || TextUtils.isEmpty(subColumn)
                ) {
            return position;
        }
        for (int i = 0; i < categories.size(); i++) {
            String id = categories.get(i).getCid() + "";
            if (id.equals(subColumn)) {
                position = i;
            }
        }
        return position;
    }

    @Override
    public void showError(String msg) {
        // Error from the presenter switches the status view to its error state, where the retry
        // button reloads the categories.
        loadStatusView.showError();
    }

    @Override
    public void hideLoading() {
        // The end of loading is shown by switching the status view to its content state.
        loadStatusView.showContent();
    }

    @Override
    public void onError(Throwable throwable) {
        // The base class handles the throwable first; the retryable error state is shown
        // afterwards.
        super.onError(throwable);
        loadStatusView.showError();
    }

    private void showShareDialog(ShareContentBean shareContentBean) {
        // The dialog is shown before its listener is set. Types 1, 2 and 7 load the share image as
        // a bitmap with Glide and then share a web link with title, abstract and bitmap to
        // SHARE_MEDIA.QQ, WEIXIN and WEIXIN_CIRCLE. Type 3 shares the title followed by the short
        // URL, together with the image address. Type 4 copies the short URL. Any other type does
        // nothing.
        CommonShareDialogFragment allShareDialog = CommonShareDialogFragment.newInstance();
        allShareDialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        allShareDialog.setShareItemListener(new CommonShareDialogFragment.ShareItemListener() {
            @Override
            public void onItemClick(int type) {

                switch (type) {
                    case 1:
                        // Sharing waits for the bitmap. If the download fails, onLoadFailed shows
                        // a toast and no share is started.
                        Glide.with(SnapUpActivity.this).load(shareContentBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.QQ, shareContentBean.getShortUrl(),
                                        shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
                                // The SimpleTarget default runs first; then a short toast tells
                                // the user the image download failed.
                                super.onLoadFailed(e, errorDrawable);
                                Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;

                    case 2:
                        // Same flow as type 1, with SHARE_MEDIA.WEIXIN as the target.
                        Glide.with(SnapUpActivity.this).load(shareContentBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN, shareContentBean.getShortUrl(),
                                        shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
                        Glide.with(SnapUpActivity.this).load(shareContentBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The text is the title and short URL joined with no separator.
                                // The loaded bitmap only decides whether this share starts; the
                                // image address is passed instead.
                                ShareUtil.getInstance().shareTextWithImage(SnapUpActivity.this, shareContentBean.getTitle() + shareContentBean.getShortUrl(), shareContentBean.getImg());
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case 4:
                        // No image is loaded, so copying the short URL does not depend on the
                        // image download.
                        ClipboardUtil.copyText(shareContentBean.getShortUrl());
                        ToastUtil.showShort("");
                        break;

                    case 7:
                        // Same flow as types 1 and 2, with SHARE_MEDIA.WEIXIN_CIRCLE as the
                        // target.
                        Glide.with(SnapUpActivity.this).load(shareContentBean.getImg())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareContentBean.getShortUrl(),
                                        shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
                }
            }
        });
    }
}
