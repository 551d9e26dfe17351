package alnolin.lib.onecode.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * A text input with a submit and a cancel button. Submit closes the alert and hands the text
 * (trimmed) to {@link OnSubimtListener#onSubmit(String)}; cancel only closes it.
 */
public class AlertEdit {

    public interface OnSubimtListener {
        void onSubmit(String text);
    }

    public static class Builder {
        private final Context context;
        private String text;
        private String hint;
        private boolean singleLine = true;
        private boolean number;
        private String submitText = "确定";
        private String cancelText = "取消";
        private OnSubimtListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * @param text       the text to start from
         * @param hint       shown while the input is empty
         * @param singleLine one line of input
         * @param number     digits only
         */
        public Builder setHint(String text, String hint, boolean singleLine, boolean number) {
            this.text = text;
            this.hint = hint;
            this.singleLine = singleLine;
            this.number = number;
            return this;
        }

        public Builder setButton(String submit, String cancel, OnSubimtListener listener) {
            this.submitText = submit;
            this.cancelText = cancel;
            this.listener = listener;
            return this;
        }

        /**
         * Builds and shows the alert.
         */
        public Dialog createShow() {
            final Dialog dialog = AlertBase.newDialog(context);
            float dp = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * dp);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackground(AlertBase.panel(context));

            final EditText edit = new EditText(context);
            edit.setId(R.id.onecode_alert_edit);
            edit.setText(text);
            edit.setHint(hint);
            edit.setSingleLine(singleLine);
            if (number) {
                edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (text != null) {
                edit.setSelection(edit.getText().length());
            }
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(Math.max(1, (int) dp), Color.parseColor("#dddddd"));
            box.setCornerRadius(4 * dp);
            edit.setBackground(box);
            edit.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
            LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            editParams.setMargins(pad, pad + pad / 2, pad, pad + pad / 2);
            root.addView(edit, editParams);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            TextView cancel = AlertBase.button(context, cancelText, Color.parseColor("#666666"));
            cancel.setId(R.id.onecode_alert_left);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView submit = AlertBase.button(context, submitText, ContextCompat.getColor(context, R.color.onecode_main_color));
            submit.setId(R.id.onecode_alert_right);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSubmit(edit.getText().toString().trim());
                    }
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            return dialog;
        }
    }
}
