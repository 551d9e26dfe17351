/*
 * Intercepts WebView navigations whose URL scheme is "app" and routes them to native screens
 * through ActivityUtil. The query values type, contractId, stripId, longitude and latitude drive
 * that routing. The Activity is held only through a WeakReference, so each entry point reads it
 * again and returns quietly once it has been collected. startDetailActivity picks a screen by
 * type. Type "3" also opens a bottom dialog, built in show, that passes the coordinates to an
 * installed map app or opens that app's download page.
 */
package mobile.junong.admin.activity.stripefield;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import alnolin.lib.onecode.utils.UiUtil;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.PackageUtils;

public class SameWebViewClient extends WebViewClient {

    /**
     * Weak so that this client, which the WebView keeps, does not hold the Activity alive after it
     * is destroyed.
     */
    WeakReference<Activity> weakContext;

    public SameWebViewClient(Activity context) {
        weakContext = new WeakReference<>(context);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Delegating to super keeps the framework default, which forwards the request URL to the
        // String overload below, so both callbacks reach the same scheme check.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isIntercept = false;
        Uri uri = Uri.parse(url);
        Log.i("aa", url.toString());
        String urlPath = uri.getScheme();
        if (urlPath.equals("app")) {
            String type = uri.getQueryParameter("type");
            String contractId = uri.getQueryParameter("contractId");
            String stripId = uri.getQueryParameter("stripId");
            String longtitude = uri.getQueryParameter("longitude");
            String latitude = uri.getQueryParameter("latitude");
            startDetailActivity(type, contractId, stripId, longtitude, latitude);
            isIntercept = true;
        }

        return isIntercept;
    }

    protected void startDetailActivity(String type, String contractId, String stripId, String longtitude
            , String latitude) {
        // Returns without action when the Activity is gone or type is empty; a type value other
        // than "0" to "3" matches no case and does nothing.
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        Activity context = weakContext.get();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "0":
                // Every case checks that both stripId and contractId are non-empty before starting
                // a screen; type "0" passes both to the yield estimation record list.
                if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                    ActivityUtil.init().startYieldEstimationRecordActivity(context, stripId, contractId);
                }
                break;
            case "1":
                // Type "1" checks both ids but passes only contractId to the evaluation list.
                if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                    ActivityUtil.init().goPlantEvaluateList(context, contractId);
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                    ActivityUtil.init().goPlantingStripDetail(context, stripId, 0, contractId, "");
                }
                break;
            case "3":
                // The map chooser is shown even when the ids are empty; the strip detail is then
                // started in the same call when both ids are present.
                show(longtitude,latitude);
                if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                    ActivityUtil.init().goPlantingStripDetail(context, stripId, 0, contractId, "");
                }
                break;
        }
    }

    protected void show(final String longtitude,final String latitude) {
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        Activity context = weakContext.get();
        // The longitude and latitude parameters are final so the click listeners below can still
        // use them after show returns.
        Dialog mdialog = new Dialog(context, R.style.my_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
// 引入窗口布局
        final View view = inflater.inflate(R.layout.dialog_map_choose, null);

// 高德地图
        view.findViewById(R.id.tv_gaode_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checked again at click time because the Activity may have been collected
                    // after the dialog appeared.
                    if (weakContext == null || weakContext.get() == null) {
                        return;
                    }
                    Activity mcontent = weakContext.get();
                    // If the map app package is installed, the coordinates go to it through
                    // ActivityUtil; otherwise a toast is shown and its download page opens
                    // instead. The dialog is dismissed in both branches, but it stays open if
                    // building the intent throws URISyntaxException.
                    if (PackageUtils.isAvilible(mcontent, "com.autonavi.minimap")) {
                       ActivityUtil.init().goAMApActivity(mcontent,longtitude,latitude);
                    } else {
                        UiUtil.init().toast(mcontent, "没有安装高德地图，请前往安装");
                        Intent intent = Intent.getIntentOld("https://mobile.amap.com/download.html");
                        mcontent.startActivity(intent);
                    }
                    mdialog.dismiss();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
// 百度地图
        view.findViewById(R.id.tv_baidu_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same flow as the first option, for the second map app package and its
                    // download page.
                    if (weakContext == null || weakContext.get() == null) {
                        return;
                    }
                    Activity mContent = weakContext.get();
                    if (PackageUtils.isAvilible(mContent, "com.baidu.BaiduMap")) {
                        ActivityUtil.init().goBaiduMaoActivity(mContent,longtitude,latitude);
                    } else {
                        UiUtil.init().toast(mContent, "没有安装百度地图，请前往安装");
                        Intent intent = Intent.getIntentOld("http://map.baidu.com/zt/client/index/");
                        mContent.startActivity(intent);
                    }
                    mdialog.dismiss();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
// 退出按钮
        view.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdialog.dismiss();
            }
        });


        mdialog.setContentView(view);
        Window dialogWindow = mdialog.getWindow();
        // Window attributes are set after setContentView. Gravity BOTTOM pins the dialog to the
        // bottom edge, and the y offset of -40 is applied relative to that edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);        //设置动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        lp.x = 0; //新位置X坐标
        lp.y = -40; //新位置Y坐标
        // If the Activity is gone at this point, the dialog is never shown.
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        Activity mContent = weakContext.get();
        lp.width = mContent.getResources().getDisplayMetrics().widthPixels; //宽度
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the layout's natural height and
        // the window is sized to it, with the full screen width in pixels.
        view.measure(0, 0);
        lp.height = view.getMeasuredHeight();
        lp.alpha = 9.0f; //设置透明度
        dialogWindow.setAttributes(lp);
        mdialog.show();
    }
}
