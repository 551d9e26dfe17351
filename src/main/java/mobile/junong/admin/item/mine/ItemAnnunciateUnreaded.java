/*
 * Row holder for a received notice in a list. The type passed to the constructor chooses between
 * two icons. Each bind sets the title, the sender and the receive date as yyyy-MM-dd. Tapping the
 * row opens the notice detail screen with type "0". Any exception while filling the views is
 * printed, and the layout params and click listener are still applied afterwards.
 */
package mobile.junong.admin.item.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateUnReadeBean;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemAnnunciateUnreaded extends BaseViewHolder<AnnunicateUnReadeBean.UnreadNoticesBean> {

    @Bind(R.id.tv_announcement_title)
    TextView tv_announcement_title;
    @Bind(R.id.tv_sender)
    TextView tv_sender;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.lly_annunciate)
    LinearLayout lly_annunciate;
    @Bind(R.id.iv_annunciate_icon)
    ImageView iv_annunciate_icon;

    private Activity activity;
    /**
     * Fixed for the holder's lifetime: "0" selects the wei_du icon, and any other value, including
     * null, selects yi_du.
     */
    private String type;

    public ItemAnnunciateUnreaded(Activity context, String type) {
        super(View.inflate(context, R.layout.item_fragment_annunciate_unreade, null));
        activity = context;
        this.type = type;
    }

    @Override
    public void initView(final AnnunicateUnReadeBean.UnreadNoticesBean bean, int position) {
        try {
            // Calling equals on the literal keeps this check free of NullPointerException when
            // type is null.
            if ("0".equals(type)) {
                iv_annunciate_icon.setImageResource(R.drawable.wei_du);
            } else {
                iv_annunciate_icon.setImageResource(R.drawable.yi_du);
            }
            tv_announcement_title.setText(bean.getTitle());
            tv_sender.setText(bean.getAdmin() != null ? bean.getAdmin() : "");
            // The date comes from getReceiveDate, whereas the sent-notice row uses the creation
            // date.
            tv_date.setText(DateUtils.getSelf().getTimeStr(bean.getReceiveDate(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        lly_annunciate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is passed whatever the holder's type is, and the ids are turned into strings
                // by concatenation.
                ActivityUtil.init().goAnnunicateDetailActivity(
                        "0", bean.getNoticeId() + "", bean.getReceiveNoticeId() + "", bean.getStatus(), activity);
            }
        });
    }
}
