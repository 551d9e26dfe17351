/*
 * Shows a field task as a list row with its date, farmer name, task type and growth-stage icon, in
 * two ways. One is a RecyclerView holder whose fields are injected by the generated binder. The
 * other is the static get, which inflates the same layout and looks the views up itself. Both fill
 * the views the same way and share setIcon. A click opens either the task submit screen or the
 * task detail screen with the task's log id: the holder decides by the item's status, while get
 * decides by its type argument.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemNongWu extends BaseViewHolder<FieldTask> {

    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_time)
    TextView  tv_time;
    @Bind(R.id.tv_type)
    TextView  tv_type;
    @Bind(R.id.tv_name)
    TextView  tv_name;

    public ItemNongWu(Activity actionActivity, Object actionTag) {
        super(View.inflate(actionActivity, R.layout.item_nongwu, null));
        this.actionActivity = actionActivity;
        this.actionTag = actionTag;
        // Full width, with a fixed height of 48 scaled by the holder's dp factor.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is set only by initView, so a click before the first bind does nothing.
                if (item != null) {
                    // A task whose status is inHand goes to the submit screen, and any other
                    // status opens the detail screen.
                    if (StringUtils.equals(item.status, "inHand")) {
                        ActivityUtil.init().goFieldTaskSubmit(ItemNongWu.this.actionActivity, ItemNongWu.this.item.taskLogId);
                    } else {
                        ActivityUtil.init().goFieldTaskDetail(ItemNongWu.this.actionActivity, ItemNongWu.this.item.taskLogId);
                    }
                }
            }
        });
    }

    private FieldTask item;

    @Override
    public void initView(FieldTask item, int index) {
        // Delegates with type 0, which the three-argument form does not use anyway.
        initView(item, index, 0);
    }

    /**
     * Fills the name, time, type and icon views from the item, and type is not read. A null item
     * leaves the views with whatever the layout or an earlier bind left in them.
     */
    public void initView(FieldTask item, int index, int type) {
        this.item = item;
        if (this.item != null) {
            // The MM.dd pattern gives only month and day, with no year.
            tv_time.setText(DateUtils.getSelf().getTimeStr(item.createDate, "MM.dd"));
            tv_name.setText(item.farmerName);
            tv_type.setText(item.taskType);
            setIcon(item.cyele, iv_icon);
        }
    }

    /**
     * index and lastSize are not read. The item is stored as the view's tag and read back when the
     * row is clicked. type 0 opens the submit screen, 1 opens the detail screen, and any other
     * value makes the click do nothing. A null item returns the bare inflated layout with no text
     * and no listener.
     */
    public static View get(Context context, final FieldTask item, int index, int lastSize, final int type) {
        View view = View.inflate(context, R.layout.item_nongwu, null);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        if (item != null) {
            tv_time.setText(DateUtils.getSelf().getTimeStr(item.createDate, "MM.dd"));
            tv_name.setText(item.farmerName);
            tv_type.setText(item.taskType);
            setIcon(item.cyele, iv_icon);
            view.setTag(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is re-read on every click, so whatever is in the tag at that moment
                    // decides which task opens.
                    if (view.getTag() != null && view.getTag() instanceof FieldTask) {
                        FieldTask t = (FieldTask) view.getTag();
                        if (t != null) {
                            if (type == 0) {
                                ActivityUtil.init().goFieldTaskSubmit(ActivityUtil.init().getLast(), t.taskLogId);
                            } else if (type == 1) {
                                ActivityUtil.init().goFieldTaskDetail(ActivityUtil.init().getLast(), t.taskLogId);
                            }
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Maps a growth-stage name to a drawable. A null name becomes an empty string first, because
     * switching on a null String throws a NullPointerException. Null and unknown names keep the
     * chu_miao default, which is also the image for the first case.
     */
    private static void setIcon(String cyele, ImageView iv_icon) {
        int resId = R.drawable.chu_miao;
        switch (cyele == null ? "" : cyele) {
            case "出苗期":
                resId = R.drawable.chu_miao;
                break;
            case "叶丛繁茂期":
                resId = R.drawable.ye_cong_fan_mao;
                break;
            case "根块膨大期":
                resId = R.drawable.gen_xi_pengda;
                break;
            case "糖分积累期":
                resId = R.drawable.tang_fen_jilei;
                break;
            case "苗期":
                resId = R.drawable.miao_qi;
                break;
        }
        iv_icon.setImageResource(resId);
    }
}
