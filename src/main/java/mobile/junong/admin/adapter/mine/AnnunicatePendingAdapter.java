/*
 * Feeds pending notice beans into a RecyclerView. Each row is an ItemAnnunciatePending built from
 * the stored activity. Binding hands the holder the bean at that position plus the position itself
 * through initView, and a null list counts as zero rows.
 */
package mobile.junong.admin.adapter.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.item.mine.ItemAnnunciatePending;
import mobile.junong.admin.module.mine.AnnunicatePendingBean;

public class AnnunicatePendingAdapter extends RecyclerView.Adapter<ItemAnnunciatePending> {
    private Activity activity;
    public List<AnnunicatePendingBean.PendingNoticeBean> list = new ArrayList<>();

    public AnnunicatePendingAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * Swaps the reference without notifying the adapter, so new rows appear only after the caller
     * triggers a refresh.
     */
    public void setList(List<AnnunicatePendingBean.PendingNoticeBean> pendingList) {
        this.list=pendingList;
    }


    @Override

    public ItemAnnunciatePending onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemAnnunciatePending(activity);
    }

    @Override
    public void onBindViewHolder(final ItemAnnunciatePending holder, final int position) {
        initHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        int result = 0;
        if (list != null && list.size() > 0) {
            result = list.size();
        }
        return result;
    }

    private void initHolder(final ItemAnnunciatePending holder, int position) {
        // Reads the list at bind time, so the holder always gets the entry for its current
        // position.
        holder.initView(list.get(position),position);
    }

}
