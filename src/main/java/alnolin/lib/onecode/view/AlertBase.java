package alnolin.lib.onecode.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Base of the app's custom dialogs: a subclass calls {@link #createDialog(int, ViewGroup.LayoutParams)}
 * with its layout, finds its views in {@link #createDialogInit(View, Dialog)}, then shows
 * {@link #dialog}. The window has no title and no frame of its own.
 */
public class AlertBase {
    protected Activity context;
    protected Dialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public AlertBase(Activity activity) {
        this.context = activity;
    }

    /**
     * Whether back closes the dialog; applies to the next createDialog and to the current dialog.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * Whether a touch outside closes the dialog; applies like setCancelable.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Builds {@link #dialog} from layoutId (not shown yet).
     *
     * @param params size of the content; null wraps it
     */
    public void createDialog(int layoutId, ViewGroup.LayoutParams params) {
        View layout = View.inflate(context, layoutId, null);
        dialog = newDialog(context);
        if (params != null) {
            dialog.setContentView(layout, params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(params.width, params.height);
            }
        } else {
            dialog.setContentView(layout);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        createDialogInit(layout, dialog);
    }

    /**
     * Called by createDialog with the inflated layout and the dialog; subclasses set up their
     * views here.
     */
    public void createDialogInit(View layout, Dialog d) {
    }

    /**
     * A dialog with no title whose window is transparent, so only the content shows.
     */
    static Dialog newDialog(Context context) {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return d;
    }

    /**
     * White panel with rounded corners, for the built-in alerts.
     */
    static GradientDrawable panel(Context context) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return d;
    }

    /**
     * A flat text button for the built-in alerts.
     */
    static TextView button(Context context, String text, int color) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        b.setGravity(android.view.Gravity.CENTER);
        b.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        b.setClickable(true);
        return b;
    }
}
