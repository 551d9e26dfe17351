/*
 * Provides the shared base for screens built on a view–presenter pair. onCreate sets the layout,
 * colours the status bar, creates the presenter and attaches this activity to it as V, binds
 * views, then runs the subclass hooks in a fixed order ending with callingAPI. A status container
 * in the layout can switch between hidden and an empty-data or error image, and tapping the image
 * calls onRefreshData. One progress dialog is kept per activity and shown only while isRunning,
 * which is set in onCreate and onResume and cleared in onPause.
 */
package mobile.junong.admin.baseUI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.MyStatusBarUtil;

/**
 * activity基类
 */
public abstract class BaseActivity<V, P extends BasePreserent<V>> extends FragmentActivity {

    /**
     * Set to this in onCreate after the presenter is attached; the dialog helpers build the dialog
     * with it and cast it to Activity, so they need onCreate to have run.
     */
    protected Context mContext;
    /**
     * mPresenter 销毁时需解绑，防止内存泄露
     */
    protected P mPresenter;
    /**
     * 提供Vie的布局id
     *
     * @return 布局id
     */
    protected abstract int provideContentViewId();

    /**
     * 实例化P层
     *
     * @return P
     */
    protected abstract P creatPresenter();

    /**
     * 初始化view之前的数据
     */
    protected abstract void initDataBeforeinitView();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化view后的相关数据，如,设置值，使用bundle来传递过来的值
     */
    protected abstract void initDataAfterinitView();

    /**
     * 调用接口
     */
    protected abstract void callingAPI();

    /**
     * True from onCreate or onResume until onPause; showMyDialog checks it so no dialog is shown
     * while the activity is paused.
     */
    private boolean isRunning;
    private ProgressDialog pDialog;
    /**
     * Bundle given to onCreate, stored before the init hooks so subclasses can read it there; it
     * is null on a first launch.
     */
    protected Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A NullPointerException from setting the layout is printed and swallowed, so the later
        // setup steps still run.
        try {
            setContentView(provideContentViewId());
        } catch (NullPointerException e) {
            e.printStackTrace();
            System.out.println("布局文件丢失");
        }
        isRunning = true;
        this.savedInstanceState = savedInstanceState;
        MyStatusBarUtil.setStatusColor(this, ContextCompat.getColor(this, R.color.status_bar_color));
        // When creatPresenter returns null, mPresenter stays null and onDestroy skips detaching;
        // otherwise this activity is handed over as the presenter's V.
        if (creatPresenter() != null) {
            mPresenter = creatPresenter();
            mPresenter.attachView((V) this);
        }
        mContext = this;
        // Binding follows setContentView so the bound views exist, and precedes the hooks so they
        // can use them.
        ButterKnife.bind(this);

