/*
 * Builds a message dialog on the same layout as the normal message dialog. Its first message line
 * takes only spannable text, with a fallback spannable used when the main one is absent.
 * SpannableDialogBuilder creates the dialog and inflates its view in its constructor; setters only
 * record values, and build wires clicks, copies values into the views and applies cancel settings.
 * Every handler just forwards the dialog and BUTTON_NEUTRAL to the caller's listener, so closing
 * the dialog is up to that listener.
 */
package com.norlerix.shoppingguide.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app319480.R;

public class SpannableDialog extends Dialog {

    public SpannableDialog(final Context context) {
        super(context);
    }

    public SpannableDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * All setters must be called before build, and build should run once per builder, since the
     * dialog, the view and the custom view are shared across calls.
     */
    public static class SpannableDialogBuilder {
        private Context context;
        private SpannableDialog dialog;
        private View contentView;
        /**
         * True by default, so an outside tap cancels the dialog unless this is turned off.
         */
        private boolean cancelableOnTouchOutside = true;

        private View customView;
        private SpannableString spannableMessage1;
        /**
         * Shown in the first message line only when spannableMessage1 is null.
         */
        private SpannableString fallbackSpannableMessage1;
        private SpannableString spannableMessage2;
        /**
         * Null keeps the layout's icon; otherwise this holds a drawable resource id.
         */
        private Integer iconRes;
        private String message2;
        private String positiveText;
        private String negativeText;

        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener topCloseListener;
        private DialogInterface.OnClickListener bottomCloseListener;

        public SpannableDialogBuilder(final Context context) {
            this.context = context;

            // Created up front so that the click handlers built later pass this same instance to
            // the listeners.
            dialog = new SpannableDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_norm, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        public SpannableDialogBuilder setCustomView(View v) {
            customView = v;
            return this;
        }

        public SpannableDialogBuilder setTopCloseListener(DialogInterface.OnClickListener listener) {
            topCloseListener = listener;
            return this;
        }

        public SpannableDialogBuilder setBottomCloseListener(DialogInterface.OnClickListener listener) {
            bottomCloseListener = listener;
            return this;
        }

        public SpannableDialogBuilder setIcon(Integer iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public SpannableDialogBuilder setSpannableMessage1(SpannableString spannableMessage1) {
            this.spannableMessage1 = spannableMessage1;
            return this;
        }

        public SpannableDialogBuilder setFallbackSpannableMessage1(SpannableString fallbackSpannableMessage1) {
            this.fallbackSpannableMessage1 = fallbackSpannableMessage1;
            return this;
        }

        public SpannableDialogBuilder setMessage2(String message2) {
            this.message2 = message2;
            return this;
        }

        public SpannableDialogBuilder setSpannableMessage2(SpannableString spannableMessage2) {
            this.spannableMessage2 = spannableMessage2;
            return this;
        }

        public SpannableDialogBuilder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public SpannableDialogBuilder setNegativeListener(DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public SpannableDialogBuilder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public SpannableDialogBuilder setPositiveListener(DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public SpannableDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        /**
         * Create the custom dialog
         */
        public SpannableDialog build() {
            // The action rows get handlers unconditionally; a missing listener turns a tap into a
            // no-op.
            contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });

            contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                }
            });

            // Each close button is shown only when its listener is set. Its handler calls the
            // listener directly because the null check was already done here.
            if (topCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (bottomCloseListener != null) {
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.linear_dialog_norm_close_btn_bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomCloseListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }

            if (customView != null) {
                ((ViewGroup) contentView.findViewById(R.id.frame_dialog_custom)).addView(customView);
            }

            // Applied as the image view's background, not as its source drawable.
            if (iconRes != null) {
                ImageView imgRemind = (ImageView) contentView.findViewById(R.id.img_dialog_norm_remind);
                imgRemind.setBackgroundResource(iconRes);
            }

            // Example: with spannableMessage1 and the fallback both set, only
            // spannableMessage1appears. With only the fallback set, the fallback appears. With
            // neither, the layout text stays.
            if (spannableMessage1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(spannableMessage1);
            } else if (fallbackSpannableMessage1 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message1)).setText(fallbackSpannableMessage1);
            }

            // The second line uses the reverse order of the first: the plain string message2 wins
            // over spannableMessage2.
            if (message2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(message2);
            } else if (spannableMessage2 != null) {
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_message2)).setText(spannableMessage2);
            }

            // A button becomes visible only for non-empty text; null and "" both leave it as the
            // layout has it.
            if (!TextUtils.isEmpty(negativeText)) {
                contentView.findViewById(R.id.linear_dialog_norm_neg_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_neg_btn)).setText(negativeText);
            }

            if (!TextUtils.isEmpty(positiveText)) {
                contentView.findViewById(R.id.linear_dialog_norm_pos_btn).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.tv_dialog_norm_pos_btn)).setText(positiveText);
            }

            configureDialog();
            return dialog;
        }

        /**
         * Back-key cancel is always on; only outside-touch cancel follows the builder flag.
         */
        private void configureDialog() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        }
    }

}
