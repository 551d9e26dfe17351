/*
 * Builds a loading dialog whose content is an inflated layout with a frame animation. A Builder
 * stores the touch-outside setting, then create fetches the shared static dialog for its context,
 * applies that setting, inflates the layout, starts the image's background animation and sets the
 * layout as content. The dialog is returned unshown, so the caller must call show.
 */
package mobile.junong.admin.view.progressdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.StyleRes;
import android.view.View;

import mobile.junong.admin.R;

/**
 * 自定义加载动画
 */
public class RefreashProgressDialog extends Dialog {

    /**
     * Static, so one dialog is shared by all Builders and keeps its context until a different one
     * replaces it.
     */
    private static RefreashProgressDialog progressDialog = null;

    /**
     * Created with the caller's context and the CustomProgressDialog style, and created again
     * when a different activity asks, so Builders for the same activity share this one dialog.
     */
    private static RefreashProgressDialog getInstance(Context context) {
        // Compared by identity; a non-Activity context never gets an owner, so each call for it
        // builds a new dialog.
        if (progressDialog == null || progressDialog.getOwnerActivity() != context) {
            progressDialog = new RefreashProgressDialog(context, R.style.CustomProgressDialog);
            // A Dialog has no owner activity unless one is set, so the check above needs it.
            if (context instanceof Activity) progressDialog.setOwnerActivity((Activity) context);
        }
        return progressDialog;
    }

    protected RefreashProgressDialog(Context context) {
        super(context);
    }

    protected RefreashProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected RefreashProgressDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private RefreashProgressDialog progressDialog = null;
        private Context                context;
        private View                   contentView;
        /**
         * Defaults to false, so taps outside do not dismiss the dialog unless the caller enables
         * it.
         */
        private boolean                canceledTouchOutside = false;
        private AnimationDrawable      animationDrawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCanceledTouchOutside(boolean cancel) throws Exception {
            this.canceledTouchOutside = cancel;
            return this;
        }

        public RefreashProgressDialog create() throws Exception {
            progressDialog = RefreashProgressDialog.getInstance(context);
            // The dialog is shared, so this overwrites the value set by an earlier Builder for the
            // same activity.
            progressDialog.setCanceledOnTouchOutside(canceledTouchOutside);
            contentView = View.inflate(context, R.layout.progressdialog_refresh, null);
            // Requires the background of iv_refresh to be an AnimationDrawable, else the cast
            // throws.
            animationDrawable = (AnimationDrawable) contentView.findViewById(R.id.iv_refresh)
                    .getBackground();
            animationDrawable.start();
            // Each create replaces the shared dialog's previous content view with a fresh layout.
            progressDialog.setContentView(contentView);
            return progressDialog;
        }

    }
}
