/*
 * Builds and shows a small alert: a centred message, a thin divider, and a row of up to two
 * equal-width buttons, all made in code. The Builder gathers the settings, and createShow builds a
 * new dialog from them each time it is called. Each button goes through click(), which closes the
 * dialog before the listener runs.
 */
package alnolin.lib.onecode.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * A message with up to two buttons. A button closes the alert and then calls its listener (which
 * may be null) with {@link DialogInterface#BUTTON_NEGATIVE} for the left button or
 * {@link DialogInterface#BUTTON_POSITIVE} for the right one. A button without text is not shown.
 */
public class Alert {

    /**
     * Each setter returns the builder so calls can be chained; nothing is shown until createShow.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String leftText;
        private String rightText;
        private DialogInterface.OnClickListener leftListener;
        private DialogInterface.OnClickListener rightListener;
        /**
         * Controls both the back key and a touch outside the alert.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            this.leftText = text;
            this.leftListener = listener;
            return this;
        }

        public Builder setRightButton(String text, DialogInterface.OnClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        /**
         * Whether back or a touch outside closes the alert (default true).
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Builds and shows the alert.
         */
        public Dialog createShow() {
            // The dialog comes from AlertBase.newDialog and the panel from AlertBase.panel; only
            // the content is built here.
            final Dialog dialog = AlertBase.newDialog(context);
            float dp = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackground(AlertBase.panel(context));

            TextView msg = new TextView(context);
            msg.setText(message);
            msg.setTextColor(Color.parseColor("#333333"));
            msg.setTextSize(16);
            msg.setGravity(Gravity.CENTER);
            // The message is at least 80 dp tall with 20 dp padding on each side, so a short
            // message still gives the alert some height.
            msg.setMinHeight((int) (80 * dp));
            msg.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (20 * dp));
            root.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#e5e5e5"));
            // The divider is one dp tall but never under one pixel: at density 0.75, (int) dp is
            // 0, and max raises it to 1.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A button is added only when its text is non-empty. With both, each takes half the
            // row; with one, it fills the row. With neither, the alert closes only by back or an
            // outside touch when cancelable, or by dismissing the returned dialog.
            if (leftText != null && leftText.length() > 0) {
                TextView left = AlertBase.button(context, leftText, Color.parseColor("#666666"));
                left.setId(R.id.onecode_alert_left);
                left.setOnClickListener(click(dialog, leftListener, DialogInterface.BUTTON_NEGATIVE));
                buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (rightText != null && rightText.length() > 0) {
                // The right button is drawn in the app's main colour and the left in grey.
                TextView right = AlertBase.button(context, rightText, ContextCompat.getColor(context, R.color.onecode_main_color));
                right.setId(R.id.onecode_alert_right);
                right.setOnClickListener(click(dialog, rightListener, DialogInterface.BUTTON_POSITIVE));
                buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }

            // The alert is a fixed 280 dp wide, and its height follows the content.
            dialog.setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            // Returned so the caller can dismiss the alert itself, such as one built without
            // buttons and not cancelable.
            return dialog;
        }

        /**
         * The dismiss runs before the listener, so the listener sees an alert that is already
         * closing. It receives the dialog and which (BUTTON_NEGATIVE or BUTTON_POSITIVE); a null
         * listener just closes the alert.
         */
        private static View.OnClickListener click(final Dialog dialog, final DialogInterface.OnClickListener listener, final int which) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            };
        }
    }
}
