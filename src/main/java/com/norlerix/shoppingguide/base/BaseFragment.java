/*
 * Base for pager fragments that joins view creation to the user-visible hint. onCreateView builds
 * and binds the root view, then calls initPresenter and initView, and marks the view created.
 * setUserVisibleHint calls onVisible or onInvisible only while the view exists, but calls lazyLoad
 * on every show, even before the view exists. A hint that arrives before the view is created is
 * remembered and turned into onVisible once creation ends.
 */
package com.norlerix.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A pager page: its root view from createRootView, views bound, presenter, then initView; each
 * time it shows (its view created), onVisible, and lazyLoad.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean hasLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createRootView must assign rootView, because the binding and the return below read it.
        createRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initView();
        isViewCreated = true;
        // Covers a hint that came before the view existed: that call skipped onVisible, so it
        // fires here instead.
        if (isVisibleToUser) {
            onVisible();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (isViewCreated) {
                onVisible();
            }
            lazyLoad();
        } else if (isViewCreated) {
            onInvisible();
        }
    }

    protected abstract void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    protected abstract void initView();

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that hint changes arriving after this point skip onVisible and onInvisible for
        // the destroyed view.
        isViewCreated = false;
        ButterKnife.unbind(this);
    }
}
