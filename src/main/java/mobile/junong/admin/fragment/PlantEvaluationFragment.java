/*
 * Shows a refreshable list of planting strip evaluations, filtered by a search bar, a time value
 * and a four-level cascade of selectors (department, factory, area, then the last level). Every
 * loadData call sends the current filter fields to Http.getEvaluating. A successful response fills
 * the two summary counters, the list and the option lists behind the four selectors. Picking an
 * option stores its id, resets every lower level and reloads. Levels must be picked top-down,
 * because checkEmpty refuses to open a selector until the level above it has an id.
 */
package mobile.junong.admin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantingEvaluate;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.PlantMenu;
import mobile.junong.admin.view.LinearLayoutSearch;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

public class PlantEvaluationFragment extends RefreshBaseFragment<PlantingStrip> {

    @Bind(R.id.tv_department_select)
    TextView tv_department_select;
    @Bind(R.id.tv_factory_select)
    TextView tv_factory_select;
    @Bind(R.id.tv_area_select)
    TextView tv_area_select;
    @Bind(R.id.tv_farmer_select)
    TextView tv_farmer_select;

    @Bind(R.id.title_num)
    TextView titleNum;
    @Bind(R.id.title_persent)
    TextView titlePersent;

    @Bind(R.id.lly_search)
    LinearLayoutSearch lly_search;

    @Bind(R.id.title_view)
    LinearLayout titleView;
    @Bind(R.id.title_output)
    LinearLayout titleOutput;

    /**
     * Ids of the four cascade levels in order; "" means nothing is chosen at that level, and all
     * four are sent as request filters.
     */
    private String oneDepartMentId, towDepartMentId, dwdm, adminId;
    private String season, stripNumber;
    private String time;
    /**
     * Search state, replaced as a whole by each search-bar callback and sent as strings; for
     * example, areaType 2 is sent as "2".
     */
    private int areaType = 0;
    private int searchType = 0;
    private String searchSymbal = "";
    /**
     * Options shown by each selector's popup, cleared and rebuilt on every successful load; a
     * level with a single named entry leaves its list empty because that entry is applied
     * directly.
     */
    private List<MyPopupBean> departMentDataList=new ArrayList<>(),
            factoryDataList=new ArrayList<>(),areaDataList=new ArrayList<>(),farmerDataList=new ArrayList<>();
    private PlantMenu listMenu;
    /**
     * Raw level lists from the last response, null when the response lacks the matching key.
     */
    List<CommMD> maxDepartMentsList,factoryList,data3,data4;


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_plant_output;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the inflated view; ButterKnife.unbind in onDestroyView
        // releases them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        titleView.setVisibility(View.GONE);
        titleOutput.setVisibility(View.VISIBLE);

