// Stand-in for EasyPermissionUtil (com.yxp.permission): asks Android for the permissions that are not yet granted, through
// a window-less fragment that receives the answer, and reports granted and denied ones to the callback.
package com.yxp.permission.util.lib;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtil {

    private static final String FRAGMENT_TAG = "stand-in.permission.request.";
    private static PermissionUtil instance;

    private final Map<Integer, PermissionResultCallBack> pending = new HashMap<>();
    private int nextRequestCode = 1;

    public static synchronized PermissionUtil getInstance() {
        if (instance == null) instance = new PermissionUtil();
        return instance;
    }

    public void request(Activity activity, String[] permissions, PermissionResultCallBack callBack) {
        if (activity == null || permissions == null || callBack == null) return;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.onPermissionGranted();
            return;
        }
        List<String> rational = new ArrayList<>();
        for (String permission : missing) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) rational.add(permission);
        }
        if (!rational.isEmpty()) callBack.onRationalShow(rational.toArray(new String[0]));

        int requestCode;
        synchronized (this) {
            requestCode = nextRequestCode++ & 0xFF;
            if (requestCode == 0) requestCode = nextRequestCode++ & 0xFF;
            pending.put(requestCode, callBack);
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray(RequestFragment.ARG_PERMISSIONS, missing.toArray(new String[0]));
        args.putInt(RequestFragment.ARG_CODE, requestCode);
        fragment.setArguments(args);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG + requestCode).commitAllowingStateLoss();
    }

    void onResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionResultCallBack callBack;
        synchronized (this) {
            callBack = pending.remove(requestCode);
        }
        if (callBack == null) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        if (!granted.isEmpty()) callBack.onPermissionGranted(granted.toArray(new String[0]));
        callBack.onPermissionDenied(denied.toArray(new String[0]));
    }

    /** Sends the system request when added to the activity, and hands the answer back before removing itself. */
    public static class RequestFragment extends Fragment {
        static final String ARG_PERMISSIONS = "permissions";
        static final String ARG_CODE = "code";
        private boolean asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            asked = savedInstanceState != null && savedInstanceState.getBoolean("asked");
            Bundle args = getArguments();
            if (!asked && args != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                asked = true;
                requestPermissions(args.getStringArray(ARG_PERMISSIONS), args.getInt(ARG_CODE));
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean("asked", asked);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getInstance().onResult(requestCode, permissions, grantResults);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