        // Hooks run in this order: data before views, views, data after views, then the network
        // call.
        initDataBeforeinitView();
        initView();
        initDataAfterinitView();
        callingAPI();
        // swipeRefreshLayout is never assigned in this class, so the spinner is coloured only if a
        // hook assigned it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.status_bar_color);

        }
    }

    /**
     * Status codes for showStatusImage; only 2, 3 and 4 map to a drawable.
     */
    protected final int SYSTEM_STATUS_HIDE = 0;// 显示正常视图  隐藏系统提示视图
    protected final int SYSTEM_STATUS_LOADING = 1;  // 提示玩家系统正在更新中，请稍后操作
    protected final int SYSTEM_STATUS_NULL_DATA = 2;// 提示玩家用户空数据
    protected final int SYSTEM_STATUS_NET_ERROR = 3;// 提示玩家用户无网络
    protected final int SYSTEM_STATUS_API_ERROR = 4;// 提示玩家用户服务器出现故障

    private int getNothingRes() {
        return R.drawable.onecode_default_icon_nothing;
    }

    private int getInterNetErrorRes() {
        return R.drawable.onecode_default_icon_internet;
    }

    private int getStatusIconApi() {
        return R.drawable.onecode_default_icon_internet;
    }

    /**
     * 显示系统状态图
     *
     * @param status
     */
    protected void showStatusImage(int status) {
        // The container is looked up once and then cached; if the layout has no such view, every
        // call returns without effect.
        if (lly_system_status == null) {
            if (findViewById(R.id.lly_system_status) != null) {
                lly_system_status = (LinearLayout) findViewById(R.id.lly_system_status);

            } else {
                return;
            }
        }
        // Status 0 only hides the container; the old image stays inside it until the next non-zero
        // status.
        if (status == 0) {
            setVisiblity(lly_system_status, View.GONE);
            return;
        }
        // Clearing old children keeps exactly one image in the container after repeated calls.
        if (lly_system_status != null) {
            if (lly_system_status.getChildCount() > 0)
                lly_system_status.removeAllViews();
        }
        ImageView ivStatus = new ImageView(lly_system_status.getContext());
        lly_system_status.setTag(status);

        // Example: 3 gives the internet icon, 2 the nothing icon and 4 the internet icon again; 1
        // or any other value passes 0, which sets no drawable and leaves an empty but clickable
        // area.
        ivStatus.setImageResource(status == SYSTEM_STATUS_NET_ERROR ? getInterNetErrorRes()
                : status == SYSTEM_STATUS_NULL_DATA ? getNothingRes()
                : status == SYSTEM_STATUS_API_ERROR ? getStatusIconApi() : 0);
        ivStatus.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A tap on the image ends in onRefreshData, letting the subclass reload.
        ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {// 点击刷新
                    if (StringUtils.isNotEmpty(v.getTag().toString())) {
                        Integer.parseInt(v.getTag().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onRefreshData();
            }
        });
        lly_system_status.addView(ivStatus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setVisiblity(lly_system_status, View.VISIBLE);
    }

    /**
     * 点击状态图后刷新数据
     */
    protected abstract void onRefreshData();


    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;

    }

    protected SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout lly_system_status;

    /**
     * Enabling or disabling pull-to-refresh does nothing when no refresh layout was assigned.
     */
    protected void setRefreshAble() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    protected void setRefreshUnable() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * colorInt goes to setColorSchemeResources, so it must be a colour resource id; any exception
     * is printed and ignored.
     */
    protected void setSwipeRefreshLayout(int colorInt) {
        if (swipeRefreshLayout != null)
            try {
                swipeRefreshLayout.setColorSchemeResources(colorInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    /**
     * Detaching lets the presenter stop referring to this activity, and dismissing the dialog
     * keeps its window from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    /**
     * Builds the dialog on first use and afterwards only updates its message; back cancels it,
     * touching outside does not. It is not shown until showMyDialog is called.
     */
    public void creatMyDialog(String message) {
        if (pDialog == null) {
            pDialog = new ProgressDialog(mContext);
        }
        pDialog.setMessage(message);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(true);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    /**
     * Hides without releasing, so showMyDialog can bring back the same dialog.
     */
    public void hideMyDialog() {
        if (pDialog != null) {
            pDialog.hide();
        }
    }

    public void showMyDialog() {
        try {
            // Shows only if creatMyDialog has run, the activity is not finishing and it is not
            // paused; a BadTokenException is printed instead of propagating.
            if (!((Activity) mContext).isFinishing() && pDialog != null && isRunning) {
                pDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and drops the dialog so the next creatMyDialog builds a new one; any exception is
     * ignored.
     */
    public void destoryMyDialog() {
        try {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }
        } catch (Exception e) {
        }
    }


    /**
     * 显示视图
     */
    private void setVisiblity(View v, int vis) {
        // Null views are skipped, and visibility is written only when it changes.
        if (v != null) {
            if (v.getVisibility() != vis) {
                v.setVisibility(vis);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish follows the default back handling, then the exit slide animation is applied.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.toleft, R.anim.infright);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Each start from this screen slides in from the right.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Starting for a result uses the same animation pair as back navigation.
        overridePendingTransition(R.anim.toleft, R.anim.infright);
    }
}
