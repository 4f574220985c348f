/*
 * Shows a bottom-anchored share sheet hosted in a DialogFragment, with a grid of five fixed share
 * entries and a cancel row. onCreate picks a no-title style. onCreateView inflates the sheet and
 * fills the grid, and onViewCreated lets an outside tap close it. onStart sizes the window to full
 * width at the screen bottom over a dimmed backdrop. A grid tap is reported to the registered
 * ShareItemListener as that entry's integer type code, and any dismissal is forwarded to an
 * optional OnDismissListener.
 */
package com.norlerix.shoppingguide.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.popshare.PopShareAdapter;
import com.norlerix.shoppingguide.widget.popshare.bean.PopShareBean;

import java.util.ArrayList;
import java.util.List;

public class CommonShareDialogFragment extends DialogFragment {
    private LinearLayout titleBaseLayout;
    private TextView titleView;
    private GridView gridView;
    private LinearLayout cancelLayout;

    /**
     * Receives the type code of the tapped entry and may be null, in which case grid taps do
     * nothing; a grid tap never closes the sheet itself.
     */
    ShareItemListener shareItemListener;


    /**
     * Optional, and called only after the fragment's own dismiss handling in onDismiss has run.
     */
    private DialogInterface.OnDismissListener dismissListener;

    private void initState() {

    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void setShareItemListener(ShareItemListener shareItemListener) {
        this.shareItemListener = shareItemListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.layout_common_pop_share, container);

        titleBaseLayout = (LinearLayout) rootView.findViewById(R.id.linear_pop_share_title_base);
        titleView = (TextView) rootView.findViewById(R.id.tv_pop_share_title);
        gridView = (GridView) rootView.findViewById(R.id.grid_pop_share);
        cancelLayout = (LinearLayout) rootView.findViewById(R.id.linear_pop_share_cancel);

        // The cancel row only closes the sheet; it makes no listener callback.
        cancelLayout.setOnClickListener(view -> dismiss());

        // Entries are added in display order and the grid shows them by position. Each entry
        // carries its own type code, and that code is what gets reported, not the position.
        List<PopShareBean> popShareBeanData = new ArrayList<>();
        PopShareBean popShareBean;

        popShareBean = new PopShareBean();
        popShareBean.setItemName("微信好友");
        popShareBean.setItemType(2);
        popShareBean.setItemIcon(R.drawable.share_weixin);
        popShareBeanData.add(popShareBean);


        popShareBean = new PopShareBean();
        popShareBean.setItemName("朋友圈");
        popShareBean.setItemType(7);
        popShareBean.setItemIcon(R.drawable.share_circle);
        popShareBeanData.add(popShareBean);


        popShareBean = new PopShareBean();
        popShareBean.setItemName("QQ");
        // Only this entry sets the visibility flag; what it changes is left to PopShareAdapter.
        popShareBean.setIsVisible(1);
        popShareBean.setItemType(1);
        popShareBean.setItemIcon(R.drawable.share_qq);
        popShareBeanData.add(popShareBean);


        popShareBean = new PopShareBean();
        popShareBean.setItemName("微博");
        popShareBean.setItemType(3);
        popShareBean.setItemIcon(R.drawable.share_weibo);
        popShareBeanData.add(popShareBean);


        popShareBean = new PopShareBean();
        popShareBean.setItemName("复制文案");
        popShareBean.setItemType(4);
        popShareBean.setItemIcon(R.drawable.share_copy_link);
        popShareBeanData.add(popShareBean);


        PopShareAdapter shareGridAdapter = new PopShareAdapter(getContext(), popShareBeanData);
        gridView.setAdapter(shareGridAdapter);

        // The position is mapped back to its bean. Tapping the third cell (i = 2) reports type 1,
        // and tapping the second (i = 1) reports 7.
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (shareItemListener != null) {
                shareItemListener.onItemClick(shareGridAdapter.getItemBean(i).getItemType());

            }

        });


        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and the
        // theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Darkens whatever lies behind the sheet with a strength of 0.7.
        windowParams.dimAmount = 0.7f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.BOTTOM;
        // Changing the LayoutParams fields alone does nothing until they are written back to the
        // window with setAttributes.
        window.setAttributes(windowParams);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public interface ShareItemListener {
        void onItemClick(int id);
    }
}
