/*
 * Binds one pending notice into a list row. initView shows a status icon, title, sender and date,
 * opens the detail screen on a row tap, and puts delete behind a confirm dialog. Delete calls
 * Http. Only on status "200" does it show a toast and fire the static onEventHappen listener,
 * which is a single slot shared by every row.
 */
package mobile.junong.admin.item.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateDetailBean;
import mobile.junong.admin.module.mine.AnnunicatePendingBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemAnnunciatePending extends BaseViewHolder<AnnunicatePendingBean.PendingNoticeBean> {
    private Activity activity;
    @Bind(R.id.iv_annunciate_icon)
    ImageView iv_annunciate_icon;
    @Bind(R.id.tv_announcement_title)
    TextView tv_announcement_title;
    @Bind(R.id.tv_sender)
    TextView tv_sender;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.lly_annunciate)
    LinearLayout lly_annunciate;
    /**
     * Static, so the listener set last applies to all rows and stays referenced until it is
     * replaced.
     */
    public static OnEventHappen onEventHappen;

    /**
     * Inflated with no parent; initView sets the RecyclerView layout params on each bind.
     */
    public ItemAnnunciatePending(Activity activity) {
        super(View.inflate(activity, R.layout.item_fragment_annunciate_pending, null));
        this.activity = activity;
    }

    @Override
    public void initView(final AnnunicatePendingBean.PendingNoticeBean bean, int position) {
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button "确定" confirms and deletes; the right button "取消" closes the
                // dialog with no action.
                new Alert.Builder(activity).setCancelable(true).setMessage("确认要删除通告?").setLeftButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAnnunicate(bean.getNoticeId() + "");
                    }
                }).setRightButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).createShow();
            }
        });
        try {
            // Unknown or null statuses get the default icon.
            int resourceId = getDrawableResource(bean.getStatus());
            iv_annunciate_icon.setImageResource(resourceId);
            tv_announcement_title.setText(bean.getTitle());
            // A null sender shows as empty text.
            tv_sender.setText(bean.getAdmin() != null ? bean.getAdmin() : "");
            tv_date.setText(DateUtils.getSelf().getTimeStr(bean.getCreateDate(), "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        lly_annunciate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the fixed "1", the notice and receive ids as
                // strings, and the raw status.
                ActivityUtil.init().goAnnunicateDetailActivity("1", bean.getNoticeId() + "", bean.getReceiveNoticeId() + "", bean.getStatus(), activity);
            }
        });
    }

    public interface OnEventHappen {
        void callback();
    }

    /**
     * Null is mapped to "" first because a switch on a null String throws NullPointerException.
     */
    private int getDrawableResource(String status) {
        int resourceId;
        switch (status == null ? "" : status) {
            case "reject":
                resourceId = R.drawable.bo_hui;
                break;
            case "waitRead":
                resourceId = R.drawable.dai_shen;
                break;
            case "success":
                resourceId = R.drawable.tong_guo;
                break;
            default:
                resourceId = R.drawable.tong_gao;
        }
        return resourceId;
    }

    /**
     * Only a response status of exactly "200" gives feedback; any other status leaves the row
     * unchanged and shows no message.
     */
    private void deleteAnnunicate(String noticeId) {
        Http.init().deleteAnnunicate(noticeId, this, new HttpCallBack<AnnunicateDetailBean>() {
            @Override
            public void onSuccess(AnnunicateDetailBean bean) {
                super.onSuccess(bean);
                if (bean.getStatus().equals("200")) {
                    UiUtil.init().toast(activity, "删除成功");
                    if (onEventHappen != null) {
                        // Notifies whoever registered the shared listener, after the toast.
                        onEventHappen.callback();
                    }
                }
            }
        });
    }

    /**
     * Replaces the one listener for every instance; passing null turns the callback off.
     */
    public static void setOnEventHappen(OnEventHappen onEventHappen) {
        ItemAnnunciatePending.onEventHappen = onEventHappen;
    }
}
