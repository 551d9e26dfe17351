/*
 * Splash screen that shows a start image and, after a three-second delay, opens the main screen
 * when App reports a logged-in user or the login screen otherwise, finishing itself either way.
 * initView loads the image, schedules the delayed runnable, attempts the IM login and calls
 * ActivityUtil's enterApp, in that order. The runnable is shared with onDestroy, which removes it
 * so a splash destroyed before the delay ends does not navigate.
 */
package mobile.junong.admin.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.ImageShow;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.im.ImManager;
import mobile.junong.admin.utils.ActivityUtil;

public class AppStartActivity extends BaseActivity {
	@Bind(R.id.app_start_img)
	SimpleDraweeView appStartImg;
	private Handler handler = new Handler();
	/**
	 * Any exception while checking login state or opening the main screen falls back to opening
	 * the login screen and finishing.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				Clog.e("opov2222er");
				if (App.getInstance().isLogin()) {
					ActivityUtil.init().goMain(AppStartActivity.this);
					finish();
				} else {
					ActivityUtil.init().goLogin(AppStartActivity.this);
					finish();
				}
			} catch (Exception e) {
				ActivityUtil.init().goLogin(AppStartActivity.this);
				finish();
			}
		}
	};
	/**
	 * IM login runs only when a user is stored (its IM id, as at login). Failures are only logged, so
	 * startup continues.
	 */
	@RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
	void loginIm(){
		try {
			String memberId= ImManager.getUserId();
            if(!memberId.isEmpty()){
                ImManager.login(getApplication(),memberId);
            }

		}catch (Exception e){
			Log.i("ActivityLife","--" +e.getMessage());
		}
	}
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * Empty body, so back presses are ignored while the splash is shown.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_app_start;
	}

	@Override
	public void initView() {
		ImageShow.loadRes(appStartImg, R.drawable.app_start_img);
		// Delay is 3000 ms; onDestroy removes this callback if the activity goes away first.
		handler.postDelayed(runnable, 3000);
		loginIm();
		ActivityUtil.init().enterApp();
		Clog.e("opover111");
	}
}
