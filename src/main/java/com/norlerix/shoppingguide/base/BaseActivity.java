/*
 * Gives subclasses one fixed start-up order and a subscription store that lasts as long as the
 * activity. Hooks run only after the layout is set, views are bound, intent is kept and a fresh
 * disposables exists, so initPresenter, initView, initListener and initData can all use them.
 * Subscriptions added to disposables are disposed in onDestroy before views are unbound, so their
 * callbacks no longer run against unbound views.
 */
package com.norlerix.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Content view from getLayoutId, views bound, then the page tag, presenter and init hooks; the
 * page's requests, kept in disposables, end with it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;
    protected String pageTag;
    protected CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        disposables = new CompositeDisposable();
        initPageTag();
        initPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initPageTag() {
    }

    public void initListener() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held subscription but leaves the container usable.
        disposables.clear();
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
