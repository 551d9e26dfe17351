/*
 * Shows harvester counts in four categories, filtered by a chosen department and factory.
 * getDepartMentsOrFactories fills the two selector popups: an empty id loads departments and picks
 * the user's own, and a department id loads its factories. Picks from the popups update
 * departMentId and factoryId, the shared filter state that getHarvestList sends before filling the
 * four category rows. The login user's type decides which selectors start locked.
 */
package mobile.junong.admin.fragment.agriculture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.item.agricultural.ItemMachineRecordType;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.module.agriculture.HarvesterBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

public class MachineRecordFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {

    @Bind(R.id.tv_department)
    TextView tv_department;
    @Bind(R.id.tv_factory)
    TextView tv_factory;
    @Bind(R.id.ItemTypeList_1)
    ItemMachineRecordType ItemTypeList_1;
    @Bind(R.id.ItemTypeList_2)
    ItemMachineRecordType ItemTypeList_2;
    @Bind(R.id.ItemTypeList_3)
    ItemMachineRecordType ItemTypeList_3;
    @Bind(R.id.ItemTypeList_4)
    ItemMachineRecordType ItemTypeList_4;
    @Bind(R.id.refresh_viewlayout)
    PullToRefreshView refresh_view_layout;
    @Bind(R.id.iv_add_operation)
    ImageView iv_add_operation;

    /**
     * Current filters, empty until chosen; getHarvestList sends both as they stand and passes them
     * on to each category row.
     */
    private String departMentId = "";//部门ID
    private String factoryId = "";//厂id


    /**
     * Raw server lists and the popup entries built from them; factoryPopupList begins with a "全部"
     * entry whose id is empty, so picking it clears factoryId.
     */
    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();

