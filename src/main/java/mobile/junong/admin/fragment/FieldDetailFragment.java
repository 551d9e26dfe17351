/*
 * Shows the detail of one land field. initView reads a Field parcel from the arguments under
 * "detail". It writes its days text into time and hands each of its three task lists to a separate
 * FieldTaskLineView. taskCount shows the sum of the three list sizes. The bound views must exist
 * before initView runs, because it writes to them directly.
 */
package mobile.junong.admin.fragment;

import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Field;
import mobile.junong.admin.view.FieldTaskLineView;

/**
 * 土地详情
 */
public class FieldDetailFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_field_detail;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            detail = getArguments().getParcelable("detail");
        }
        // With no arguments or no parcel, nothing is filled in and the layout keeps its own text.
        if (detail != null) {
            time.setText(detail.days);
            taskWaitItems.show(detail.peedTasks);
            taskWaitConfirmItems.show(detail.inHandTasks);
            taskEndItems.show(detail.complateTasks);
            // A null list counts as zero: 2 pending tasks, a null in-hand list and 3 completed
            // tasks show "5".
            taskCount.setText(String.valueOf(
                    (detail.peedTasks != null ? detail.peedTasks.size() : 0)
                            + (detail.inHandTasks != null ? detail.inHandTasks.size() : 0)
                            + (detail.complateTasks != null ? detail.complateTasks.size() : 0)));
        }
    }

    private Field detail;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.taskCount)
    TextView taskCount;
    @Bind(R.id.task_wait_items)
    FieldTaskLineView taskWaitItems;
    @Bind(R.id.task_wait_confirm_items)
    FieldTaskLineView taskWaitConfirmItems;
    @Bind(R.id.task_end_items)
    FieldTaskLineView taskEndItems;

}
