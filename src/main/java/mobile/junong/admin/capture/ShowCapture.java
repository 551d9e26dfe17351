/*
 * Static helpers that send QR scanning and QR image creation through the QRCodeManager singleton.
 * goCapture binds the activity and starts a scan that reports to the given callback. The same
 * activity must forward its onActivityResult here so the manager can deliver the scan result. The
 * two createQRCode overloads differ only in the optional logo bitmap.
 */
package mobile.junong.admin.capture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.jwsd.libzxing.QRCodeManager;

public class ShowCapture {

    public static void goCapture(Activity activity, QRCodeCallBack callBack) {
        QRCodeManager.getInstance()
                .with(activity)
                .scanningQRCode(callBack);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        QRCodeManager.getInstance()
                .with(activity)
                .onActivityResult(requestCode, resultCode, intent);
    }


    public static Bitmap createQRCode(String codeUrl, int width, int height) {
        return QRCodeManager.getInstance()
                .createQRCode(codeUrl, width, height);
    }

    public static Bitmap createQRCode(String codeUrl, int width, int height, Bitmap logo) {
        return QRCodeManager.getInstance()
                .createQRCode(codeUrl, width, height, logo);
    }

}
