/*
 * Shows recovery statistics for a chosen year, department and factory, and lets the user narrow
 * that choice through popups. initView sets labels and which selectors are enabled from the login
 * user's type, builds the year list and starts two independent requests: getDepartMentsOrFactories
 * fills the department and factory popup lists and may set the selected ids, and getHomeData loads
 * the totals into the text views and the four ItemTypeList rows. The selection lives in timeid and
 * in the static departMentId and factoryId, which each popup callback updates before reloading.
 * Because those two ids are static they are shared by all instances, and onDestroy resets them.
 */
package mobile.junong.admin.fragment.agriculture;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.UiUtil;

import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.agriculture.RecoveryTotalActivity;
import mobile.junong.admin.item.agricultural.ItemTypeList;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.User;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.module.agriculture.RecoveryOperationHomeBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

/**
 * 回收运营
 */

public class RecoveryOperationFragment extends BaseFragment {


    /**
     * These fields are assigned by RecoveryOperationFragment$$ViewBinder, so each id here must
     * match a lookup there.
     */
    @Bind(R.id.lly_type)
    LinearLayout lly_type;
    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.tv_factory)
    TextView tv_factory;
    @Bind(R.id.tv_machine_count)
    TextView tv_machine_count;
    @Bind(R.id.tv_total_recovery)
    TextView tv_total_recovery;
    @Bind(R.id.tv_today_recovery)
    TextView tv_today_recovery;
    @Bind(R.id.tv_broken_count)
    TextView tv_broken_count;
    @Bind(R.id.tv_plan_recovery)
    TextView tv_plan_recovery;
    @Bind(R.id.tv_percentage)
    TextView tv_percentage;
    @Bind(R.id.images)
    LinearLayout image;
    @Bind(R.id.ItemTypeList_1)
    ItemTypeList ItemTypeList_1;
    @Bind(R.id.ItemTypeList_2)
    ItemTypeList ItemTypeList_2;
    @Bind(R.id.ItemTypeList_3)
    ItemTypeList ItemTypeList_3;
    @Bind(R.id.ItemTypeList_4)
    ItemTypeList ItemTypeList_4;

    @Bind(R.id.iv_add_operation)
    TextView iv_add_operation;
    @Bind(R.id.refreshview_layout)
    PullToRefreshView refresh_view_layout;
    @Bind(R.id.rl_broken_machine)
    RelativeLayout rl_broken_machine;
    @Bind(R.id.lin_time)
    LinearLayout lin_time;

    @Bind(R.id.tv_time)
    TextView tv_time;
    /**
     * Both ids are sent with every request; the reset code puts them back to an empty string when
     * nothing is chosen, and as statics they outlive an instance until onDestroy clears them.
     */
    public static String departMentId = "";
    public static String factoryId = "";
    /**
     * Year sent with both requests; initView sets it to the current year and the time popup
     * replaces it with the chosen entry's name.
     */
    public String timeid = "";

    /**
     * A popup entry's No holds the id that a popup callback copies into departMentId or factoryId,
     * while its name is what the popup shows.
     */
    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();
    private List<MyPopupBean> departMentPopupList = new ArrayList<>();
    private ArrayList<MyPopupBean> factoryPopupList = new ArrayList<>();

    /**
     * Year choices, appended in initView: the current year first, then the one before.
     */
    private ArrayList<MyPopupBean> timelist = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_recovery_operation;
    }

    @Override
    public void initView() {
        // The images container is shown by default and hidden only in the type "5" branch below.
        image.setVisibility(View.VISIBLE);
        ItemTypeList_1.setTypeName("公司自走", 1);
        ItemTypeList_2.setTypeName("公司分段", 2);
        ItemTypeList_3.setTypeName("社会自走", 3);
        ItemTypeList_4.setTypeName("社会分段", 4);


        // The login user's type string picks the labels and which selectors can be changed; a type
        // matched by none of these branches, such as "0", keeps both selectors enabled with their
        // layout text.
        if (!App.getInstance().getLoginUser().type.equals("5")) {
            if (App.getInstance().getLoginUser().type.equals("4")) {
                tv_factory.setText(App.getInstance().getLoginUser().abbreviation);
                tv_department.setText("北糖部");
                tv_factory.setEnabled(false);
                tv_department.setEnabled(false);
            }

            // Types "2" and "3" fix the department label but leave tv_factory enabled, so the
            // factory popup is offered once its list arrives.
            if (App.getInstance().getLoginUser().type.equals("2") ||
                    App.getInstance().getLoginUser().type.equals("3")) {
                tv_department.setText("北糖部");
                tv_department.setEnabled(false);
                getDepartMentsOrFactories("");
            } else if (App.getInstance().getLoginUser().type.equals("1")) {
                tv_department.setText("制糖部");
                tv_factory.setEnabled(false);
            }
        } else {
            // Type "5" fixes both selectors to the user's own factory and hides the images block
            // and, below, the year row, so its year stays the current one.
            getDepartMentsOrFactories("");
            image.setVisibility(View.GONE);
            tv_factory.setText(App.getInstance().getLoginUser().abbreviation);
            tv_department.setText("北糖部");
            tv_factory.setEnabled(false);
            tv_department.setEnabled(false);
        }

        if (App.getInstance().getLoginUser().type.equals("5")) {
            lin_time.setVisibility(View.GONE);
        } else {
            lin_time.setVisibility(View.VISIBLE);
        }


        // Example: with calendar year N, timelist gets "N" then "N-1", and timeid and tv_time
        // start as "N".
        Calendar calendar = Calendar.getInstance();
        int nowyear = calendar.get(Calendar.YEAR);
        int lastyaer = nowyear - 1;
        MyPopupBean mpb = new MyPopupBean();
        mpb.setName(nowyear + "");
        timelist.add(mpb);
        MyPopupBean mpb1 = new MyPopupBean();
        mpb1.setName(lastyaer + "");
        timelist.add(mpb1);
        timeid = nowyear + "";
        tv_time.setText(timeid);

        refresh_view_layout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomeData();
            }

            @Override
            public void onRefreshStauts(int stauts) {

            }
        });
        // Four more ItemTypeList views are appended to lly_type each time initView runs; they are
        // apart from the four bound rows and get no data here.
        for (int i = 0; i < 4; i++) {
            ItemTypeList typeList = new ItemTypeList(getContext());
            lly_type.addView(typeList);
        }

        UiUtil.init().showDialog(getContext(), true);

        // Both calls are asynchronous and independent, so getHomeData sends the ids as they are
        // now, empty or left by an earlier instance, not the ones the department reply may set
        // later.
        getDepartMentsOrFactories(departMentId);
        getHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Statistics are refetched on every resume with the current selection.
        getHomeData();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Only departments and factories are refetched here; statistics are refreshed by onResume,
        // a pull or a selection.
        super.reLoad(status);
        getDepartMentsOrFactories(departMentId);
    }

    @OnClick(R.id.tv_time)
    public void tvOnclick() {
        MyPopUpWindowString timepop = new MyPopUpWindowString(getActivity(), timelist, tv_time, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {
                // Choosing a year resets the whole selection: both ids are emptied, both labels
                // get their placeholder text, and departments are requested again for the new year
                // before statistics reload.
                tv_time.setText(content);
                timeid = content;

                departMentId = "";
                factoryId = "";

                // When cheakIShowforTime returns true for the chosen year, the add button is
                // hidden and every row gets setiShow(false); otherwise both are shown.
                boolean b = AppConstants.cheakIShowforTime(timeid);

                if (b) {
                    iv_add_operation.setVisibility(View.GONE);
                } else {
                    iv_add_operation.setVisibility(View.VISIBLE);
                }
                ItemTypeList_1.setiShow(!b);
                ItemTypeList_2.setiShow(!b);
                ItemTypeList_3.setiShow(!b);

                ItemTypeList_4.setiShow(!b);
                tv_factory.setText("工厂");
                tv_department.setText("事业部");
                getDepartMentsOrFactories("");

                getHomeData();
            }
        });
        timepop.showPopup(1, 2, 2, 1);
    }

    @OnClick({R.id.tv_department, R.id.tv_factory, R.id.iv_add_operation, R.id.lin_recoverytotal,
            R.id.lin_todayrecovery, R.id.rl_broken_machine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_department:
                //部门
                if (departMentList.size() > 1) {
                    showPopupWindow(1, tv_department, departMentPopupList);
                }

                break;
            case R.id.tv_factory:
                //工厂
                if (TextUtils.isEmpty(tv_department.getText().toString())) {
                    UiUtil.init().toast(getActivity(), "请先选择部门");
                    return;
                }
                //制糖部不能选工厂
                if (!tv_department.getText().equals("制糖部")) {
                    showPopupWindow(2, tv_factory, factoryPopupList);
                }
                break;
            case R.id.iv_add_operation:
                // Type "0" passes "0" as the factory abbreviation, any other type passes its own
                // abbreviation, and the last three arguments are always null.
                User item = App.getInstance().getLoginUser();
                //类型为0时传递工厂缩写为0
                if (item.type.equals("0")) {
                    String abbreviation = App.getInstance().getLoginUser().abbreviation;
                    ActivityUtil.init().goAddRecoveryOperationUpActivity(
                            getActivity(),
                            "0",
                            null,
                            null,
                            null);
                } else {
                    ActivityUtil.init().goAddRecoveryOperationUpActivity(
                            getActivity(),
                            item.abbreviation,
                            null,
                            null,
                            null);
                }
                break;
            // Both summary containers open the same RecoveryTotalActivity with identical extras:
            // the current ids and the visible department and factory labels.
            case R.id.lin_recoverytotal:
                getActivity().startActivity(new Intent(getContext(),
                        RecoveryTotalActivity.class).putExtra("factoryId", factoryId).putExtra("departMentId", departMentId).putExtra("departMent", tv_department.getText().toString()).putExtra("factory", tv_factory.getText().toString()));
                break;
            case R.id.lin_todayrecovery:
                getActivity().startActivity(new Intent(getContext(),
                        RecoveryTotalActivity.class).putExtra("factoryId", factoryId).putExtra("departMentId", departMentId).putExtra("departMent", tv_department.getText().toString()).putExtra("factory", tv_factory.getText().toString()));
                break;
            case R.id.rl_broken_machine:
                // The labels are passed as shown, so placeholder text goes through when nothing is
                // chosen.
                ActivityUtil.init().goBrokenMachineListActivity(getActivity(), departMentId, factoryId, tv_department.getText() + "", tv_factory.getText() + "");
                break;
        }
    }

    /**
     * type 1 marks the department popup and any other value the factory popup; the callback writes
     * the chosen name into textView and the entry's No into the matching id.
     */
    private void showPopupWindow(final int type, final TextView textView, List<MyPopupBean> popupBeanList) {
        MyPopUpWindowString popup = new MyPopUpWindowString(getActivity(), popupBeanList, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {
                textView.setText(content);
                if (type == 1) {
                    //选择部门
                    factoryId = "";
                    tv_factory.setText("工厂");
                    departMentId = value;
                    getDepartMentsOrFactories(departMentId);
                } else {
                    // The leading "全部" entry carries an empty No, so picking it empties factoryId.
                    factoryId = value;
                }
                // This runs before a new department's factory reply arrives, so it sends the just
                // emptied factoryId.
                getHomeData();
                // tv_factory is enabled after any pick, even for users whose initView disabled it.
                tv_factory.setEnabled(true);

            }
        });
        popup.showPopup(1, 2, 2, 1);
    }


    /**
     * 获取部门和工厂
     *
     * @param departId 部门id，为空时获取部门列表
     */
    private void getDepartMentsOrFactories(final String departId) {
        // One callback serves both uses: an empty departId rebuilds the department lists, a
        // non-empty one is a factory request; either reply may carry factories.
        Http.init().getDepartOrFactories(timeid, departId, this, new HttpCallBack<DepartMentsOrFactoryBean>() {
            @Override
            public void onSuccess(DepartMentsOrFactoryBean bean) {
                super.onSuccess(bean);
                if ("".equals(departId)) {
                    //部门
                    departMentList.clear();
                    departMentList.addAll(bean.getDepartMents());
                    departMentPopupList.clear();
                    for (int i = 0; i < departMentList.size(); i++) {
                        MyPopupBean mpb = new MyPopupBean();
                        mpb.setName(departMentList.get(i).getName());
                        String id = departMentList.get(i).getId() + "";
                        if ("".equals(id)) {
                            id = "";
                        }
                        mpb.setNo(id);
                        departMentPopupList.add(mpb);
                    }
                    for (MyPopupBean bea : departMentPopupList) {
                        // A department whose first two name characters occur in the user's
                        // abbreviation triggers a factory request for it; for example name "ABC"
                        // and abbreviation "ABX" share "AB". The department whose name equals the
                        // current label supplies departMentId.
                        if (App.getInstance().getLoginUser().abbreviation.contains(bea.getName().substring(0, 2))) {
                            getDepartMentsOrFactories(bea.getNo());
                        }
                        if (tv_department.getText().equals(bea.getName())) {
                            departMentId = bea.getNo() + "";
                        }
                    }
                }
                // A department's factory request always replaces the previous factory popup.
                if (!"".equals(departId)) {
                    factoriesList.clear();
                    factoryPopupList.clear();
                }
                // With an empty departId and no factories in the reply, the old factory lists
                // stay; otherwise they are rebuilt with "全部" and an empty No first, so the popup
                // can always clear the factory choice.
                if (bean.getFactorys().size() > 0) {
                    //工厂
                    factoriesList.clear();
                    factoriesList.addAll(bean.getFactorys());
                    factoryPopupList.clear();
                    MyPopupBean mb = new MyPopupBean();
                    mb.setNo("");
                    mb.setName("全部");
                    factoryPopupList.add(mb);
                    for (int i = 0; i < factoriesList.size(); i++) {
                        MyPopupBean mpb = new MyPopupBean();
                        mpb.setName(factoriesList.get(i).getName());
                        String id = factoriesList.get(i).getId() + "";
                        if ("".equals(id)) {
                            id = "";
                        }
                        mpb.setNo(id);
                        factoryPopupList.add(mpb);
                        // The factory whose abbreviation equals the user's becomes factoryId; with
                        // several matches the last wins, and with none factoryId keeps its value.
                        if (factoriesList.get(i).getAbbreviation().equals(App.getInstance().getLoginUser().abbreviation)) {
                            factoryId = factoriesList.get(i).getId() + "";
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static ids here keeps a later instance from starting with this one's
        // selection.
        departMentId = "";
        factoryId = "";
    }

    /**
     * 获取列表数据
     */
    private void getHomeData() {
        // timeid and both ids are read at call time; replies to overlapping calls are applied in
        // arrival order, so the last reply to arrive decides what is shown.
        Http.init().getRecoveryOperationHome(timeid, departMentId, factoryId, this, new HttpCallBack<RecoveryOperationHomeBean>() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                // The refresh indicator is stopped on both error and success, so it never stays
                // spinning after a reply.
                refresh_view_layout.setRefreshing(false);
            }

            @Override
            public void onSuccess(RecoveryOperationHomeBean recoveryOperationHomeBean) {
                super.onSuccess(recoveryOperationHomeBean);
                refresh_view_layout.setRefreshing(false);
                // Each decimal figure is rounded half-up to three places and shown through
                // doubleValue, so 12.34567 shows as 12.346 and 2.5 as 2.5, without padded zeros.
                tv_percentage.setText(String.valueOf(new BigDecimal(recoveryOperationHomeBean.getCompletionRate()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()));
                tv_broken_count.setText(recoveryOperationHomeBean.getFaultNum() + "");
                tv_total_recovery.setText(String.valueOf(new BigDecimal(recoveryOperationHomeBean.getRecoveryTotal()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()));
                tv_today_recovery.setText(String.valueOf(new BigDecimal(recoveryOperationHomeBean.getRecoveryToday()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()));
                tv_machine_count.setText(recoveryOperationHomeBean.getHarvesterNum() + "");
                tv_plan_recovery.setText(String.valueOf(new BigDecimal(recoveryOperationHomeBean.getPlantRecovery()).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()));

                // If a group object is null, the exception is caught here. Rows filled before it
                // keep the new data and later rows are left blank.
                try {
                    // Each row is blanked first, so one whose group fails to load shows empty
                    // values rather than the previous selection's data; every row also gets the
                    // current ids with its values.
                    for (ItemTypeList row : new ItemTypeList[]{ItemTypeList_1, ItemTypeList_2, ItemTypeList_3, ItemTypeList_4}) {
                        row.setData(getActivity(), departMentId, factoryId, "", "", "", "");
                    }
                    ItemTypeList_1.setData(getActivity(), departMentId, factoryId,
                            recoveryOperationHomeBean.getCompanyOwn().getTodayRecoveryArea() + "",
                            recoveryOperationHomeBean.getCompanyOwn().getRecoveryTotal() + "",
                            recoveryOperationHomeBean.getCompanyOwn().getPlannedHarvest() + "",
                            recoveryOperationHomeBean.getCompanyOwn().getCompleRate() + "");
                    ItemTypeList_2.setData(getActivity(), departMentId, factoryId,
                            recoveryOperationHomeBean.getCompanySub().getTodayRecoveryArea() + "",
                            recoveryOperationHomeBean.getCompanySub().getRecoveryTotal() + "",
                            recoveryOperationHomeBean.getCompanySub().getPlannedHarvest() + "",
                            recoveryOperationHomeBean.getCompanySub().getCompleRate() + "");
                    ItemTypeList_3.setData(getActivity(), departMentId, factoryId,
                            recoveryOperationHomeBean.getSociologyOwn().getTodayRecoveryArea() + "",
                            recoveryOperationHomeBean.getSociologyOwn().getRecoveryTotal() + "",
                            recoveryOperationHomeBean.getSociologyOwn().getPlannedHarvest() + "",
                            recoveryOperationHomeBean.getSociologyOwn().getCompleRate() + "");
                    ItemTypeList_4.setData(getActivity(), departMentId, factoryId,
                            recoveryOperationHomeBean.getSociologySub().getTodayRecoveryArea() + "",
                            recoveryOperationHomeBean.getSociologySub().getRecoveryTotal() + "",
                            recoveryOperationHomeBean.getSociologySub().getPlannedHarvest() + "",
                            recoveryOperationHomeBean.getSociologySub().getCompleRate() + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
