/*
 * Subclasses supply a layout id and a presenter. The presenter is attached to this activity in
 * onCreate and detached in onDestroy, when the views are also unbound, so the presenter only
 * refers to the activity while it is alive.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

/**
 * Content view from getLayoutId, views bound, presenter attached, then initView and initData.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {
    private MvpPresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a subclass returns false from isToolbarEnabled, the support action bar is hidden
        // before the content is set; the null check covers themes that have no action bar.
        if (!isToolbarEnabled() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(getLayoutId());
        // Binding comes before createPresenter and initView, so bound fields are already set when
        // those run.
        ButterKnife.bind(this);
        // createPresenter must not return null; otherwise attachView and the later detachView
        // throw a NullPointerException.
        presenter = createPresenter();
        presenter.attachView(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract MvpPresenter createPresenter();

    protected void initView() {
    }

    protected void initData() {
    }

    protected boolean isToolbarEnabled() {
        return true;
    }

    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * Logs with the subclass's simple name as the tag.
     */
    public void onError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), "request failed", throwable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's view so that it no longer refers to the destroyed activity.
        presenter.detachView();
        ButterKnife.unbind(this);
    }
}
