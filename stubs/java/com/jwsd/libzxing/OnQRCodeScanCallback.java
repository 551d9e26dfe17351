// Stand-in for libzxing (com.jwsd.libzxing): what a QR scan reports back.
package com.jwsd.libzxing;

public interface OnQRCodeScanCallback {
    /** The text of the scanned code. */
    void onCompleted(String result);

    /** The scan could not be done. */
    void onError(Throwable errorMsg);

    /** The scan ended with no result. */
    void onCancel();
}
