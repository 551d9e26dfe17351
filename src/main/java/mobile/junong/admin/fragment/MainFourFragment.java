/*
 * Shows the home task page: a title bar, a contract count, a task count and a list of pending
 * field tasks. initView sends title action 2 to the contract list screen and posts a first load
 * when the list is empty. Tapping the contract layout opens the same screen. loadData makes one
 * mainFour request, fills both counts from the JSON, parses taskLogList into rows and then shows
 * the row count in the header. initHolder passes each ItemFieldTask its position and the list
 * size.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemFieldTask;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * 主页任务列表
 */
public class MainFourFragment extends RefreshBaseFragment<FieldTask> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_main_four;
    }

    @Override
    public void initView() {
        // Only action 2 is handled, and every other action is ignored.
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // 标题栏右侧按钮
                if (action == 2) {
                    ActivityUtil.init().goContractList(getActivity());
                }
            }
        });
        // Loads automatically only while no tasks are held.
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    @Bind(R.id.title_view)
    TitleView titleView;

    @Bind(R.id.title_data_count)
    TextView dataCount;

    @Bind(R.id.heTongCount)
    TextView heTongCount;

    @Bind(R.id.taskCount)
    TextView taskCount;

    @OnClick(R.id.heTongCountLay)
    void heTongCountLay() {
        // 合同列表
        ActivityUtil.init().goContractList(getActivity());
    }

    @OnClick(R.id.taskCountLay)
    void taskCountLay() {
    }


    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        Http.init().mainFour(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // 数据
                heTongCount.setText(jsonObject != null && jsonObject.get("contractTotal") != null
                        ? jsonObject.getString("contractTotal") : "0");
                // The count is formatted as done/total, so taskTotal 3 and taskAllTotal 10 show
                // "3/10". A null response shows "0".
                taskCount.setText(jsonObject != null ?
                        String.format("%s/%s", jsonObject.getString("taskTotal"), jsonObject.getString("taskAllTotal")) : "0");
                // A missing taskLogList gives null data, which onDataSuccess receives with status
                // HIDE.
                List<FieldTask> data = jsonObject != null && jsonObject.get("taskLogList") != null
                        ? BaseModule.parseArray(jsonObject.getString("taskLogList"), FieldTask.class) : null;
                onDataSuccess(data, SYSTEN_STATUS.HIDE, false);
                // Set after onDataSuccess so that list.size() is read once this response has been
                // handled. For example, 4 tasks show "待处理任务(4)".
                dataCount.setText(String.format("待处理任务(%s)", list.size()));

            }

            @Override
            public void onCache(JSONObject jsonObject) {
                super.onCache(jsonObject);
                // Cached JSON is not used: onDataSuccess gets null with API_ERROR, and the count
                // labels keep their earlier text.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }
        });
    }

    @Override
    protected BaseViewHolder<FieldTask> getItem(int viewType) {
        return new ItemFieldTask(getActivity(), this);
    }

    @Override
    protected void initHolder(BaseViewHolder<FieldTask> viewHolder, int position) {
        // A null holder, or any holder that is not an ItemFieldTask, uses the base binding. Task
        // rows use ItemFieldTask.initView, which takes the row's position and the total row count
        // in addition to the item.
        if (viewHolder == null || !(viewHolder instanceof ItemFieldTask)) {
            super.initHolder(viewHolder, position);
        } else {
            ItemFieldTask ir = (ItemFieldTask) viewHolder;
            ir.initView(list.get(position), position, list.size());
        }
    }
}
