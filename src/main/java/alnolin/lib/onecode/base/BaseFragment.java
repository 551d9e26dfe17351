package alnolin.lib.onecode.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.simple.eventbus.EventBus;

import alnolin.lib.onecode.utils.Clog;
import butterknife.ButterKnife;
import mobile.junong.admin.R;

/**
 * Base of the app's fragments. onCreateView inflates {@link #getLayoutId()} into
 * {@link #contentView}, binds the ButterKnife fields and then calls {@link #initView()}; this
 * happens again each time the view is recreated. The fragment is registered with the event bus
 * from onCreate to onDestroy.
 */
public abstract class BaseFragment extends Fragment implements IBase {
    public float dp;
    public int screenW;
    /**
     * The root view inflated from getLayoutId(); null before onCreateView.
     */
    public View contentView;

    private SameLinHelper sameLinHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        dp = metrics.density;
        screenW = metrics.widthPixels;
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        sameLinHelper = null;
        ButterKnife.bind(this, contentView);
        onViewsBound();
        initView();
        return contentView;
    }

    /**
     * Runs after binding and before initView; the refresh base sets its list up here.
     */
    void onViewsBound() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Clog.i(getPageName() + " onResume");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findV(View parent, int id) {
        return parent == null ? null : (V) parent.findViewById(id);
    }

    /**
     * Same as BaseActivity.showSystemStatus, inside this fragment's @id/system_status.
     */
    public void showSystemStatus(SYSTEN_STATUS status) {
        if (contentView == null || getActivity() == null) {
            return;
        }
        if (sameLinHelper == null) {
            View v = contentView.findViewById(R.id.system_status);
            LinearLayout layout = v instanceof LinearLayout ? (LinearLayout) v : null;
            sameLinHelper = new SameLinHelper(getActivity(), layout, new SameLinHelper.Load() {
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
}
