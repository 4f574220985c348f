/*
 * Full-screen intro that marks itself as shown when it starts, steps through three images on taps,
 * and closes after the last image or when skip is pressed.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.config.local.IntroSettings;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.MvpPresenter;

public class ThingsIntroActivity extends BaseMvpActivity {
    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;
    /**
     * Images are shown in this order.
     */
    private int[] introImages = {
            R.mipmap.bg_intro_thing1,
            R.mipmap.bg_intro_thing2,
            R.mipmap.bg_intro_thing3
    };
    /**
     * Index of the next image to show; 3 means all three have been shown.
     */
    private int introIndex = 0;
    public static Intent newIntent(Context context) {
        return new Intent(context, ThingsIntroActivity.class);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    @Override
    protected void initData() {
        // The flag is set before any image appears, so leaving early still counts as shown.
        IntroSettings.setIntroShown(true);
        // Runs the image's click handling once, so the first image is shown by the same introClick
        // path.
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }
    @OnClick(R.id.tv_pass_intro)
    void passIntro() {
        layoutIntro.setVisibility(View.GONE);
        finish();
    }
    @OnClick(R.id.img_intross)
    void introClick(){
        // Trace: starting at 0, the first click shows image 0 and sets the index to 1, and the
        // next taps show images 1 and 2, bringing the index to 3. The tap after that hits 3 % 3 ==
        // 0, resets the index to 0 and finishes.
        if (introIndex == 0 || introIndex % 3 != 0) {
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex = introIndex + 1;
        } else if (introIndex % 3 == 0) {
            introIndex = 0;
            finish();
        }
    }
}
