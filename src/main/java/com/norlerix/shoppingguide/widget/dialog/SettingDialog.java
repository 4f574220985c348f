/*
 * Builds a titled confirmation dialog from its own layout: an optional title, two message lines,
 * optional custom content, and a positive and a negative button. SettingDialogBuilder creates the
 * dialog and inflates the view up front. Its setters only store values, and build applies them,
 * wires both buttons and sets cancel behavior. Button taps pass the dialog and BUTTON_NEUTRAL to
 * the caller's listener and never dismiss the dialog by themselves.
 */
package com.norlerix.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

public class SettingDialog extends Dialog {


    public SettingDialog(final Context context) {
        super(context);
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * The builder holds one dialog and one view, so all setters must run before build, and build
     * should run once per builder.
     */
    public static class SettingDialogBuilder {
        private String title;
        private String message1;
        private String message2;
        private String positiveText;
        private String negativeText;
        private View contentView;
        private Context context;
        private SettingDialog dialog;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * This one flag drives both back-key cancel and outside-touch cancel in configureDialog.
         */
        private boolean cancelable = true;
        private View customView;


        public SettingDialogBuilder(final Context context) {
            this.context = context;
            dialog = new SettingDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm_base, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public SettingDialogBuilder setCustomView(View v) {
            customView = v;
            return this;
        }

        public SettingDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SettingDialogBuilder setMessage1(String message1) {
            this.message1 = message1;
            return this;
        }

        public SettingDialogBuilder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }

        public SettingDialogBuilder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public SettingDialogBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public SettingDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public SettingDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public SettingDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public SettingDialog build() {
            // Both buttons always get a handler; with no listener, a tap does nothing and the
            // dialog stays open.
            contentView.findViewById(R.id.setting_dialog_negativeButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });

            contentView.findViewById(R.id.setting_dialog_positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });

            if (customView != null) {
                ((ViewGroup) contentView.findViewById(R.id.frame_dialog_custom)).addView(customView);
            }

            TextView title = (TextView) contentView.findViewById(R.id.tv_dialog_title);
            // A null title is hidden with GONE so it takes no space. An empty string still leaves
            // the title VISIBLE.
            if (this.title != null) {
                title.setVisibility(View.VISIBLE);
                title.setText(this.title);
            } else {
                title.setVisibility(View.GONE);
            }

            // The message lines follow the same rule as the title: null hides the line, and any
            // other value, including an empty string, shows it.
            TextView message1 = (TextView) contentView.findViewById(R.id.tv_message1);
            if (this.message1 != null) {
                message1.setVisibility(View.VISIBLE);
                message1.setText(this.message1);
            } else {
                message1.setVisibility(View.GONE);
            }

            TextView message2 = (TextView) contentView.findViewById(R.id.tv_message2);
            if (this.message2 != null) {
                message2.setVisibility(View.VISIBLE);
                message2.setText(this.message2);
            } else {
                message2.setVisibility(View.GONE);
            }

            // A null text keeps the button label from the layout; the buttons themselves are never
            // hidden here.
            if (positiveText != null) {
                ((Button) contentView.findViewById(R.id.setting_dialog_positiveButton)).setText(positiveText);
            }
            if (negativeText != null) {
                ((Button) contentView.findViewById(R.id.setting_dialog_negativeButton)).setText(negativeText);
            }

            configureDialog();
            return dialog;
        }

        /**
         * One flag sets both cancelable and cancel-on-outside-touch, so setCancelable(false) also
         * stops the back key from closing the dialog.
         */
        private void configureDialog() {
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

    }
}
