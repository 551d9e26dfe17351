/*
 * Shows one status view in a LinearLayout: a 45dp loading view, a tappable status icon, or nothing
 * when hidden. The constructor inflates the loading view once and keeps it for reuse. Each
 * showSystemStatus call clears the layout before adding that view, so only one is shown at a time.
 * Tapping the icon passes the status it stores in its tag to the Load callback.
 */
package alnolin.lib.onecode.base;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import mobile.junong.admin.R;

public class SameLinHelper {
    /*图标*/
    public int getStatusIconNothing = R.drawable.onecode_default_icon_nothing;
    public int getStatusIconNet = R.drawable.onecode_default_icon_internet;
    public int getStatusIconApi = R.drawable.onecode_default_icon_internet;

    public LinearLayout system_status_layout;//系统的状态图标布局

    /*loading相关定义*/
    public View childView;//系统加载状态
    public LinearLayout.LayoutParams layoutParams;//视图的宽高

    public SameLinHelper(Context context, LinearLayout system_status_layout, Load load) {
        childView = View.inflate(context, R.layout.onecode_layout_loading_small, null);
        float dp = context.getResources().getDisplayMetrics().density;
        // The size is in pixels scaled by density: at density 2.0 the view is 90 by 90.
        layoutParams = new LinearLayout.LayoutParams((int) (45 * dp), (int) (45 * dp));
        this.load = load;
        this.system_status_layout = system_status_layout;
    }

    /**
     * May be null, in which case taps on the status icon do nothing.
     */
    public Load load;

    /**
     * 显示一个提示信息
     *
     * @param status
     */
    public void showSystemStatus(SYSTEN_STATUS status) {
        // HIDE and LOADING also end up here, but the two-argument overload ignores the icon for
        // them.
        int icon = getStatusIconNothing;
        if (status == SYSTEN_STATUS.NULL_DATA) {
            icon = getStatusIconNothing;
        } else if (status == SYSTEN_STATUS.NET_ERROR) {
            icon = getStatusIconNet;
        } else if (status == SYSTEN_STATUS.API_ERROR) {
            icon = getStatusIconApi;
        }
        showSystemStatus(status, icon);
    }

    /**
     * 显示一个提示信息
     *
     * @param status
     */
    public void showSystemStatus(SYSTEN_STATUS status, @DrawableRes int iconId) {
        // A null layout makes this a no-op.
        if (system_status_layout != null) {
            /*先判断是否保存自定义控件，有的话，就要删除里面所有的View*/
            if (system_status_layout.getChildCount() > 0) {
                // This also detaches the reused childView, so adding it again on the next LOADING
                // call does not fail because it already has a parent.
                system_status_layout.removeAllViews();
            }
            /*更改显示的控件内容*/
            if (status == SYSTEN_STATUS.HIDE) {
                system_status_layout.setVisibility(View.GONE);
            } else if (status == SYSTEN_STATUS.LOADING) {
                system_status_layout.addView(childView, layoutParams);
                system_status_layout.setVisibility(View.VISIBLE);
            } else {
                ImageView system_status_icon = new ImageView(system_status_layout.getContext());
                // The click handler reads this tag, so each icon reports the status it was created
                // with.
                system_status_icon.setTag(status);
                // A resource id of 0 falls back to the nothing icon.
                system_status_icon.setImageResource(iconId == 0 ? getStatusIconNothing : iconId);
                system_status_icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                system_status_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SYSTEN_STATUS status = SYSTEN_STATUS.NULL_DATA;
                        status = (SYSTEN_STATUS) v.getTag();
                        if (load != null)
                            if (status != null) {
                                load.IreLoad(status);
                            } else {
                                load.IreLoad(SYSTEN_STATUS.NULL_DATA);
                            }
                    }
                });
                system_status_layout.addView(system_status_icon);
                system_status_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface Load {
        void IreLoad(SYSTEN_STATUS status);
    }
}
