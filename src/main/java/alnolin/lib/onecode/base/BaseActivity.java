package alnolin.lib.onecode.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import org.simple.eventbus.EventBus;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.DensityUtil;
import alnolin.lib.onecode.utils.UiUtil;
import butterknife.ButterKnife;
import mobile.junong.admin.R;

/**
 * Base of the app's screens. onCreate sets the layout from {@link #getLayoutId()}, binds the
 * ButterKnife fields and then calls {@link #initView()}, so subclasses may use their bound views
 * right after super.onCreate. Every screen is registered with the event bus from onCreate to
 * onDestroy, so its @Subscriber methods receive posts without registering themselves.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {
    /**
     * Pixels per dp, and the screen width in pixels.
     */
    public float dp;
    public int screenW;

    private SameLinHelper sameLinHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        dp = metrics.density;
        screenW = metrics.widthPixels;
        DensityUtil.init(this);
        EventBus.getDefault().register(this);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        ButterKnife.bind(this);
        onViewsBound();
        initView();
    }

    /**
     * Runs after binding and before initView; the refresh base sets its list up here.
     */
    void onViewsBound() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Clog.i(getPageName() + " onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Clog.i(getPageName() + " onPause");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Name of the screen in logs.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Shows a status in the layout's @id/system_status (a LinearLayout): a loading view for
     * LOADING, a tappable icon for NULL_DATA, NET_ERROR and API_ERROR, nothing for HIDE. A tap on
     * the icon calls {@link #reLoad(SYSTEN_STATUS)} with the status shown. Layouts without
     * system_status show nothing.
     */
    public void showSystemStatus(SYSTEN_STATUS status) {
        if (sameLinHelper == null) {
            View v = findViewById(R.id.system_status);
            LinearLayout layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            sameLinHelper = new SameLinHelper(this, layout, new SameLinHelper.Load() {
                @Override
                public void IreLoad(SYSTEN_STATUS status) {
                    reLoad(status);
                }
            });
        }
        sameLinHelper.showSystemStatus(status);
    }

    /**
     * Called when the user taps the status icon; subclasses reload their data here.
     */
    protected void reLoad(SYSTEN_STATUS status) {
    }

    public void setVis(View view, boolean show) {
        setVis(view, show ? View.VISIBLE : View.GONE);
    }

    public void setVis(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Closes the soft keyboard before leaving for the next screen.
     */
    @Override
    public void startActivity(Intent intent) {
        UiUtil.init().closeBroads(this);
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        UiUtil.init().closeBroads(this);
        super.startActivityForResult(intent, requestCode);
    }
}
