/*
 * Shows field tasks in three groups, each in its own FieldTaskLineView, inside a pull-to-refresh
 * scroll view. initView hides the title bar, registers the fragment as refresh listener and posts
 * a first load showing the loading status. A refresh, whether pulled or retried through reLoad,
 * calls the field-task service and passes the result to show. show stores the result, stops the
 * spinner, sets the status and fills all three groups.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.R;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.FieldTaskLineView;

///田间任务页面
public class PlantingTaskFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
    @Bind(R.id.title_view)
    LinearLayout        titleView;
    @Bind(R.id.refresh_view)
    ScrollView          refreshView;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView   refreshViewLayout;
    @Bind(R.id.system_status)
    LinearLayout        systemStatus;
    @Bind(R.id.task_one_items)
    FieldTaskLineView taskOneItems;
    @Bind(R.id.task_three_items)
    FieldTaskLineView taskThreeItems;
    @Bind(R.id.task_two_items)
    FieldTaskLineView taskTwoItems;

    /**
     * Last result passed to show, or null after a cached response.
     */
    private JSONObject json;

    @Override public int getLayoutId() {
        return R.layout.app_fragment_main_tian_jian_ren_wu;
    }

    @Override public void initView() {
        // Posting defers the loading status and first request to the content view's message queue,
        // after initView returns.
        titleView.setVisibility(View.GONE);
        refreshViewLayout.setOnRefreshListener(this);
        contentView.post(new Runnable() {
            @Override public void run() {
                showSystemStatus(SYSTEN_STATUS.LOADING);
                onRefresh();
            }
        });
    }

    /////http
    @Override public void onRefresh() {
        Http.init().fieldTasks(this,new HttpCallBack<JSONObject>() {
            @Override public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                show(data);
            }

            // The cached payload is discarded; show(null) passes null to all three groups and
            // shows the error status.
            @Override public void onCache(JSONObject data) {
                super.onCache(data);
                show(null);
            }
        });
    }

    /**
     * Refresh-state changes are ignored; only onRefresh starts a request.
     */
    @Override public void onRefreshStauts(int stauts) {

    }

    private void show(JSONObject data) {
        json = data;
        // The spinner is stopped for both live and cached results.
        refreshViewLayout.setRefreshing(false);
        showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
        // taskOneItems takes "taskLogPeedingList", taskTwoItems "taskLogInHandList" and
        // taskThreeItems "taskLogCompleteList"; a missing key or a null result passes null to that
        // view.
        taskOneItems.show(
                json != null && json.get("taskLogPeedingList") != null ? BaseModule.parseArray(
                        json.getString("taskLogPeedingList"), FieldTask.class) : null);
        taskTwoItems.show(
                json != null && json.get("taskLogInHandList") != null ? BaseModule.parseArray(
                        json.getString("taskLogInHandList"), FieldTask.class) : null);
        taskThreeItems.show(
                json != null && json.get("taskLogCompleteList") != null ? BaseModule.parseArray(
                        json.getString("taskLogCompleteList"), FieldTask.class) : null);
    }

    @Override protected void reLoad(SYSTEN_STATUS flag) {
        // Only the error status retries; any other status does nothing here.
        if (flag == SYSTEN_STATUS.API_ERROR)
            onRefresh();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
