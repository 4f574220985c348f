/*
 * Presenter and view bindings are tied to the fragment's view, not to the fragment itself. They
 * are attached in onCreateView and released in onDestroyView, so each rebuild of the view gets a
 * fresh presenter.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, attaches the presenter, then hands the view to initView.
 */
public abstract class BaseMvpFragment extends Fragment {
    private MvpPresenter presenter;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager add the view; the container only supplies the
        // layout params.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        // The presenter is attached before initView, so initView can already reach it.
        presenter.attachView(this);
        initView(view);
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract MvpPresenter createPresenter();

    protected abstract void initView(View view);

    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released at onDestroyView because the fragment can outlive its view, for example on a
        // back stack.
        presenter.detachView();
        ButterKnife.unbind(this);
    }
}
