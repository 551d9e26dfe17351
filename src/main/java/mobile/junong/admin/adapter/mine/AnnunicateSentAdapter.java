/*
 * Feeds sent notice beans into a RecyclerView. Each row is an ItemAnnunciateSent built from the
 * stored activity. Binding passes the bean at that position and the position to the holder's
 * initView, and a null list gives zero rows.
 */
package mobile.junong.admin.adapter.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.item.mine.ItemAnnunciateSent;
import mobile.junong.admin.module.mine.AnnunicateSentBean;

public class AnnunicateSentAdapter extends RecyclerView.Adapter<ItemAnnunciateSent> {
    private Activity activity;
    public List<AnnunicateSentBean.SendingNoticeBean> list = new ArrayList<>();

    public AnnunicateSentAdapter(Activity activity) {
        this.activity = activity;

    }

    /**
     * Replaces the list reference without notifying the adapter, so rows change only after the
     * caller requests a refresh.
     */
    public void setList(List<AnnunicateSentBean.SendingNoticeBean> pendingList) {
        this.list=pendingList;
    }


    @Override
    public ItemAnnunciateSent onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemAnnunciateSent(activity);
    }

    @Override
    public void onBindViewHolder(final ItemAnnunciateSent holder, final int position) {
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

    private void initHolder(final ItemAnnunciateSent holder, int position) {
        // The bean is read at bind time, so a recycled holder shows the entry for its new
        // position.
        holder.initView(list.get(position),position);
    }

}
