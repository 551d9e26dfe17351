package alnolin.lib.onecode.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mobile.junong.admin.App;
import mobile.junong.admin.R;

/**
 * Toasts, the shared loading dialog and the soft keyboard. One instance serves the whole app, so
 * at most one loading dialog is shown at a time.
 */
public class UiUtil {
    private static UiUtil instance;

    private Toast toast;
    private Dialog dialog;

    private UiUtil() {
    }

    public static synchronized UiUtil init() {
        if (instance == null) {
            instance = new UiUtil();
        }
        return instance;
    }

    /**
     * Shows a short toast. A new toast replaces the one still on screen; empty text shows nothing.
     */
    public void toast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the loading dialog over context, which must be a live Activity (anything else is
     * ignored). A dialog already showing over the same activity is kept; one over another activity
     * is closed first.
     *
     * @param cancelable whether back closes the dialog
     */
    public void showDialog(Context context, boolean cancelable) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null) {
            if (dialog.getContext() == context || ownerOf(dialog) == context) {
                dialog.setCancelable(cancelable);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                return;
            }
            cancelDialog();
        }
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(View.inflate(context, R.layout.onecode_layout_loading_small, null));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(false);
        dialog = d;
        d.show();
    }

    /**
     * Closes the loading dialog, if one is open. Safe to call at any time.
     */
    public void cancelDialog() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            try {
                if (d.isShowing()) {
                    d.dismiss();
                }
            } catch (RuntimeException e) {
                // The activity's window is already gone.
                Clog.e("cancelDialog: " + e);
            }
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public void closeBroads(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The installed app's package info (versionCode, versionName), or null when it cannot be read.
     */
    public PackageInfo getAppInfo() {
        Context context = App.getInstance();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Clog.e("getAppInfo: " + e);
            return null;
        }
    }

    public static View findV(View v, int id) {
        return v == null ? null : v.findViewById(id);
    }

    private static Context ownerOf(Dialog d) {
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c;
    }
}