    private List<MyPopupBean> departMentPopupList = new ArrayList<>();
    private ArrayList<MyPopupBean> factoryPopupList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine_record;
    }

    @Override
    public void initView() {
        // Each row gets a label and a category number from 1 to 4; getHarvestList fills them in
        // the same order with the companyOwn, companySub, sociologyOwn and sociologySub groups.
        ItemTypeList_1.setTypeName("公司自走", 1);
        ItemTypeList_2.setTypeName("公司分段", 2);
        ItemTypeList_3.setTypeName("社会自走", 3);
        ItemTypeList_4.setTypeName("社会分段", 4);
        // Type 5 locks both selectors and hides the add button, 4 locks both, 2 and 3 lock only
        // the department, 1 locks only the factory, and any other type leaves both open.
        if(!App.getInstance().getLoginUser().type.equals("5")){
            if (App.getInstance().getLoginUser().type.equals("4")) {
                tv_factory.setText(App.getInstance().getLoginUser().abbreviation);
                tv_department.setText("北糖部");
                tv_factory.setEnabled(false);
                tv_department.setEnabled(false);

            }
            if(App.getInstance().getLoginUser().type.equals("2")||App.getInstance().getLoginUser().type.equals("3")){
                tv_department.setText("北糖部");;
                tv_department.setEnabled(false);;
                getDepartMentsOrFactories("");//获取部门工厂
            }
            if(App.getInstance().getLoginUser().type.equals("1")){
                tv_department.setText("制糖部");;
                tv_factory.setEnabled(false);
            }

        }else{
            getDepartMentsOrFactories("");//获取部门工厂
            iv_add_operation.setVisibility(View.GONE);
            tv_factory.setText(App.getInstance().getLoginUser().abbreviation);
            tv_department.setText("北糖部");
            tv_factory.setEnabled(false);
            tv_department.setEnabled(false);
        }

        iv_add_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        refresh_view_layout.setOnRefreshListener(this);
        // departMentId is still empty here, so this requests the department list for every user
        // type; types 2, 3 and 5 already asked above and so send it twice.
        getDepartMentsOrFactories(departMentId);//获取部门工厂
        getHarvestList();


    }


    /**
     * The counts are fetched again each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getHarvestList();
    }

    /**
     * A reload fetches departments or factories again for the current departMentId; the harvester
     * counts are not refreshed here.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS stauts) {
        super.reLoad(stauts);
        getDepartMentsOrFactories(departMentId);//获取部门工厂

    }

    @OnClick({R.id.tv_department, R.id.tv_factory})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_department:
                // The department popup opens only when there are at least two departments to
                // choose from.
                if (departMentList.size() > 1) {
                    showPopupWindow(1, tv_department, departMentPopupList);
                }

                break;
            case R.id.tv_factory:

                // factoryPopupList stays empty until a reply with at least one factory arrives, so
                // the user is asked to pick a department first.
                if (factoryPopupList.size() == 0) {
                    UiUtil.init().toast(getActivity(), "请先选择部门");
                } else {
                    // While the department label reads "制糖部" the factory popup does not open.
                    if (!tv_department.getText().equals("制糖部")) {
                        showPopupWindow(2, tv_factory, factoryPopupList);
                    }

                }

                break;
        }
    }


    /**
     * 部门和厂popupWindow
     */
    private void showPopupWindow(final int type, final TextView textView, List<MyPopupBean> listData) {
        // On a pick the label takes the chosen name; type 1 clears the factory choice and loads
        // that department's factories, any other type stores the factory id. Both then reload the
        // counts and enable the factory selector, even for a user whose factory was locked in
        // initView.
        MyPopUpWindowString myPopUpWindows = new MyPopUpWindowString(getActivity(), listData, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String s, String data) {
                textView.setText(s);
                if (type == 1) {
                    //部门
                    //选部门的时候，将工厂选择重置为“工厂”
                    factoryId = "";
                    tv_factory.setText("工厂");
                    departMentId = data;
                    getDepartMentsOrFactories(departMentId);
                } else {
                    //工厂
                    factoryId = data;
                }
                getHarvestList();
                tv_factory.setEnabled(true);
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);

    }


    /**
     * 获取部门和工厂
     */
    private void getDepartMentsOrFactories(final String departId) {
        // With an empty departId the departments refill their popup, and each one named like the
        // user's abbreviation becomes departMentId and triggers a nested factory request. Any
        // reply with factories rebuilds the factory popup as "全部" plus one entry per factory, so 3
        // factories give 4 entries; an empty-id reply without factories keeps the old popup.
        Http.init().getDepartOrFactories(departId, this, new HttpCallBack<DepartMentsOrFactoryBean>() {
            @Override
            public void onSuccess(DepartMentsOrFactoryBean departMentsOrFactoryBean) {
                super.onSuccess(departMentsOrFactoryBean);
                if ("".equals(departId)) {
                    departMentList.clear();
                    departMentList.addAll(departMentsOrFactoryBean.getDepartMents());
                    departMentPopupList.clear();
                    for (int i = 0; i < departMentList.size(); i++) {
                        MyPopupBean popupBean = new MyPopupBean();
                        popupBean.setName(departMentList.get(i).getName());
                        String temp = departMentList.get(i).getId() + "";
                        if ("".equals(temp)) {
                            temp = "";
                        }
                        popupBean.setNo(temp);
                        departMentPopupList.add(popupBean);
                    }
                    // The loop does not stop at the first match, so each matching department fires
                    // a request and the last match is left in departMentId.
                    for (MyPopupBean b : departMentPopupList) {
                        if (App.getInstance().getLoginUser().abbreviation.equals(b.getName())) {
                            departMentId = b.getNo();
                            getDepartMentsOrFactories(b.getNo());

                        }
                    }
                }


                // A department's factory request always replaces the previous factory popup.
                if (!"".equals(departId)) {
                    factoriesList.clear();
                    factoryPopupList.clear();
                }
                if (departMentsOrFactoryBean.getFactorys().size() > 0) {
                    factoriesList.clear();
                    factoriesList.addAll(departMentsOrFactoryBean.getFactorys());
                    factoryPopupList.clear();
                    MyPopupBean allPopuo = new MyPopupBean();
                    allPopuo.setNo("");
                    allPopuo.setName("全部");
                    factoryPopupList.add(allPopuo);


                    for (int i = 0; i < factoriesList.size(); i++) {
                        MyPopupBean popupBean = new MyPopupBean();
                        popupBean.setName(factoriesList.get(i).getName());
                        String temp = factoriesList.get(i).getId() + "";
                        if ("".equals(temp)) {
                            temp = "";
                        }
                        popupBean.setNo(temp);
                        factoryPopupList.add(popupBean);
                    }


                }
            }
        });

    }


    /**
     * 采收机列表
     */
    private void getHarvestList() {
        // Each category row receives its recovery list, that list's size and its planned harvest,
        // with the numbers as strings; e.g. 5 recovery entries give "5".
        Http.init().getHarvesterList(departMentId, factoryId, this, new HttpCallBack<HarvesterBean>() {
            @Override
            public void onSuccess(HarvesterBean harvesterBean) {
                super.onSuccess(harvesterBean);

                ItemTypeList_1.setData(getActivity(), "companyOwn", departMentId, factoryId, harvesterBean.getCompanyOwnVo().getRecoveryList().size() + "", harvesterBean.getCompanyOwnVo().getPlannedHarvest() + "", harvesterBean.getCompanyOwnVo().getRecoveryList());
                ItemTypeList_2.setData(getActivity(), "companySub", departMentId, factoryId, harvesterBean.getCompanySubVo().getRecoveryList().size() + "", harvesterBean.getCompanySubVo().getPlannedHarvest() + "", harvesterBean.getCompanySubVo().getRecoveryList());
                ItemTypeList_3.setData(getActivity(), "sociologyOwn", departMentId, factoryId, harvesterBean.getSociologyOwnVo().getRecoveryList().size() + "", harvesterBean.getSociologyOwnVo().getPlannedHarvest() + "", harvesterBean.getSociologyOwnVo().getRecoveryList());
                ItemTypeList_4.setData(getActivity(), "sociologySub", departMentId, factoryId, harvesterBean.getSociologySubVo().getRecoveryList().size() + "", harvesterBean.getSociologySubVo().getPlannedHarvest() + "", harvesterBean.getSociologySubVo().getRecoveryList());
                refresh_view_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Pulling to refresh reloads only the harvester counts; the department and factory lists stay
     * as they are.
     */
    @Override
    public void onRefresh() {
        getHarvestList();
    }

    @Override
    public void onRefreshStauts(int stauts) {

    }
}
