/*
 * Displays a QR code for the app download URL and offers actions on it. initView renders the code
 * with the app logo, each side 300 times the inherited dp factor. It sets the URL as text but
 * hides it. A long press on the image opens a three-item menu handled by the listener in onclick.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnLongClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertItem;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.capture.ShowCapture;
import mobile.junong.admin.utils.FileUtils;

public class ZxActivity extends BaseActivity {


    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.text)
    TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zx;
    }

    @Override
    public void initView() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
        Bitmap bitmap = ShowCapture.createQRCode(AppConstants.APP_DOWNLOAD_URL, (int) (300 * dp), (int) (300 * dp), bmp);
        image.setImageBitmap(bitmap);
        text.setText(AppConstants.APP_DOWNLOAD_URL);
        text.setVisibility(View.GONE);
    }

    @OnLongClick(R.id.image)
    public boolean onclick() {
        AlertItem.Builder builder = new AlertItem.Builder(this);
        builder.setItems(new String[]{"直接打开", "浏览器打开", "保存到本地"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Item 0 opens the URL inside the app in AgentWebViewActivity. Item 1 hands it to
                // an external app through an ACTION_VIEW intent. Item 2 saves a QR image to the
                // download cache folder.
                if (which == 0) {
                    AgentWebViewActivity.goWebView(ZxActivity.this, AppConstants.APP_DOWNLOAD_URL);
                } else if (which == 1) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(AppConstants.APP_DOWNLOAD_URL);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (which == 2) {
                    // The code is rendered again here instead of being taken from the image view,
                    // using the same URL, logo and size as initView.
                    Bitmap qrBmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
                    Bitmap qrBitmap = ShowCapture.createQRCode(AppConstants.APP_DOWNLOAD_URL, (int) (300 * dp), (int) (300 * dp), qrBmp);
                    String path = FileUtils.getInstance().saveBitmapToSD(qrBitmap, AppConstants.getCachePathDownload(), "农具通二维码");
                    // The toast shows whatever path saveBitmapToSD returns.
                    UiUtil.init().toast(getApplicationContext(), "已保存到" + path);
                }
            }
        });
        builder.createShow();
        return true;
    }
}