        // Adds 8 dp of horizontal padding, using the dp scale factor from the base class.
        getRefreshView().setPadding((int) (dp * 8), 0, (int) (dp * 8), 0);
        // Fetches only when no rows are loaded yet, so returning to an already filled view does
        // not refetch. The ids are reset to "" rather than left null because checkEmpty compares
        // with "", and a null id would let a lower selector open with no parent chosen.
        if (list == null || list.size() <= 0) {//保证只会刷新一遍接口
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    oneDepartMentId = "";
                    towDepartMentId = "";
                    dwdm = "";
                    adminId = "";
                    loadData(false, false);
                }
            });
        }

        lly_search.setOnClickSearchListener(new LinearLayoutSearch.OnClickSearchListener() {
            @Override
            public void onClickSearch(String symbal, int type, int areaType) {
                searchSymbal = symbal;
                searchType = type;
                PlantEvaluationFragment.this.areaType = areaType;
                loadData(false, false);
            }
        });

        tv_department_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selector passes its level number (1 to 4) and its own option list; the same
                // number picks the id field in showPopupWindow and setUniValue.
                showPopupWindow(1,tv_department_select,departMentDataList);

            }
        });

        tv_factory_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(2,tv_factory_select,factoryDataList);

            }
        });

        tv_area_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopupWindow(3,tv_area_select,areaDataList);

            }
        });

        tv_farmer_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopupWindow(4,tv_farmer_select,farmerDataList);

            }
        });

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    protected BaseViewHolder<PlantingStrip> getItem(int viewType) {
        return new ItemPlantingEvaluate(getActivity(), this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets a caller change the time filter; the list reloads at once with the new value.
     */
    public void setTime(String time) {
        this.time = time;
        loadData(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        // The base call runs first; nowPage and LOAD_COUNT used below come from the base class.
        super.loadData(getMore, isUser);
        Http.init().getEvaluating(oneDepartMentId, towDepartMentId, dwdm, adminId, stripNumber, time,
                areaType + "", searchSymbal, searchType + "", nowPage, LOAD_COUNT, this, new HttpCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        // A missing key shows "0" instead of leaving the previous count.
                        titleNum.setText(data != null && data.get("seasonStripEvaluation") != null
                                ? data.getString("seasonStripEvaluation") : "0");
                        // The pass rate is shown as getDouble's default text, so 0.85 appears as
                        // "0.85".
                        titlePersent.setText(data != null && data.get("seasonStripEvaluationPassRate") != null
                                ? data.getDouble("seasonStripEvaluationPassRate") + "" : "0");
                        // A missing "contractList" gives null, which onDataSuccess receives at the
                        // end.
                        List<PlantingStrip> tempList = data != null && data.get("contractList") != null
                                ? BaseModule.parseArray(data.getString("contractList"), PlantingStrip.class) : null;
                        maxDepartMentsList = data != null && data.get("maxDepartMents") != null
                                ? BaseModule.parseArray(data.getString("maxDepartMents"), CommMD.class):null;
                        factoryList = data != null && data.get("factory") != null
                                ? BaseModule.parseArray(data.getString("factory"), CommMD.class):null;
                        data3 = data != null && data.get("areaManages") != null
                                ? BaseModule.parseArray(data.getString("areaManages"), CommMD.class):null;
                        data4 = data != null && data.get("admins") != null
                                ? BaseModule.parseArray(data.getString("admins"), CommMD.class):null;

                        // Each of the four levels is rebuilt by the same rule. A single entry with
                        // a non-empty name is applied at once and its selector is locked. Several
                        // entries make the selector clickable and copy each entry into the option
                        // list. An absent or empty list leaves the selector's label and
                        // clickability unchanged and its option list empty.
                        departMentDataList.clear();
                        if(maxDepartMentsList!=null&&maxDepartMentsList.size()>0){//处理数据
                            // For example, maxDepartMents holding one entry named "North" sets the
                            // label to "North", stores its id in oneDepartMentId and disables
                            // tapping; an entry with name "" still goes into the popup list
                            // instead.
                            if(maxDepartMentsList.size()==1&&!"".equals(maxDepartMentsList.get(0).name)){//如果只有一个
                                setUniValue(1,tv_department_select,maxDepartMentsList.get(0).name,maxDepartMentsList.get(0).id);
                            }else {
                                tv_department_select.setClickable(true);
                                for(int i=0;i<maxDepartMentsList.size();i++){
                                    MyPopupBean myPopupBean=new MyPopupBean();
                                    myPopupBean.setName(maxDepartMentsList.get(i).name);
                                    String id = maxDepartMentsList.get(i).id;
                                    // A null id becomes "", so choosing this entry later reads as
                                    // "nothing chosen" to checkEmpty.
                                    if(id == null)
                                        id = "";
                                    myPopupBean.setNo(id);
                                    departMentDataList.add(myPopupBean);
                                }
                            }
                        }

                        factoryDataList.clear();
                        // Same rule as the departments, filling towDepartMentId and the factory
                        // selector.
                        if(factoryList!=null&&factoryList.size()>0){//处理数据
                            if(factoryList.size()==1&&!"".equals(factoryList.get(0).name)){//如果只有一个
                                setUniValue(2,tv_factory_select,factoryList.get(0).name,factoryList.get(0).id);
                            }else {
                                tv_factory_select.setClickable(true);
                                for(int i=0;i<factoryList.size();i++){
                                    MyPopupBean myPopupBean=new MyPopupBean();
                                    myPopupBean.setName(factoryList.get(i).name);
                                    String id = factoryList.get(i).id;
                                    if(id == null)
                                        id = "";
                                    myPopupBean.setNo(id);
                                    factoryDataList.add(myPopupBean);
                                }
                            }
                        }

                        areaDataList.clear();
                        // Same rule for the "areaManages" key, filling dwdm and the area selector.
                        if(data3!=null&&data3.size()>0){//处理数据
                            if(data3.size()==1&&!"".equals(data3.get(0).name)){//如果只有一个
                                setUniValue(3,tv_area_select,data3.get(0).name,data3.get(0).id);
                            }else {
                                tv_area_select.setClickable(true);
                                for(int i=0;i<data3.size();i++){
                                    MyPopupBean myPopupBean=new MyPopupBean();
                                    myPopupBean.setName(data3.get(i).name);
                                    String id = data3.get(i).id;
                                    if(id == null)
                                        id = "";
                                    myPopupBean.setNo(id);
                                    areaDataList.add(myPopupBean);
                                }
                            }
                        }

                        farmerDataList.clear();
                        // Same rule for the "admins" key, filling adminId and the last selector.
                        if(data4!=null&&data4.size()>0){//处理数据
                            if(data4.size()==1&&!"".equals(data4.get(0).name)){//如果只有一个
                                setUniValue(4,tv_farmer_select,data4.get(0).name,data4.get(0).id);
                            }else {
                                tv_farmer_select.setClickable(true);
                                for(int i=0;i<data4.size();i++){
                                    MyPopupBean myPopupBean=new MyPopupBean();
                                    myPopupBean.setName(data4.get(i).name);
                                    String id = data4.get(i).id;
                                    if(id == null)
                                        id = "";
                                    myPopupBean.setNo(id);
                                    farmerDataList.add(myPopupBean);
                                }
                            }
                        }

                        // The rows are handed to the base class only after all four selectors are
                        // updated, with the status indicator hidden.
                        onDataSuccess(tempList, SYSTEN_STATUS.HIDE);
                    }

                    @Override
                    public void onErrorBusiness() {
                        super.onErrorBusiness();
                        // A business error from the API and a network failure both clear the rows
                        // but report different statuses.
                        onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
                    }
                });
    }


    /**
     * Opens the option popup for one cascade level, unless a higher level is still unchosen.
     */
    private void showPopupWindow(final int type, final TextView textView, List<MyPopupBean> list) {

        if(checkEmpty(type)){
            return;
        }
        MyPopUpWindowString myPopUpWindows = new MyPopUpWindowString(getActivity(), list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String title, String dataid) {
                // The chosen title replaces the label, the id goes into the field for this level,
                // and the lower levels are reset before the reload so stale ids are not sent with
                // the new parent.
                textView.setText(title);
                switch (type){
                    case 1:
                        oneDepartMentId=dataid;

                        break;
                    case 2:
                        towDepartMentId=dataid;
                        break;
                    case 3:
                        dwdm=dataid;
                        break;
                    case 4:
                        adminId=dataid;
                        break;
                }

                clearData(type);
                loadData(false,false);
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);
    }

    /**
     * Applies a level that has exactly one option: the label shows its name, the id is stored, and
     * the selector stops responding to taps.
     */
    private void setUniValue(int type, TextView textView, String text, String id){
        textView.setClickable(false);
        textView.setText(text);
        switch (type){
            case 1:
                oneDepartMentId=id;

                break;
            case 2:
                towDepartMentId=id;
                break;
            case 3:
                dwdm=id;
                break;
            case 4:
                adminId=id;
                break;
        }
    }

    /**
     * Returns true and shows a "please choose first" toast naming the parent level when that
     * parent's id is "". Level 1 is never blocked, so the department selector always opens. For
     * example, tapping the area selector (3) while towDepartMentId is "" shows the factory message
     * and returns true. Only "" counts as unchosen, so a null id passes.
     */
    private boolean checkEmpty(int type){
        boolean flag=false;
        String message = "";
        switch (type){
            case 2:

                if("".equals(oneDepartMentId)){
                    flag=true;
                    message="部门";
                }
                break;
            case 3:

                if("".equals(towDepartMentId)){
                    flag=true;
                    message="工厂";
                }
                break;
            case 4:

                if("".equals(dwdm)){
                    flag=true;
                    message="片区";
                }
                break;
        }
        if(flag){
            UiUtil.init().toast(getActivity(),"请先选择"+message);
        }

        return flag;
    }

    /**
     * Resets every level below the given one to "" and restores its default label; for example,
     * type 2 clears dwdm and adminId but keeps oneDepartMentId. Type 4 has no lower level, so it
     * clears nothing.
     */
    private void clearData(int type){
        switch (type){
            case 1://如果点击的是部门
                towDepartMentId="";
                dwdm="";
                adminId="";
                tv_factory_select.setText("工厂");
                tv_area_select.setText("片区");
                tv_farmer_select.setText("农务员");
                break;
            case 2:
                dwdm="";
                adminId="";
                tv_area_select.setText("片区");
                tv_farmer_select.setText("农务员");
                break;
            case 3:
                adminId="";
                tv_farmer_select.setText("农务员");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the bound view fields, so the fragment holds no
        // views between onDestroyView and the next onCreateView.
        ButterKnife.unbind(this);
    }
}
