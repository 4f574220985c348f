/*
 * A centered dialog with a round progress bar and a message line, made through create, which also
 * keeps the latest dialog in a static field. The bar and text views are looked up after the layout
 * is set and again on every window focus change, and setProgress and setMessage write to them.
 * setExitOnDoubleBack lets two quick back presses finish a given activity.
 */
package com.norlerix.shoppingguide.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;
import com.norlerix.shoppingguide.widget.RoundProgressBarWidthNumber;

public class RoundProgressDialog extends Dialog {
    /**
     * Set by every create call; once it is non-null, onWindowFocusChanged refreshes the view
     * references.
     */
    private static RoundProgressDialog instance = null;
    private RoundProgressBarWidthNumber progressBar;
    private TextView messageView;
    /**
     * The time of the last back press that did not finish the activity. It starts at 0, so the
     * first press can never count as the second of a pair.
     */
    private long lastBackPressTime;

    public RoundProgressDialog(Context context) {
        super(context);
    }

    public RoundProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static RoundProgressDialog create(Context context) {
        instance = new RoundProgressDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.layout_wg_dialog_custom_round_bar);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        instance.initProgressBar();
        instance.initMessageView();
        return instance;
    }

    // Pressing back twice within two seconds finishes the activity
    public void setExitOnDoubleBack(final Activity activity) {
        setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && isShowing()) {
                    long secondTime = System.currentTimeMillis();
                    // Example: a press at 10000 ms records 10000 and returns false, so the dialog
                    // handles back as usual. A press at 11500 ms comes 1500 ms later, within 2000,
                    // so the activity finishes and the key is consumed.
                    if (secondTime - lastBackPressTime <= 2000) {
                        activity.finish();
                        return true;
                    } else {
                        lastBackPressTime = System.currentTimeMillis();
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (instance == null)
            return;
        initProgressBar();
        initMessageView();
    }

    @Override
    public void cancel() {
        dismiss();
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Exceptions from the framework dismiss are caught and dropped, so a dismiss that fails to
        // remove the window does not reach the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    private void initProgressBar() {
        progressBar = (RoundProgressBarWidthNumber) findViewById(R.id.progress_dialog_progress);
    }

    /**
     * The dialog must come from create, since the bar reference is only looked up there and on
     * focus change. Each call also makes the bar visible again.
     */
    public void setProgress(int p) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(p);
    }

    private void initMessageView() {
        messageView = (TextView) findViewById(R.id.progress_dialog_message);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
