/*
 * A FrameLayout whose XML children are the content. A white, clickable status layer is built in
 * the constructor and added on top at full size. Every state except content goes through show,
 * which toggles the spinner or the text, while showContent simply hides the layer. A retry handler
 * is attached only for the two error states.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its content, or over it a loading, empty, error or network-error state. A tap on an error
 * state calls the retry listener.
 */
public class LoadStatusView extends FrameLayout {
    private final FrameLayout statusLayer;
    private final ProgressBar progressBar;
    private final TextView statusText;
    private OnClickListener retryClickListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusLayer = new FrameLayout(context);
        statusLayer.setBackgroundColor(Color.WHITE);
        // Clickable, so taps never reach the content underneath, even in states without retry.
        statusLayer.setClickable(true);
        progressBar = new ProgressBar(context);
        statusText = new TextView(context);
        statusText.setTextColor(Color.DKGRAY);
        statusLayer.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        statusLayer.addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so the content shows until a show method is called.
        statusLayer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children are inflated so that it sits above them; the view must be
        // inflated from XML, because onFinishInflate is not called for views built in code.
        addView(statusLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRetryClickListener(OnClickListener listener) {
        retryClickListener = listener;
    }

    public void showLoading() {
        show(true, null, false);
    }

    public void showContent() {
        statusLayer.setVisibility(GONE);
    }

    public void showEmpty() {
        show(false, "暂无数据", false);
    }

    public void showError() {
        show(false, "加载失败，点击重试", true);
    }

    public void showNetError() {
        show(false, "网络不给力，点击重试", true);
    }

    private void show(boolean loading, String text, boolean retry) {
        // Brought to the front again in case children were added after inflation.
        statusLayer.bringToFront();
        statusLayer.setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        statusText.setVisibility(loading ? GONE : VISIBLE);
        // Loading passes null, which also clears any earlier message.
        statusText.setText(text);
        // Only the error states get a handler; loading and empty set null, so taps on them do
        // nothing. The wrapper reads retryClickListener at click time, so a listener set after
        // show still fires.
        statusLayer.setOnClickListener(retry ? new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
            }
        } : null);
    }
}
