/*
 * Shows field tasks split into ongoing and completed lists, with a count for each, and lets the
 * user narrow them with four cascading filter spinners. onResume registers the pull-to-refresh
 * listener and posts a first load. onRefresh clears the four filter ids and calls
 * Http.agriculture, and show() stores the reply, updates the counts and the visible list, then
 * fills each spinner with a title entry followed by the returned items and wires its selection
 * listener. Every selection writes its id into a shared field and requests again with all four
 * ids; most replies then go through showTasks, which redraws tasks without rebuilding spinners.
 * The exception is the department chain, where each reply rebuilds the next spinner. The type
 * field, switched by two of the clickable rows, decides which list is displayed.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.PlantMenu;
import mobile.junong.admin.view.NongWuListView;
import mobile.junong.admin.view.spinner.NiceSpinner;

/**
 * Implementing OnRefreshListener makes a pull on refreshViewLayout call onRefresh, which reloads
 * with every filter id cleared.
 */
public class MainNongWuFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
    /**
     * Ongoing-task count label, written by show and showTasks.
     */
    @Bind(R.id.title_count_one)
    TextView countOne;
    /**
     * Completed-task count label, written in the same format as countOne.
     */
    @Bind(R.id.title_count_two)
    TextView countTwo;
    /**
     * Displays whichever task list type selects, through show(list, type), with 0 for ongoing
     * tasks and 1 for completed ones.
     */
    @Bind(R.id.listView)
    NongWuListView listView;
    /**
     * Its refreshing indicator is switched off by show() and by the department-chain replies.
     */
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refreshViewLayout;

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in this class, since each binding is required and
        // fails when its view is not found.
        return R.layout.app_fragment_main_nong_wu;
    }

    /**
     * Nothing is set up here: views are bound in onCreateView and data is loaded from onResume.
     */
    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViewLayout.setOnRefreshListener(this);
        // Posting runs the loading state and the request on a later pass of the main thread's
        // queue rather than inside onResume. Each resume therefore reloads from scratch with all
        // filters cleared.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                showSystemStatus(SYSTEN_STATUS.LOADING);
                onRefresh();
            }
        });
    }

    /**
     * Last reply given to show(); it is null after a cached callback, because onCache passes null.
     */
    private JSONObject json;
    /**
     * Ongoing tasks parsed from taskLogOngoingList. The list is replaced, not merged, by each
     * reply that carries the key, and kept as it is when the key is missing.
     */
    private List<FieldTask> list = new ArrayList<>();
    /**
     * Completed tasks parsed from taskLogCompleteList, replaced under the same rule as list.
     */
    private List<FieldTask> completeList = new ArrayList<>();
    /**
     * The four filter ids sent with every request, in this order: department, factory
     * (towDepartMentId), area (dwdm) and admin. Each is set from the id list that parallels its
     * spinner.
     */
    private String oneDepartMentId;
    private String towDepartMentId;
    private String dwdm;
    private String adminId;
    @Override
    public void onRefresh() {
        oneDepartMentId = "";
        towDepartMentId = "";
        dwdm ="";
        adminId ="";
        // The fragment goes along with the callback. onSuccess renders the reply. onCache calls
        // show(null), which shows the error state, keeps the previous task lists and empties the
        // four lookup lists.
        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                show(data);
            }

            @Override
            public void onCache(JSONObject data) {
                super.onCache(data);
                show(null);
            }
        });
    }
    /**
     * Which list is displayed: 0 means ongoing (list) and 1 means completed (completeList).
     * onViewClicked sets it, and show and showTasks read it, so the chosen tab survives reloads.
     */
    private int type = 0;
    /**
     * Renders a full reply: the status view, the task lists and counts, and then all four filter
     * spinners with their listeners, rebuilt from the reply's lookup lists. With a null reply,
     * only the error state and the current lists are shown, and each spinner receives an empty
     * name list.
     */
    private void show(JSONObject data){
        json = data;
        // Stops the pull indicator for both real and cached replies, so it never stays spinning
        // after a load.
        refreshViewLayout.setRefreshing(false);
        // A null reply shows API_ERROR, and reLoad answers that status by calling onRefresh again.
        showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
        // When a key is absent, the previous list stays in place, so a reply carrying only one
        // list does not blank the other tab.
        if(json != null && json.get("taskLogOngoingList") != null) {
            String lData = json.getString("taskLogOngoingList");
            list = BaseModule.parseArray(lData,FieldTask.class);
        }

        if(json != null && json.get("taskLogCompleteList") != null) {
            String lData = json.getString("taskLogCompleteList");
            completeList = BaseModule.parseArray(lData,FieldTask.class);
        }

        listView.show(list != null ? list : new ArrayList<FieldTask>(),type);
        // Counts are wrapped in parentheses; for example, five ongoing tasks give "(5)".
        countOne.setText("(" + list.size() + ")");
        countTwo.setText("(" + completeList.size() + ")");
        // Shows the list that matches the current tab. With type 1, the completed tasks replace
        // the ongoing ones just drawn, keeping the tab chosen before the reload.
        if(type  == 0) {
            listView.show(list != null ? list : new ArrayList<FieldTask>(),type);
        }else if(type == 1){
            listView.show(completeList != null ? completeList : new ArrayList<FieldTask>(),type);
        }

        // Each lookup list falls back to a new empty list when json is null or the key is absent,
        // so setTitle and the loops below get a list object either way.
        maxDepartMentsList =  json != null && json.get("maxDepartMents") != null ? BaseModule.parseArray(json.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
        factoryList =  json != null && json.get("factory") != null ? BaseModule.parseArray(json.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
        data3=  json != null && json.get("areaManages") != null ? BaseModule.parseArray(json.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
        data4 = json != null && json.get("admins") != null ? BaseModule.parseArray(json.getString("admins"), CommMD.class) : new ArrayList<CommMD>();

        // Names feed the spinner, and ids sit at the same indexes, so a selected position maps
        // straight to an id.
        List<String> maxDepartMentsNameList =new ArrayList<String>();
        List<String> maxDepartMentsIdList = new ArrayList<String>();

        //为各列表添加标题项
        setTitle("事业部",maxDepartMentsList);
        setTitle("工厂",factoryList);
        setTitle("片区",data3);
        setTitle("农务员",data4);

        // After setTitle, index 0 is the title entry with an empty id. Two departments A and B,
        // for example, give names [事业部, A, B] and ids ["", idA, idB], so position 0 selects the
        // empty id.
        if(maxDepartMentsList != null)
        {
            for(int i = 0 ; i<maxDepartMentsList.size(); i++)
            {
                maxDepartMentsNameList.add(maxDepartMentsList.get(i).name);
                maxDepartMentsIdList.add(maxDepartMentsList.get(i).id);
            }
        }
        spDepart.attachDataSource(maxDepartMentsNameList);
        // Starts from the first id, which is the title's empty id whenever departments were
        // returned.
        if(maxDepartMentsIdList.size()>0)
        oneDepartMentId = maxDepartMentsIdList.get(0);
        // Picking a department starts a cascade: its reply rebuilds the factory spinner, a factory
        // pick then rebuilds the area spinner, and an area pick rebuilds the admin spinner. Each
        // step sends all four current ids.
        spDepart.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the id list captured when this listener was created; later
                // replies do not change that list.
                if(maxDepartMentsIdList.size()>0)
                    oneDepartMentId = maxDepartMentsIdList.get(position);
                // The request is posted to run on a later turn of the main thread instead of
                // inside the click callback.
                spDepart.post(new Runnable() {
                    @Override
                    public void run() {
                        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                if(data!=null&&data.get("contractList")!=null)
                                {
                                    BaseModule.parseArray(data.getString("contractList"),PlantingStrip.class);
                                }
                                // showTasks redraws the task lists and counts from this reply
                                // without touching any spinner.
                                showTasks(data);
                                refreshViewLayout.setRefreshing(false);
                                // All four lookup fields are replaced from this reply, but only
                                // the factory list is turned into spinner entries here.
                                maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
                                data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
                                data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : new ArrayList<CommMD>();
                                spFactory.attachDataSource(factoryList);
                                List<String> dataNameList2=new ArrayList<>();
                                List<String> dataIdList2=new ArrayList<>();
                                // Unlike setTitle, this inserts the factory title even when the
                                // reply had no factories, so the spinner always shows at least
                                // "工厂". towDepartMentId then starts as that title's empty id.
                                final CommMD commMD2=new CommMD();
                                commMD2.id="";
                                commMD2.name="工厂";
                                factoryList.add(0,commMD2);
                                for (int i=0;i<factoryList.size();i++)
                                {
                                    dataNameList2.add(factoryList.get(i).name);
                                    dataIdList2.add(factoryList.get(i).id);
                                }
                                // Position i of the factory spinner now corresponds to
                                // dataIdList2.get(i).
                                spFactory.attachDataSource(dataNameList2);
                                if(dataIdList2!=null&&dataIdList2.size()>0)
                                    towDepartMentId=dataIdList2.get(0);
                                // dataIdList2 is captured by this listener, so positions map to
                                // the ids of this particular reply.
                                spFactory.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                        if(dataIdList2!=null&&dataIdList2.size()>0)
                                            towDepartMentId=dataIdList2.get(position);
                                        // Requests again with the new factory id; the reply
                                        // rebuilds the area spinner below.
                                        spFactory.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                                                    @Override
                                                    public void onSuccess(JSONObject data) {
                                                        super.onSuccess(data);
                                                        if(data!=null&&data.get("contractList")!=null)
                                                        {
                                                            BaseModule.parseArray(data.getString("contractList"),PlantingStrip.class);
                                                        }
                                                        showTasks(data);
                                                        refreshViewLayout.setRefreshing(false);
                                                        maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                                        factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
                                                        data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
                                                        data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : new ArrayList<CommMD>();
                                                        List<String> dataNameList3=new ArrayList<>();
                                                        final List<String> dataIdList3=new ArrayList<>();
                                                        CommMD commMD3=new CommMD();
                                                        commMD3.id="";
                                                        commMD3.name="片区";
                                                        // The area title is always inserted, so dataIdList3
                                                        // has at least one entry and the get(0) below cannot
                                                        // fail. dwdm starts as the title's empty id.
                                                        data3.add(0,commMD3);
                                                        for(int i=0;i<data3.size();i++)
                                                        {
                                                            dataNameList3.add(data3.get(i).name);
                                                            dataIdList3.add(data3.get(i).id);
                                                        }
                                                        spArea.attachDataSource(dataNameList3);
                                                            dwdm=dataIdList3.get(0);
                                                        spArea.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                                                // Stores the picked area's id and requests again;
                                                                // the reply rebuilds the admin spinner under a fresh
                                                                // title entry.
                                                                dwdm=dataIdList3.get(position);
                                                                spArea.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                                                                            @Override
                                                                            public void onSuccess(JSONObject data) {
                                                                                super.onSuccess(data);
                                                                                if(data!=null&&data.get("contractList")!=null)
                                                                                {
                                                                                    BaseModule.parseArray(data.getString("contractList"),PlantingStrip.class);
                                                                                }
                                                                                showTasks(data);
                                                                                refreshViewLayout.setRefreshing(false);
                                                                                maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                                                                factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
                                                                                data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
                                                                                data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : new ArrayList<CommMD>();
                                                                                    // The admin title is inserted before names and ids
                                                                                    // are copied, so position 0 is always the title and
                                                                                    // dataIdList4 is never empty.
                                                                                    CommMD commMD3=new CommMD();
                                                                                    commMD3.id="";
                                                                                    commMD3.name="农务员";
                                                                                    data4.add(0,commMD3);
                                                                                // The admin id is reset to the title entry's empty
                                                                                // id once the rebuilt list is attached.
                                                                                spAdmins.attachDataSource(data4);
                                                                                List<String> dataNameList4=new ArrayList<>();
                                                                                final List<String> dataIdList4=new ArrayList<>();
                                                                                for(int i=0;i<data4.size();i++)
                                                                                {
                                                                                    dataNameList4.add(data4.get(i).name);
                                                                                    dataIdList4.add(data4.get(i).id);
                                                                                }
                                                                                spAdmins.attachDataSource(dataNameList4);
                                                                                adminId=dataIdList4.get(0);
                                                                                spAdmins.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                                    @Override
                                                                                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                                                                                        spAdmins.post(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                // The id is read only when the posted Runnable runs,
                                                                                                // from the list captured when this admin spinner was
                                                                                                // rebuilt.
                                                                                                adminId=dataIdList4.get(position);
                                                                                                // End of the cascade: this reply only refreshes
                                                                                                // tasks and the indicator, and leaves every spinner
                                                                                                // and lookup field as it was.
                                                                                                Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                                                                                                    @Override
                                                                                                    public void onSuccess(JSONObject data) {
                                                                                                        super.onSuccess(data);
                                                                                                        if(data!=null&&data.get("contractList")!=null)
                                                                                                        {
                                                                                                            BaseModule.parseArray(data.getString("contractList"),PlantingStrip.class);
                                                                                                        }
                                                                                                        showTasks(data);
                                                                                                        refreshViewLayout.setRefreshing(false);
                                                                                                    }

                                                                                                    @Override
                                                                                                    public void onCache(JSONObject data) {
                                                                                                        super.onCache(data);
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                });

                                                                            }

                                                                            @Override
                                                                            public void onCache(JSONObject data) {
                                                                                super.onCache(data);
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onCache(JSONObject data) {
                                                        super.onCache(data);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }

                            // In the filter requests, cached data only reaches the base callback;
                            // only onSuccess updates the screen.
                            @Override
                            public void onCache(JSONObject data) {
                                super.onCache(data);
                            }
                        });
                    }
                });
            }
        });
        //初始化工厂下拉
        List<String> factoryNameList=new ArrayList<>();
        // Built from factoryList, which already has "工厂" at index 0 when factories were returned,
        // so the initial towDepartMentId is that title's empty id.
        List<String> factoryIdList=new ArrayList<>();
        spFactory.attachDataSource(factoryList);
        for (int i=0;i<factoryList.size();i++)
        {
            factoryNameList.add(factoryList.get(i).name);
            factoryIdList.add(factoryList.get(i).id);
        }
        spFactory.attachDataSource(factoryNameList);
        if(factoryIdList!=null&&factoryIdList.size()>0)
            towDepartMentId=factoryIdList.get(0);
        spFactory.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(factoryIdList!=null&&factoryIdList.size()>0)
                    towDepartMentId=factoryIdList.get(position);
                // This reply replaces the task lists and the four filter lists. The spinners keep
                // the entries built in show().
                spFactory.post(new Runnable() {
                    @Override
                    public void run() {
                        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                showTasks(data);
                                maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
                                data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
                                data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : new ArrayList<CommMD>();
                            }

                            @Override
                            public void onCache(JSONObject data) {
                                super.onCache(data);
                            }
                        });
                    }
                });
            }
        });
        //初始化片区下拉
        spArea.attachDataSource(data3);
        // Same parallel name and id lists for the area spinner; data3 carries the "片区" title from
        // setTitle when areas were returned.
        List<String> dataNameList3 = new ArrayList<String>();
        List<String> dataIdList3 = new ArrayList<String>();
        for (int i = 0; i<data3.size(); i++)
        {
            dataNameList3.add(data3.get(i).name);
            dataIdList3.add(data3.get(i).id);
        }
        spArea.attachDataSource(dataNameList3);
        // dwdm starts as the first id, which is the title's empty id when areas were returned.
        if (dataIdList3.size()>0)
            dwdm = dataIdList3.get(0);
        spArea.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This reply refreshes tasks and the lookup fields only; the area and admin
                // spinners keep their current entries. Here a missing factory, area or admin key
                // sets that field to null rather than to an empty list.
                dwdm=dataIdList3.get(i);
                spArea.post(new Runnable() {
                    @Override
                    public void run() {
                        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                showTasks(data);
                                factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : null;
                                data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : null;
                                data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : null;

                            }

                            @Override
                            public void onCache(JSONObject data) {
                                super.onCache(data);
                            }
                        });
                    }
                });
            }
        });
        // The admin spinner is set up like the area one; data4 begins with "农务员" when the reply
        // listed admins.
        spAdmins.attachDataSource(data4);
        List<String> dataNameList4 = new ArrayList<String>();
        List<String> dataIdList4 = new ArrayList<String>();
        for (int i = 0; i<data4.size(); i++)
        {
            dataNameList4.add(data4.get(i).name);
            dataIdList4.add(data4.get(i).id);
        }
        spAdmins.attachDataSource(dataNameList4);
        // adminId starts as the first id, which is the title's empty id when admins were returned.
        if (dataIdList4.size()>0)
            adminId = dataIdList4.get(0);
        spAdmins.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any pick, including the title at position 0, sends all four current ids. The
                // reply refreshes tasks and replaces the lookup fields without rebuilding
                // spinners.
                adminId=dataIdList4.get(i);
                spAdmins.post(new Runnable() {
                    @Override
                    public void run() {
                        Http.init().agriculture(oneDepartMentId,towDepartMentId,dwdm,adminId,this, new HttpCallBack<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject data) {
                                super.onSuccess(data);
                                showTasks(data);
                                maxDepartMentsList =  data != null && data.get("maxDepartMents") != null ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class) : new ArrayList<CommMD>();
                                factoryList =  data != null && data.get("factory") != null ? BaseModule.parseArray(data.getString("factory"), CommMD.class) : new ArrayList<CommMD>();
                                data3=  data != null && data.get("areaManages") != null ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class) : new ArrayList<CommMD>();
                                data4 = data != null && data.get("admins") != null ? BaseModule.parseArray(data.getString("admins"), CommMD.class) : new ArrayList<CommMD>();
                            }

                            @Override
                            public void onCache(JSONObject data) {
                                super.onCache(data);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Puts a title entry with an empty id in front of a non-empty list unless the first entry
     * already has that name, so repeated calls on the same list insert it once. Null or empty
     * lists are left unchanged, and their spinner then shows no title.
     */
    private void setTitle(String title, List<CommMD> list) {
        if (list != null && list.size() > 0 && !list.get(0).name.equals(title)) {
            CommMD commMD  = new CommMD();
            commMD.id = "";
            commMD.name = title;
            list.add(0, commMD);
        }
    }

    /**
     * Applies a reply to the task view only: each task list is replaced when its key is present,
     * the counts are redrawn and the list matching type is shown. The status view and the spinners
     * are untouched, so a null reply just redraws the existing lists.
     */
    private void showTasks(JSONObject data) {
        if (data != null && data.get("taskLogOngoingList") != null)
            list = BaseModule.parseArray(data.getString("taskLogOngoingList"), FieldTask.class);
        if (data != null && data.get("taskLogCompleteList") != null)
            completeList = BaseModule.parseArray(data.getString("taskLogCompleteList"), FieldTask.class);
        countOne.setText("(" + list.size() + ")");
        countTwo.setText("(" + completeList.size() + ")");
        // Type 1 selects completed tasks; any other value falls back to ongoing tasks.
        List<FieldTask> shown = type == 1 ? completeList : list;
        listView.show(shown != null ? shown : new ArrayList<FieldTask>(), type);
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if(status == SYSTEN_STATUS.API_ERROR) {
            onRefresh();
        }
    }

    @Override
    public void onRefreshStauts(int stauts) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_contract, R.id.ll_peasant, R.id.ll_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                type = 0;
                listView.show(list != null ? list : new ArrayList<FieldTask>(), type);
                break;
            case R.id.ll_peasant:
                type = 1;
                listView.show(completeList != null ? completeList : new ArrayList<FieldTask>(), type);
                break;
            case R.id.ll_task:
                ActivityUtil.init().goFieldTaskCreate(getActivity());
                break;
        }
    }
    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.ll_peasant)
    LinearLayout llPeasant;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.ll_task)
    LinearLayout llTask;
    @Bind(R.id.title_view)
    LinearLayout titleView;
    @Bind(R.id.refresh_view)
    ScrollView refreshView;
    @Bind(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    /**
     * The four filter spinners are filled with names by show(); a selected position maps to the id
     * at the same index in the list built alongside.
     */
    @Bind(R.id.sp_depart)
    NiceSpinner spDepart;
    @Bind(R.id.sp_factory)
    NiceSpinner spFactory;
    @Bind(R.id.sp_area)
    NiceSpinner spArea;
    @Bind(R.id.sp_admins)
    NiceSpinner spAdmins;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;


    /**
     * Lookup lists for the four spinners, replaced on each reply. After show(), each non-empty one
     * begins with a title entry whose id is empty.
     */
    List<CommMD> maxDepartMentsList;
    List<CommMD> factoryList;
    List<CommMD> data3;
    List<CommMD> data4;



    private PlantMenu listMenu;

}
