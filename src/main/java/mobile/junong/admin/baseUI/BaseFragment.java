/*
 * Gives fragments the activity base's presenter, status-image, pull-to-refresh and progress-dialog
 * support, spread over the fragment lifecycle. onAttach stores the context and runs
 * initDataBeforeView, onCreate creates and attaches the presenter, and onCreateView inflates the
 * layout, binds it and runs initView then operateDataAfterView. isRunning is set in onCreate and
 * onResume and cleared in onPause, and showMyDialog checks it. The status image works on views
 * inside the inflated layout, so it needs the fragment's view to exist.
 */
package mobile.junong.admin.baseUI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;

public abstract class BaseFragment<V, P extends BasePreserent<V>> extends Fragment {

    /**
     * Context from onAttach, left for subclasses; the dialog here is built on getActivity()
     * instead.
     */
    protected Context mContext;

    protected P mPresenter;

    /**
     * 子类提供布局ID
     *
     * @return
     */
    protected abstract int createViewLayoutId();

    /**
     * 创建Presenter
     *
     * @return
     */
    protected abstract P createPresenter();

    /**
     * 开始加载数据
     */
    protected abstract void operateDataAfterView();

    /**
     * 初始化view
     *
     * @param rootView
     * @param savedInstanceState
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 其他数据前的初始
     */
    protected abstract void initDataBeforeView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // This hook runs before onCreate, so mPresenter is still null and no view exists yet.
        initDataBeforeView();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;

    }

    private boolean isRunning;
    private ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so one presenter serves every view this
        // fragment instance inflates until onDestroy detaches it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Marks the fragment active before it resumes; onPause clears it again.
        isRunning = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;
        // A layout id of 0 leaves rootView null; it is still passed to bind and initView and is
        // returned, giving a fragment with no view.
        if (createViewLayoutId() != 0) {
            rootView = inflater.inflate(createViewLayoutId(), container, false);
        }
        // Binding precedes initView so bound fields are ready, and operateDataAfterView runs last,
        // after the views are set up.
        ButterKnife.bind(this, rootView);
        initView(rootView, savedInstanceState);
        operateDataAfterView();
        // Colours the spinner only if initView or operateDataAfterView assigned
        // swipeRefreshLayout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.status_bar_color);

        }
        return rootView;
    }

    /**
     * Same status codes as the activity base; only 2, 3 and 4 map to a drawable.
     */
    protected final int SYSTEM_STATUS_HIDE = 0;// 显示正常视图  隐藏系统提示视图
    protected final int SYSTEM_STATUS_LOADING = 1; // 提示玩家系统正在更新中，请稍后操作
    protected final int SYSTEM_STATUS_NULL_DATA = 2;// 提示玩家用户空数据
    protected final int SYSTEM_STATUS_NET_ERROR = 3;// 提示玩家用户无网络
    protected final int SYSTEM_STATUS_API_ERROR = 4;// 提示玩家用户服务器出现故障
    protected SwipeRefreshLayout swipeRefreshLayout;


    private LinearLayout lly_system_status;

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
        // getView() is non-null only while the fragment's view exists, so this method is meant for
        // that period; the container found here is cached.
        if (lly_system_status == null) {
            if (getView().findViewById(R.id.lly_system_status) != null) {
                lly_system_status = (LinearLayout) getView().findViewById(R.id.lly_system_status);

            } else {
                return;
            }
        }
        // Status 0 hides the container and keeps its old image.
        if (status == 0) {
            setVisiblity(lly_system_status, View.GONE);
            return;
        }
        if (lly_system_status != null) {
            if (lly_system_status.getChildCount() > 0)
                lly_system_status.removeAllViews();
        }
        ImageView ivStatus = new ImageView(lly_system_status.getContext());
        lly_system_status.setTag(status);

        // Example: 3 and 4 both give the internet icon, 2 the nothing icon; 1 or another value
        // passes 0, which sets no drawable but leaves the tap target.
        ivStatus.setImageResource(status == SYSTEM_STATUS_NET_ERROR ? getInterNetErrorRes()
                : status == SYSTEM_STATUS_NULL_DATA ? getNothingRes()
                : status == SYSTEM_STATUS_API_ERROR ? getStatusIconApi() : 0);
        ivStatus.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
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
                // Any tap on the image ends in onRefreshData.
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

    protected void setRefreshAble() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Unlike the activity version, a refresh in progress is stopped before disabling, so the
     * spinner is not left running.
     */
    protected void setRefreshUnable() {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * colorInt must be a colour resource id; an exception from it is printed and ignored.
     */
    protected void setSwipeRefreshLayout(int colorInt) {
        if (swipeRefreshLayout != null) {
            try {
                swipeRefreshLayout.setColorSchemeResources(colorInt);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    /**
     * Detaches the presenter and dismisses any dialog when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    public void creatMyDialog(String message) {
        if (pDialog == null) {
            // Built on the host activity, so this must be called while the fragment is attached.
            pDialog = new ProgressDialog(getActivity());
        }
        pDialog.setMessage(message);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(true);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    public void hideMyDialog() {
        if (pDialog != null) {
            pDialog.hide();
        }
    }

    public void showMyDialog() {

        if (pDialog != null) {
            try {
                // No finishing check here, unlike the activity version: it shows only if a dialog
                // exists and the fragment is resumed, and a BadTokenException is printed.
                if (isRunning) {
                    pDialog.show();
                }
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dropping the dialog makes the next creatMyDialog build a new one; exceptions are ignored.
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
        if (v != null) {
            if (v.getVisibility() != vis) {
                v.setVisibility(vis);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Animations are applied to the host activity, so getActivity() must be non-null when
        // starting.
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.toleft, R.anim.infright);
    }

}
