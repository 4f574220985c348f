/*
 * Shows the question detail layout inside GoodsDetailsCommentsActivity and keeps a typed reference
 * to the host between attach and detach. newInstance stores the product id under the same key the
 * other fragments use.
 */
package com.norlerix.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app319480.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {
    public static String ARG_TB_ID = "tbID";
    private GoodsDetailsCommentsActivity activity;

    @Override
    protected MvpPresenter createPresenter() {
        // A plain MvpPresenter fills the base class's presenter slot, since this fragment makes no
        // requests of its own.
        return new MvpPresenter<>();
    }

    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle args = new Bundle();
        args.putString(ARG_TB_ID, tbId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity; onDetach clears the
        // reference.
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {
    }
}
