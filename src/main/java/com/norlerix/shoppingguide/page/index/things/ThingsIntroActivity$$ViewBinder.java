/*
 * Finds the intro image, its container and the skip text by id, and stores the first two in
 * ThingsIntroActivity fields. Taps on the image run introClick and taps on the skip text run
 * passIntro, each through a listener that ignores a repeat click arriving before the previous one
 * is handled. unbind clears only the two fields, because the skip text has no field.
 */
package com.norlerix.shoppingguide.page.index.things;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app319480.R;

public class ThingsIntroActivity$$ViewBinder<T extends ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
        target.imgIntro = finder.castView(view, R.id.img_intross, "field 'imgIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.introClick();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'");
        target.layoutIntro = finder.castView(view, R.id.layout_intro, "field 'layoutIntro'");
        // Looked up only to attach the listener; no field is assigned.
        view = finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passIntro();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgIntro = null;
        target.layoutIntro = null;
    }
}
