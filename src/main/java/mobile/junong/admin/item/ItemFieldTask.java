/*
 * Draws one field task as a 48 dp list row with its creation date as MM.dd and its name. Views
 * three, four and six are hidden when the row is first or last in the list. The holder form and
 * the static get use the same layout and the same rules. The holder keeps the task in a field,
 * while get stores it in the view tag. A tap opens the submit screen when the status equals
 * "inHand" and the detail screen otherwise, both keyed by the task id.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemFieldTask extends BaseViewHolder<FieldTask> {

    @Bind(R.id.item_one)
    TextView one;
    @Bind(R.id.item_three)
    TextView three;
    @Bind(R.id.item_four)
    TextView four;
    @Bind(R.id.item_five)
    TextView five;
    @Bind(R.id.item_six)
    TextView six;

    private FieldTask item;

    public ItemFieldTask(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_field_task, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        // A fixed height of 48 dp, so on a density-3 screen each row is 144 px tall whatever its
        // text.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is null before the first bind, so such taps are ignored.
                if (item != null) {
                    if (StringUtils.equals(item.status, "inHand")) {
                        ActivityUtil.init().goFieldTaskSubmit(actionActivity, item.id);
                    } else {
                        ActivityUtil.init().goFieldTaskDetail(actionActivity, item.id);
                    }
                }
            }
        });
    }

    @Override
    public void initView(FieldTask t, int index) {
        // count 0 makes count - 1 equal -1, which no index matches. So four and six stay visible
        // here, and only three reacts to the position.
        initView(t, index, 0);
    }

    public void initView(FieldTask t, int index, int count) {
        this.item = t;
        // A null task changes nothing, so a recycled holder keeps its previous row's text and
        // visibility.
        if (item != null) {
            one.setText(DateUtils.getSelf().getTimeStr(t.createDate, "MM.dd"));

            // With count 5, index 0 hides three, index 4 hides four and six, and index 2 shows all
            // of them.
            three.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
            four.setVisibility(index == (count - 1) ? View.INVISIBLE : View.VISIBLE);
            // six copies four's state, so it must be set after four.
            six.setVisibility(four.getVisibility());

            five.setText(t.name);
        }
    }

    public static View get(Context c, FieldTask t, int index, int count) {
        // Unlike the holder path, this always returns a view. For a null task it is an empty row
        // without a click listener.
        View v = View.inflate(c, R.layout.app_item_field_task, null);

        TextView one = (TextView) v.findViewById(R.id.item_one);
        TextView three = (TextView) v.findViewById(R.id.item_three);
        TextView four = (TextView) v.findViewById(R.id.item_four);
        TextView five = (TextView) v.findViewById(R.id.item_five);
        TextView six = (TextView) v.findViewById(R.id.item_six);

        if (t != null) {
            one.setText(DateUtils.getSelf().getTimeStr(t.createDate, "MM.dd"));

            three.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
            four.setVisibility(index == (count - 1) ? View.INVISIBLE : View.VISIBLE);
            six.setVisibility(four.getVisibility());

            five.setText(t.name);

            v.setTag(t);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null && view.getTag() instanceof FieldTask) {
                        FieldTask t = (FieldTask) view.getTag();
                        if (t != null) {
                            if (StringUtils.equals(t.status, "inHand")) {
                                // No holder activity exists here, so the activity from
                                // ActivityUtil's getLast starts the next screen.
                                ActivityUtil.init().goFieldTaskSubmit(ActivityUtil.init().getLast(), t.id);
                            } else {
                                ActivityUtil.init().goFieldTaskDetail(ActivityUtil.init().getLast(), t.id);
                            }
                        }
                    }
                }
            });
        }

        return v;
    }

}
