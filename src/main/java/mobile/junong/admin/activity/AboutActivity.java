/*
 * Shows the about screen: initView binds the title bar, writes the app name from the string
 * resources and fills the version line from the package manager's record of this app.
 */
package mobile.junong.admin.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * 关于我们: the app's logo, name and version.
 */
public class AboutActivity extends BaseActivity {

    private TitleView titleView;
    private TextView aboutName;
    private TextView aboutVersion;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_about;
    }

    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.title_view);
        aboutName = (TextView) findViewById(R.id.about_name);
        aboutVersion = (TextView) findViewById(R.id.about_version);
        titleView.setTitle("关于我们");
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Action 1 is the title bar's back control; other actions are ignored.
                if (action == 1) {
                    onBackPressed();
                }
            }
        });
        aboutName.setText(getString(R.string.app_name));
        // The version comes from this package's own versionName (and versionCode); when the
        // lookup fails the line stays empty.
        String version = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (info.versionName != null) {
                // With versionName "1.2" and versionCode 5 the line reads "版本 1.2 (5)"; a null
                // versionName also leaves the line empty.
                version = String.format("版本 %s (%s)", info.versionName, info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        aboutVersion.setText(version);
    }
}
