package alnolin.lib.onecode.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A list row. The constructor binds the row's ButterKnife fields to itemView, so they are ready
 * once super(view) returns.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * The screen that shows the row, and an owner object (usually the fragment or activity that
     * made the row) passed on to requests.
     */
    public Activity actionActivity;
    public Object actionTag;
    public float dp;
    public int screenW;

    public BaseViewHolder(View itemView) {
        super(itemView);
        DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();
        dp = metrics.density;
        screenW = metrics.widthPixels;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows item, the row at position.
     */
    public abstract void initView(T item, int position);

    public void setVis(View view, boolean show) {
        if (view != null) {
            int visibility = show ? View.VISIBLE : View.GONE;
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }
}
