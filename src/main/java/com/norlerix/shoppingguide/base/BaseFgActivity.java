/*
 * Runs the start-up hooks only after the layout is set, views are bound and intent is kept, so
 * createPresenter and every init hook can use bound views and the intent field. Only getLayoutId,
 * createPresenter and initView must be overridden; initBeforeView and initAfterView default to
 * doing nothing.
 */
package com.norlerix.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Content view from getLayoutId, views bound, then the presenter and the init hooks in order.
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        createPresenter();
        initBeforeView();
        initView(savedInstanceState);
        initAfterView();
    }

    public abstract int getLayoutId();

    public abstract void createPresenter();

    protected void initBeforeView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected void initAfterView() {
    }

    @Override
    protected void onDestroy() {
        // Views are unbound after the superclass has finished destroying the activity.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
