package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A page of the index: its root view from createRootView, views bound, presenter, then the init
 * hooks. Shown and hidden by its host, it gets onVisible (with lazyLoad) and onInvisible; the host
 * hands it the key events and new intents.
 */
public abstract class BaseChildFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isVisibleToUser = !isHidden();
        createRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        initListener();
        initData();
        if (isVisibleToUser) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        if (isVisibleToUser) {
            onVisible();
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initView();

    public void initListener() {
    }

    public void initData() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void onNewIntent(Intent intent) {
    }

    /**
     * @return whether the page consumed the key
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }
}
