/*
 * Row holder for a notice the user has sent. Each bind shows an icon chosen by status, the title,
 * the sender name and the creation date as yyyy-MM-dd. Tapping the row opens the notice detail
 * screen with type "2", the notice and receive ids, and the status. The view is inflated once in
 * the constructor, and BaseViewHolder's initView is called with each bean to fill it.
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
import mobile.junong.admin.module.mine.AnnunicateSentBean;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemAnnunciateSent extends BaseViewHolder<AnnunicateSentBean.SendingNoticeBean> {

    @Bind(R.id.iv_annunciate_icon)
    ImageView iv_annunciate_icon;
    @Bind(R.id.tv_announcement_title)
    TextView tv_announcement_title;
    @Bind(R.id.tv_sender)
    TextView tv_sender;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.lly_annunciate)
    LinearLayout lly_annunciate;

    /**
     * Kept so the click listener can start the detail screen from this activity.
     */
    private Activity activity;

    public ItemAnnunciateSent(Activity context) {
        super(View.inflate(context, R.layout.item_fragment_annunciate_pending, null));
        activity = context;
    }

    @Override
    public void initView(final AnnunicateSentBean.SendingNoticeBean bean, int position) {
        // Any exception here is only logged.
        // The layout params and click listener below are still applied.
        try {
            iv_annunciate_icon.setImageResource(getDrawableResource(bean.getStatus()));
            tv_announcement_title.setText(bean.getTitle());
            // A null admin is shown as empty text rather than passed to setText.
            tv_sender.setText(bean.getAdmin() != null ? bean.getAdmin() : "");
            tv_date.setText(DateUtils.getSelf().getTimeStr(bean.getCreateDate(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        // The listener is replaced on every bind and captures the current bean, so a recycled row
        // opens the notice it now shows. The ids are turned into strings by concatenating them
        // with "".
        lly_annunciate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.init().goAnnunicateDetailActivity(
                        "2", bean.getNoticeId() + "", bean.getReceiveNoticeId() + "", bean.getStatus(), activity);
            }
        });
    }

    /**
     * "reject", "waitRead", "withdraw" and "success" each have their own icon. Any other status,
     * including null, gets tong_gao.
     */
    private int getDrawableResource(String flag) {
        int drawable;
        // A null flag is mapped to "", because switching on a null String throws
        // NullPointerException; "" then falls through to the default icon.
        switch (flag == null ? "" : flag) {
            case "reject":
                drawable = R.drawable.bo;
                break;
            case "waitRead":
                drawable = R.drawable.shen;
                break;
            case "withdraw":
                drawable = R.drawable.che;
                break;
            case "success":
                drawable = R.drawable.tong_guo;
                break;
            default:
                drawable = R.drawable.tong_gao;
                break;
        }
        return drawable;
    }
}
