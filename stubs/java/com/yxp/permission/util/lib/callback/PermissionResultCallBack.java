// Stand-in for EasyPermissionUtil (com.yxp.permission): what PermissionUtil.request reports back.
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    /** Every requested permission is granted. */
    void onPermissionGranted();

    /** Some permissions were granted by this request (others were denied). */
    void onPermissionGranted(String... permissions);

    /** These permissions were denied. */
    void onPermissionDenied(String... permissions);

    /** These permissions were denied before, so the user should be told why they are needed; they are asked again. */
    void onRationalShow(String... permissions);
}
