/*
 * Shows the field tasks of one strip for a given time in three collapsible lists. A single request
 * fills all three lists, which are split by the JSON keys fieldTaskList, fieldTaskPlantList and
 * fieldTaskWaterList. Data goes from loadData through Http.fieldTask into showData, which fills
 * the lists and their counts. loadData runs on first build, pull-to-refresh, resume, retry from an
 * error status, and on any EVENT_REFRESH event. initView reads the id and time arguments used by
 * every request, and uses AppConstants.cheakIShowforTime(time) to decide whether add buttons and
 * list editing, with deletion through deleteFieldTask, are offered.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.PlanWorkListView;

import org.simple.eventbus.Subscriber;

public class PlantWorkFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {


    /**
     * Tag under which loadData subscribes, so posting an event with this tag reloads all three
     * lists.
     */
    public static final String EVENT_REFRESH = "event.plan.work.list.refresh";  // 刷新

    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;
    @Bind(R.id.refresh_view)
    ScrollView refreshView;
    @Bind(R.id.work_list1)
    PlanWorkListView workList1;
    @Bind(R.id.work_list2)
    PlanWorkListView workList2;
    @Bind(R.id.work_list3)
    PlanWorkListView workList3;
    @Bind(R.id.tv_num_1)
    TextView tv_num_1;
    @Bind(R.id.tv_num_2)
    TextView tv_num_2;
    @Bind(R.id.tv_num_3)
    TextView tv_num_3;
    @Bind(R.id.img_more_1)
    ImageView img_more_1;
    @Bind(R.id.img_more_2)
    ImageView img_more_2;
    @Bind(R.id.img_more_3)
    ImageView img_more_3;
    @Bind(R.id.add_work1)
    FilletBtView add_work1;
    @Bind(R.id.add_work2)
    FilletBtView add_work2;
    @Bind(R.id.add_work3)
    FilletBtView add_work3;

    /**
     * id is used as the strip id both for requests and for new PlantWork items. time is the period
     * sent with every fetch. Both stay null when the fragment has no arguments.
     */
    private String id, time;
    boolean
            flg1 = false,
            flg2 = false,
            flg3 = false;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_plant_work;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            time = getArguments().getString("time");
        }
        refreshViewLayout.setOnRefreshListener(this);
        // The full loading status is shown only when all three lists are still empty, as on the
        // first build. Posting delays the request until the layout is attached. If the view is
        // rebuilt while the pull indicator is still spinning, the indicator and status overlay are
        // cleared instead.
        if (workList1.getChildCount() <= 0 && workList2.getChildCount() <= 0 && workList3.getChildCount() <= 0) {
            refreshViewLayout.post(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            });
        } else if (refreshViewLayout.isRefreshing()) {
            showSystemStatus(SYSTEN_STATUS.HIDE);
            refreshViewLayout.setRefreshing(false);
        }
        //显示按钮
        boolean flg=AppConstants.cheakIShowforTime(time)?false:true;
        if (flg){
            add_work1.setVisibility(View.VISIBLE);
            add_work2.setVisibility(View.VISIBLE);
            add_work3.setVisibility(View.VISIBLE);
            // Delete listeners are attached only in edit mode, so read-only lists never reach
            // deleteFieldTask.
            workList1.setOnDeletePlantWorkListener(new PlanWorkListView.OnDeletePlantWorkListener() {
                @Override
                public void callback(String id, String stripId) {
                    deleteFieldTask(id,stripId);
                }
            });
            workList2.setOnDeletePlantWorkListener(new PlanWorkListView.OnDeletePlantWorkListener() {
                @Override
                public void callback(String id, String stripId) {
                    deleteFieldTask(id,stripId);
                }
            });
            workList3.setOnDeletePlantWorkListener(new PlanWorkListView.OnDeletePlantWorkListener() {
                @Override
                public void callback(String id, String stripId) {
                    deleteFieldTask(id,stripId);
                }
            });
        }else{
            add_work1.setVisibility(View.GONE);
            add_work2.setVisibility(View.GONE);
            add_work3.setVisibility(View.GONE);
        }
        workList1.setIsShowEdit(flg);
        workList2.setIsShowEdit(flg);
        workList3.setIsShowEdit(flg);
        // All three lists start collapsed whatever their data; the rel header rows open them
        // through more.
        workList1.setVisibility(View.GONE);
        workList2.setVisibility(View.GONE);
        workList3.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads quietly on every resume so that items added on the add screen show up after
        // returning. On first display this runs alongside the posted loadData(true) from initView.
        loadData(false);
    }


    @OnClick({R.id.add_work1, R.id.add_work2, R.id.add_work3})
    void addWork(View v) {
        PlantWork item = new PlantWork();
        item.stripId = id;
        // The clicked button's id maps to a section number, for example add_work2 gives 2,
        // matching the section numbers passed to setData. Any other view would give 0. The new
        // PlantWork carries only the strip id.
        ActivityUtil.init().goPlanWorkAdd(
                getActivity(),
                v.getId() == R.id.add_work1 ? 1 :
                        v.getId() == R.id.add_work2 ? 2 :
                                v.getId() == R.id.add_work3 ? 3 : 0,
                item);
    }

    @Override
    public void onRefresh() {
        loadData(false);
    }

    @Subscriber(tag = EVENT_REFRESH)
    public void loadData(boolean showLoading) {
        if (showLoading)
            showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().fieldTask(time, id, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                showData(json);
            }

            @Override
            public void onCache(JSONObject data) {
                super.onCache(data);
                showData(data);
            }
        });
    }


    @OnClick({R.id.rel1, R.id.rel2, R.id.rel3})
    void more(View v) {
        // Each header row toggles only its own list. A visible list is hidden and its arrow set to
        // arrow; a hidden one is shown and its arrow set to arrow_click.
        switch (v.getId()) {
            case R.id.rel1:
                if (workList1.getVisibility() == View.VISIBLE) {
                    img_more_1.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
                    workList1.setVisibility(View.GONE);
                } else {
                    img_more_1.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));
                    workList1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rel2:
                if (workList2.getVisibility() == View.VISIBLE) {
                    img_more_2.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
                    workList2.setVisibility(View.GONE);
                } else {
                    img_more_2.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));
                    workList2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rel3:
                if (workList3.getVisibility() == View.VISIBLE) {
                    workList3.setVisibility(View.GONE);
                    img_more_3.setImageDrawable(getResources().getDrawable(R.drawable.arrow));
                } else {
                    img_more_3.setImageDrawable(getResources().getDrawable(R.drawable.arrow_click));
                    workList3.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 工作展示界面
     */
    private void showData(JSONObject json) {
        // The pull indicator is stopped first, so it stops even when the response holds no lists.
        refreshViewLayout.setRefreshing(false);
        List<PlantWork> list1 = null, list2 = null, list3 = null;

        // A null json or a missing key leaves that list null, which setData receives as is and the
        // count shows as 0. For example, a reply with only fieldTaskPlantList of 4 items shows 0条,
        // 4条 and 0条.
        if (json != null && json.get("fieldTaskList") != null) {
            list1 = BaseModule.parseArray(json.getString("fieldTaskList"), PlantWork.class);
        }
        if (json != null && json.get("fieldTaskPlantList") != null) {
            list2 = BaseModule.parseArray(json.getString("fieldTaskPlantList"), PlantWork.class);
        }
        if (json != null && json.get("fieldTaskWaterList") != null) {
            list3 = BaseModule.parseArray(json.getString("fieldTaskWaterList"), PlantWork.class);
        }

        workList1.setData(getActivity(), list1, 1);
        workList2.setData(getActivity(), list2, 2);
        workList3.setData(getActivity(), list3, 3);
        tv_num_1.setText((list1 == null ? 0 : list1.size()) + "条");
        tv_num_2.setText((list2 == null ? 0 : list2.size()) + "条");
        tv_num_3.setText((list3 == null ? 0 : list3.size()) + "条");
        // The scroll reset is posted so it runs after the lists have laid out their new content;
        // otherwise the old offset could remain.
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.scrollTo(0, 0);
            }
        });
        // A null json, from either the cache or the network callback, shows the API error status,
        // whose retry is handled by reLoad.
        showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
    }

    @Override
    protected void reLoad(SYSTEN_STATUS s) {
        // Only API and network errors trigger a reload with the loading status; other statuses are
        // ignored.
        if (s == SYSTEN_STATUS.API_ERROR || s == SYSTEN_STATUS.NET_ERROR) {
            loadData(true);
        }
    }

    @Override
    public void onRefreshStauts(int stauts) {

    }
    /**
     * 删除种植 接口
     */
    private void deleteFieldTask(String id,String stripId) {
        // The blocking dialog is shown before the delete request is sent.
        UiUtil.init().showDialog(getActivity(), true);
        Http.init().deleteFieldTask(id,stripId , this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
                super.onSuccess(annunicateReceiverRawMaterialBean);
                // Status "200" means the delete succeeded, so all three lists are reloaded with
                // the loading status. Any other status shows the server's message as a toast and
                // leaves the lists unchanged.
                if (annunicateReceiverRawMaterialBean.getStatus().equals("200")) {
                    loadData(true);
                } else {
                    UiUtil.init().toast(getActivity(),annunicateReceiverRawMaterialBean.getMsg());
                }
            }
        });
    }
}
