/*
 * Shows a paged list of planting contracts with summary totals, filtered by a four-level cascade:
 * department, factory, area and farm staff. Each load sends the four chosen ids plus search text,
 * search type, area type and time to Http.getStrip. The success callback fills the header totals,
 * rebuilds the four popup option lists from the response and hands the contract list to the base
 * class. Picking a level stores its id, clears every level below it and reloads; a level cannot be
 * opened until the one above holds an id. A level whose response offers exactly one named option
 * is filled in and locked.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import mobile.junong.admin.item.ItemPlantingOutput;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.PlantMenu;
import mobile.junong.admin.view.LinearLayoutSearch;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

public class PlantOutputFragment extends RefreshBaseFragment<PlantingStrip> {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    RelativeLayout llSearch;
    @Bind(R.id.title_count_one)
    TextView titleCountOne;
    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.title_count_two)
    TextView titleCountTwo;
    @Bind(R.id.tv_area)//面积，单位亩
            TextView tv_area;
    @Bind(R.id.ll_peasant)
    LinearLayout llPeasant;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.title_count_three)
    TextView titleCountThree;
    @Bind(R.id.ll_task)
    LinearLayout llTask;
    @Bind(R.id.title_view)
    LinearLayout titleView;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;

    /**
     * Passed both to each new row holder and to every request, so rows created before setTime
     * changes it keep the old value.
     */
    private String time;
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
    @Bind(R.id.ll_num)
    LinearLayout llNum;
    @Bind(R.id.ll_persent)
    LinearLayout llPersent;
    TextView titlePersent;
    @Bind(R.id.title_output)
    LinearLayout titleOutput;
    @Bind(R.id.mFilterContentView)
    RelativeLayout mFilterContentView;
    @Bind(R.id.lly_search)
    LinearLayoutSearch lly_search;
    private PlantMenu listMenu;
    /**
     * Raw option lists for the four filter levels, replaced on every successful load; null when
     * the response lacks that key.
     */
    List<CommMD> maxDepartMentsList;
    List<CommMD> factoryList;
    List<CommMD> data3;
    List<CommMD> data4;

    /**
     * The ids currently chosen for department, factory, area and farm staff, in that order. Each
     * is sent with every request, and "" means no choice at that level. Until the first posted
     * load in initView sets them to "", they are null.
     */
    private String oneDepartMentId;
    private String towDepartMentId;
    private String dwdm;
    private String adminId;
    private int selectPosition1,selectPosition2,selectPosition3,selectPosition4;

    /**
     * Option lists shown in the four popups, rebuilt from the response on each success.
     * Department, factory and farm staff lists start with an "全部" (all) entry whose value is "",
     * so choosing it clears that level's id.
     */
    private List<MyPopupBean> departMentDataList = new ArrayList<>();
    private List<MyPopupBean> factoryDataList = new ArrayList<>();
    private List<MyPopupBean> areaDataList = new ArrayList<>();
    private List<MyPopupBean> farmerDataList = new ArrayList<>();

    /**
     * Search state set by the search bar's listener. Both ints are sent as strings, so the default
     * 0 goes out as "0".
     */
    private int firstEnter = 0;
    private int areaType=0;
    private int searchType = 0;
    private String searchSymbal ="";

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_plant_output;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; binding here fills the @Bind fields
        // before initView uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected BaseViewHolder<PlantingStrip> getItem(int viewType) {
        // Each row holder receives the current time value, taken when the holder is created.
        return new ItemPlantingOutput(getActivity(), this, time);
    }


    @Override
    public void initView() {
        getRefreshView().setPadding((int) (8 * dp), 0, (int) (8 * dp), 0);
        // Only when the base list is empty: the first load is posted so it runs after layout. The
        // four filter ids are also reset to "" there, which checkEmpty relies on.
        if (list == null || list.size() <= 0) {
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
            public void onClickSearch(String searchSymbal,int searchType, int areaType) {
                // Stores the search bar's values before reloading, because loadData reads these
                // fields and not the listener's arguments.
                PlantOutputFragment.this.searchSymbal = searchSymbal;
                PlantOutputFragment.this.searchType = searchType;
                PlantOutputFragment.this.areaType = areaType;
                loadData(false, false);
            }
        });

        // Each selector opens a popup keyed by its level number: 1 department, 2 factory, 3 area,
        // 4 farm staff. The same numbers select the id field in setUniValue, showPopupWindow and
        // clearData.
        tv_department_select.setOnClickListener(new View.OnClickListener() {   //选择部门
            @Override
            public void onClick(View v) {
                showPopupWindow(1, tv_department_select, departMentDataList);
            }
        });
        tv_factory_select.setOnClickListener(new View.OnClickListener() {//选择工厂
            @Override
            public void onClick(View v) {
                showPopupWindow(2, tv_factory_select, factoryDataList);
            }
        });
        tv_area_select.setOnClickListener(new View.OnClickListener() {//选择片区
            @Override
            public void onClick(View v) {
                showPopupWindow(3, tv_area_select, areaDataList);
            }
        });
        tv_farmer_select.setOnClickListener(new View.OnClickListener() {//农务员
            @Override
            public void onClick(View v) {
                showPopupWindow(4, tv_farmer_select, farmerDataList);
            }
        });
    }


    /**
     * Changing the time always triggers a new request with the current filters.
     */
    public void setTime(String time) {
        this.time = time;
        loadData(false, false);
    }

    @Override
    public void loadData(final boolean isReflush, boolean isUser) {
        super.loadData(isReflush, isUser);
        // Argument order matters: department, factory, area and farm-staff ids, then area type,
        // search text and search type as strings, then page, page size and time. Passing this ties
        // the request to the fragment.
        Http.init().getStrip(oneDepartMentId, towDepartMentId, dwdm, adminId, areaType + "", searchSymbal, searchType + "", nowPage, LOAD_COUNT, time, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                // Each total falls back to "0" when the response or the key is missing. Both
                // counts are cut down to whole numbers: an archivesNum of "12.7" becomes 12, shown
                // as "12份", and a seedlingArea of "35.9" becomes 35, shown as "35亩". estYields
                // keeps its raw text with "t" appended.
                titleCountOne.setText(jsonObject != null && jsonObject.get("contractTotal") != null ? jsonObject.getString("contractTotal") : "0");
                String countTemp = jsonObject != null && jsonObject.get("archivesNum") != null ? jsonObject.getString("archivesNum") : "0";
                int count = (int) Math.floor(Double.parseDouble(countTemp));
                titleCountTwo.setText(count + "份");
                String area = jsonObject != null && jsonObject.get("seedlingArea") != null ? jsonObject.getString("seedlingArea") : "0";
                //亩数，然后向下取整
                int areas = (int) Math.floor(Double.parseDouble(area));
                tv_area.setText(areas + "亩");
                titleCountThree.setText(jsonObject != null && jsonObject.get("estYields") != null ? jsonObject.getString("estYields") + "t" : "0t");
                // May be null; it is passed on as is to onDataSuccess.
                List<PlantingStrip> data = jsonObject != null && jsonObject.get("contractList") != null ? BaseModule.parseArray(jsonObject.getString("contractList"), PlantingStrip.class) : null;

                maxDepartMentsList = jsonObject != null && jsonObject.get("maxDepartMents") != null ? BaseModule.parseArray(jsonObject.getString("maxDepartMents"), CommMD.class) : null;
                factoryList = jsonObject != null && jsonObject.get("factory") != null ? BaseModule.parseArray(jsonObject.getString("factory"), CommMD.class) : null;
                data3 = jsonObject != null && jsonObject.get("areaManages") != null ? BaseModule.parseArray(jsonObject.getString("areaManages"), CommMD.class) : null;
                data4 = jsonObject != null && jsonObject.get("admins") != null ? BaseModule.parseArray(jsonObject.getString("admins"), CommMD.class) : null;
                firstEnter = 1;

                // Each list is cleared before refilling, so repeated loads do not pile up
                // duplicate entries. Case traced: a response with one department named "A" and id
                // "7" sets the label to "A", locks the selector and stores "7" as oneDepartMentId.
                // The popup list then keeps only the "全部" entry. Two or more entries, or one with
                // an empty name, make the selector clickable again and list every entry.
                departMentDataList.clear();
                MyPopupBean departMentAllBean = new MyPopupBean();
                departMentAllBean.setName("全部");
                departMentAllBean.setNo("");
                departMentDataList.add(departMentAllBean);
                if (maxDepartMentsList != null && maxDepartMentsList.size() > 0) {
                    if (maxDepartMentsList.size() == 1 && !"".equals(maxDepartMentsList.get(0).name)) {
                        setUniValue(1, tv_department_select, maxDepartMentsList.get(0).name, maxDepartMentsList.get(0).id);
                    } else {
                        tv_department_select.setClickable(true);
                        for (int i = 0; i < maxDepartMentsList.size(); i++) {
                            MyPopupBean bean = new MyPopupBean();
                            bean.setName(maxDepartMentsList.get(i).name);
                            String id = maxDepartMentsList.get(i).id;
                            // A null id becomes "" so a selected entry reads as "no choice" rather
                            // than sending null.
                            if (id == null) {
                                id = "";
                            }
                            bean.setNo(id);
                            departMentDataList.add(bean);
                        }
                    }
                }
                factoryDataList.clear();
                MyPopupBean factoryAllBean = new MyPopupBean();
                factoryAllBean.setName("全部");
                factoryAllBean.setNo("");
                factoryDataList.add(factoryAllBean);
                if (factoryList != null && factoryList.size() > 0) {
                    if (factoryList.size() == 1 && !"".equals(factoryList.get(0).name)) {
                        setUniValue(2, tv_factory_select, factoryList.get(0).name, factoryList.get(0).id);
                    } else {
                        tv_factory_select.setClickable(true);
                        for (int i = 0; i < factoryList.size(); i++) {
                            MyPopupBean bean = new MyPopupBean();
                            bean.setName(factoryList.get(i).name);
                            String id = factoryList.get(i).id;
                            if (id == null) {
                                id = "";
                            }
                            bean.setNo(id);
                            factoryDataList.add(bean);
                        }
                    }
                }
                // Unlike the other three lists, no "全部" entry is added, so the area popup shows
                // only what the response returns.
                areaDataList.clear();
                if (data3 != null && data3.size() > 0) {
                    if (data3.size() == 1 && !"".equals(data3.get(0).name)) {
                        setUniValue(3, tv_area_select, data3.get(0).name, data3.get(0).id);
                    } else {
                        tv_area_select.setClickable(true);
                        for (int i = 0; i < data3.size(); i++) {
                            MyPopupBean bean = new MyPopupBean();
                            bean.setName(data3.get(i).name);
                            String id = data3.get(i).id;
                            if (id == null) {
                                id = "";
                            }
                            bean.setNo(id);
                            areaDataList.add(bean);
                        }
                    }
                }
                farmerDataList.clear();
                MyPopupBean farmerAllBean = new MyPopupBean();
                farmerAllBean.setName("全部");
                farmerAllBean.setNo("");
                farmerDataList.add(farmerAllBean);
                if (data4 != null && data4.size() > 0) {
                    if (data4.size() == 1 && !"".equals(data4.get(0).name)) {
                        setUniValue(4, tv_farmer_select, data4.get(0).name, data4.get(0).id);
                    } else {
                        tv_farmer_select.setClickable(true);
                        for (int i = 0; i < data4.size(); i++) {
                            MyPopupBean bean = new MyPopupBean();
                            bean.setName(data4.get(i).name);
                            String id = data4.get(i).id;
                            if (id == null) {
                                id = "";
                            }
                            bean.setNo(id);
                            farmerDataList.add(bean);
                        }
                    }
                }
                // SYSTEN_STATUS.HIDE tells the base class the load worked; the two error callbacks
                // below pass null with an error status instead.
                onDataSuccess(data, SYSTEN_STATUS.HIDE);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                // API_ERROR marks a business-level failure, kept apart from network failures
                // below.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // NET_ERROR marks a request that failed at the network level.
                onDataSuccess(null, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning to it always refreshes the totals
        // and the list with the current filters.
        loadData(false, false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, clearing the view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Used when a level has exactly one named option. It shows the name, stores its id in the
     * field for that level and makes the selector unclickable, so the user cannot open a popup for
     * a fixed choice. A type outside 1 to 4 only changes the text.
     */
    private void setUniValue(int type, TextView textView, String name, String id) {
        textView.setClickable(false);
        textView.setText(name);
        switch (type) {
            case 1:
                oneDepartMentId = id;
                break;

            case 2:
                towDepartMentId = id;
                break;
            case 3:
                dwdm = id;
                break;
            case 4:
                adminId = id;
                break;
        }
    }

    /**
     * The callback writes the chosen value into the id field for type, resets all lower levels and
     * reloads. Picking "全部" stores "", which makes checkEmpty block the next level down.
     */
    private void showPopupWindow(final int type, final TextView textView, List<MyPopupBean> list) {
        // Stops before building the popup when the level above has no choice yet.
        if (checkEmpty(type)) {
            return;
        }
        MyPopUpWindowString myPopUpWindows = new MyPopUpWindowString(getActivity(), list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {
                textView.setText(content);
                switch (type) {
                    case 1:
                        oneDepartMentId = value;
                        break;

                    case 2:
                        towDepartMentId = value;
                        break;
                    case 3:
                        dwdm = value;
                        break;
                    case 4:
                        adminId = value;
                        break;
                }
                // The lower levels must be cleared before reloading; otherwise an old area or
                // farm-staff id from the previous parent would be sent with the new one.
                clearData(type);
                loadData(false, false);
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);
    }

    /**
     * Resets every level below type to "" and restores its placeholder label. For example, a new
     * factory (2) clears the area and farm-staff ids and shows "片区" and "农务员" again. Type 4 has no
     * lower level, so nothing changes.
     */
    private void clearData(int type) {
        switch (type) {
            case 1:
                towDepartMentId = "";
                dwdm = "";
                adminId = "";
                tv_factory_select.setText("工厂");
                tv_area_select.setText("片区");
                tv_farmer_select.setText("农务员");
                break;

            case 2:
                dwdm = "";
                adminId = "";
                tv_area_select.setText("片区");
                tv_farmer_select.setText("农务员");
                break;
            case 3:
                adminId = "";
                tv_farmer_select.setText("农务员");
                break;
        }
    }

    /**
     * Returns true and shows a "请先选择" (select first) toast naming the parent level when that
     * parent's id is "". Tapping area (3) with towDepartMentId at "" toasts "请先选择工厂". Type 1 is
     * never blocked. A null id is not equal to "", so it does not block either.
     */
    private boolean checkEmpty(int type) {
        boolean isEmpty = false;
        String temp = "";
        switch (type) {
            case 2:
                if ("".equals(oneDepartMentId)) {
                    temp = "部门";
                    isEmpty = true;
                }
                break;

            case 3:
                if ("".equals(towDepartMentId)) {
                    temp = "工厂";
                    isEmpty = true;
                }
                break;
            case 4:
                if ("".equals(dwdm)) {
                    temp = "片区";
                    isEmpty = true;
                }
                break;
        }
        if (isEmpty) {
            UiUtil.init().toast(getActivity(), "请先选择" + temp);
        }
        return isEmpty;
    }
}
