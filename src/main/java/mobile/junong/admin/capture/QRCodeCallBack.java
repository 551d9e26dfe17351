/*
 * Scan-callback base whose empty onError lets subclasses ignore scan errors.
 */
package mobile.junong.admin.capture;

import com.jwsd.libzxing.OnQRCodeScanCallback;

public abstract class QRCodeCallBack implements OnQRCodeScanCallback {

    @Override
    public void onError(Throwable throwable) {
    }
}
