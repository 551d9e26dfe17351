/*
 * Holds the latest version's code, name, download URL and force flag, and check decides whether to
 * offer an update, downloads the package, verifies it and hands it to the system installer. check
 * compares versionCode with the installed app's code and shows a dialog on the last tracked
 * activity. The download callback passes the file through matchesInstalledSignature, which
 * compares package name and signing certificates, before opening the install screen. The four
 * fields are also parcelled in a fixed order.
 */
package mobile.junong.admin.module;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import mobile.junong.admin.App;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DownloadFile;

/**
 * 版本
 */
public class UpdateAPP extends BaseModule implements Parcelable {

    public int versionCode;
    // 版本名
    public String versionName;
    public String downloadUrl;
    public boolean forceUpdate;

    /**
     * 检测更新
     */
    public void check(final boolean dialog) {
        // The dialog needs a live activity, so the most recent one from ActivityUtil is used. If
        // there is none, or it is finishing, no prompt appears.
        Activity currentActivity = ActivityUtil.init().getLast();
        PackageInfo info = UiUtil.init().getAppInfo();

        // All five conditions must hold. For example, installed code 12 with server code 13 and an
        // http download URL gives a prompt. Server code 12 does not, because the test is strictly
        // greater.
        boolean needUpdate = currentActivity != null
                && !currentActivity.isFinishing()
                && info != null
                && versionCode > info.versionCode
                && StringUtils.startWithHttp(downloadUrl);

        if (needUpdate) {
            // forceUpdate makes the dialog non-cancelable and appends a forced-upgrade note to the
            // message. Otherwise the second %s is filled with an empty string.
            new Alert.Builder(currentActivity)
                    .setCancelable(!forceUpdate)
                    .setMessage(String.format("检测到最新版本：%s %s",
                            versionName,
                            forceUpdate ? "\n本次更新为强制升级" : ""))
                    .setLeftButton("下载更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            new DownloadFile(new DownloadFile.DownloadFileListener() {
                                @Override
                                public void onDownload(File file, String url) {
                                    // The activity is looked up again because the download
                                    // finishes later and the one that showed the dialog may be
                                    // gone. With no live activity the result is dropped without
                                    // any message.
                                    Activity last = ActivityUtil.init().getLast();
                                    if (last != null && !last.isFinishing()) {
                                        // The install screen opens only for a file that exists and
                                        // passes matchesInstalledSignature. A null file, a missing
                                        // file or a mismatch all show the retry toast.
                                        if (file == null || !file.exists() || !matchesInstalledSignature(last, file)) {
                                            UiUtil.init().toast(App.getInstance(), "获取安装包失败,请重试");
                                        } else {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                            last.startActivity(intent);
                                        }
                                    }
                                }
                            }).start(UpdateAPP.this.downloadUrl, "", true);
                        }
                    })
                    .createShow();
        } else if (dialog) {
            // With dialog false nothing is shown when no update applies. With dialog true a toast
            // reports that the app is already current.
            UiUtil.init().toast(App.getInstance(), "当前版本已经是最新版本");
        }
    }

    /**
     * Returns true only when the archive parses, carries at least one signature, has this app's
     * package name, and its signature set equals the installed app's set.
     */
    private static boolean matchesInstalledSignature(Activity activity, File file) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Sets make the comparison ignore order and duplicates, so signatures [A, B] match [B,
            // A], but [A] does not match [A, B].
            return installed.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // A missing installed package is reported as a mismatch instead of being thrown.
            return false;
        }
    }

    public UpdateAPP() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is versionCode, versionName, downloadUrl, then forceUpdate as one byte. The
        // constructor reads them back in the same order.
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.downloadUrl);
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
    }

    protected UpdateAPP(Parcel in) {
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.downloadUrl = in.readString();
        this.forceUpdate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UpdateAPP> CREATOR = new Parcelable.Creator<UpdateAPP>() {
        @Override
        public UpdateAPP createFromParcel(Parcel source) {
            return new UpdateAPP(source);
        }

        @Override
        public UpdateAPP[] newArray(int size) {
            return new UpdateAPP[size];
        }
    };
}
