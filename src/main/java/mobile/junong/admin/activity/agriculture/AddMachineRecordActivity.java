/*
 * Screen for adding a harvester record: the user picks a factory, a machine type and a status,
 * types the driver name, phone, machine number and a description, and submits them through
 * Http.getAddHarvester. initView seeds the type and status choices and calls getfa, whose response
 * fills factoryPopupList and, for a login user of type "4", presets and locks the factory. Picking
 * a factory or a type sets factory_id or type and the prefixes str_fac and str_type. Their
 * concatenation is shown in tv_machine_no and later put in front of the typed number. statusId
 * starts at "1" and is changed only by the status popup.
 */
package mobile.junong.admin.activity.agriculture;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.module.agriculture.SuccessBean;
import mobile.junong.admin.module.agriculture.ZfactoryBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.view.ShowTxtView;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

/**
 * 采收機管理----添加收割机记录页面
 */

public class AddMachineRecordActivity extends BaseActivity {


    /**
     * Filled by the ButterKnife binder. initView and the listeners dereference these fields, so
     * binding must already have run when they execute.
     */
    @Bind(R.id.view_submit)
    FilletBtView view_submit;
    @Bind(R.id.select_factory)
    ShowTxtView select_factory;
    @Bind(R.id.select_type_name)
    ShowTxtView select_type_name;
    @Bind(R.id.et_machine_no)
    EditText et_machine_no;
    @Bind(R.id.et_driver_name)
    EditText et_driver_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_statuss)
    TextView tv_statuss;
    @Bind(R.id.tv_machine_no)
    TextView tv_machine_no;
    @Bind(R.id.et_descs)
    EditText et_descs;
    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_machine_record;
    }

    /**
     * typelist holds the four type labels for the type picker. factorylist is rebuilt from
     * factoryPopupList each time the factory picker opens, so a picker index points to the same
     * position in both lists.
     */
    ArrayList<String> typelist;
    ArrayList<String> factorylist;
    /**
     * factory_id is the getNo value of the matched factoryPopupList entry and stays null until a
     * factory name is matched. type receives companyOwn, companySub, sociologyOwn or sociologySub
     * from the type picker.
     */
    String factory_id;//工厂id
    String type;//分类
    /**
     * Name and id pairs for each factory in the last getfa response; cleared and refilled on every
     * response.
     */
    private ArrayList<MyPopupBean> factoryPopupList = new ArrayList<>();

    @Override
    public void initView() {
        // The order of these labels fixes the picker index. Index 0 maps to A1-/companyOwn, 1 to
        // A2-/companySub, 2 to B1-/sociologyOwn and 3 to B2-/sociologySub in the switch in
        // onViewClicked.
        typelist = new ArrayList<String>();
        factorylist = new ArrayList<String>();
        typelist.add("公司自走");
        typelist.add("公司分段");
        typelist.add("社会自走");
        typelist.add("社会分段");
        getIntent().getExtras();
        // getfa only registers a callback, so factoryPopupList stays empty and the factory picker
        // has no options until that callback's onSuccess has run.
        getfa();
        // Status entries: their no values "1" and "2" are what statusId can take, and "2" makes
        // the description mandatory on submit.
        MyPopupBean popupBean = new MyPopupBean();
        popupBean.setName("启动");
        popupBean.setNo("1");
        statuslist.add(popupBean);
        MyPopupBean popupBean1 = new MyPopupBean();
        popupBean1.setName("停机入库");
        popupBean1.setNo("2");
        statuslist.add(popupBean1);
        // The label and statusId are set together, so the default status shown matches the value
        // that is sent.
        tv_statuss.setText("启动");
        statusId = "1";
        factorylist.clear();
        // Checks run in a fixed order and stop at the first failure with a toast: type, factory,
        // driver name, phone, machine number, then the description (only for status "2"), and last
        // the phone format. The two branches send the same request and differ only in the
        // description check.
        view_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContent is called with equals on its result, so it must return an empty
                // string rather than null when nothing is selected.
                if (select_type_name.getContent().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请选择分类");
                    return;
                }
                if (select_factory.getContent().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请选择工厂");
                    return;
                }
                if (et_driver_name.getText().toString().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请填写驾驶员姓名");
                    return;
                }
                if (et_phone.getText().toString().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请填写手机号");
                    return;
                }
                if (et_machine_no.getText().toString().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请填写采收机编号");
                    return;
                }
                if (statusId.equals("2")) {
                    if (et_descs.getText().toString().equals("")) {
                        UiUtil.init().toast(AddMachineRecordActivity.this, "请填写说明");
                        return;
                    }
                    //判断手机号码是否合理
                    if (isMobile(et_phone.getText().toString())) {
                        // The machine number sent is the displayed prefix plus the typed part:
                        // tv_machine_no "CJ-A1-" and input "007" give "CJ-A1-007". factory_id and
                        // type come from the pickers or from getfa.
                        Http.init().getAddHarvester(factory_id, type, et_driver_name.getText().toString(), et_phone.getText().toString(), tv_machine_no.getText().toString() + et_machine_no.getText().toString(), statusId, et_descs.getText().toString(), AddMachineRecordActivity.this, new HttpCallBack<SuccessBean>() {
                            @Override
                            public void onSuccess(SuccessBean successBean) {
                                super.onSuccess(successBean);
                                // The success toast appears only for status "200", but finish runs
                                // for any response that reaches onSuccess, so the screen closes
                                // either way.
                                if (successBean.getStatus().equals("200")) {
                                    UiUtil.init().toast(AddMachineRecordActivity.this, "添加成功");
                                }
                                finish();
                            }
                        });
                    } else {
                        UiUtil.init().toast(AddMachineRecordActivity.this, "请填写正确的手机号");
                    }
                } else {
                    if (isMobile(et_phone.getText().toString())) {
                        // For status "1" the description is sent as typed, which may be an empty
                        // string.
                        Http.init().getAddHarvester(factory_id, type, et_driver_name.getText().toString(), et_phone.getText().toString(), tv_machine_no.getText().toString() + et_machine_no.getText().toString(), statusId, et_descs.getText().toString(), AddMachineRecordActivity.this, new HttpCallBack<SuccessBean>() {
                            @Override
                            public void onSuccess(SuccessBean successBean) {
                                super.onSuccess(successBean);
                                if (successBean.getStatus().equals("200")) {
                                    UiUtil.init().toast(AddMachineRecordActivity.this, "添加成功");
                                }
                                finish();
                            }
                        });
                    } else {
                        UiUtil.init().toast(AddMachineRecordActivity.this, "请填写正确的手机号");
                    }
                }
            }
        });
    }

    /******
     * 判断是否为手机号
     */
    public static boolean isMobile(String mobileNumber) {
        // The pattern must match the whole string: eleven digits, a leading 1 and a second digit
        // of 3, 5 or 8. "13812345678" passes, while "12812345678" (second digit 2) and
        // "1381234567" (ten digits) fail. Null or empty input returns false before the regex runs.
        String regEx = "[1][358]\\d{9}";
        if (TextUtils.isEmpty(mobileNumber)) return false;
        else return mobileNumber.matches(regEx);
    }

    /**
     * Handles the factory, type and status views; the binder's debouncing listeners route clicks
     * on all three here.
     */
    @OnClick({R.id.select_factory, R.id.select_type_name, R.id.tv_statuss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_factory:
                // The label list is rebuilt on every click, so it reflects the latest getfa
                // response and options1 indexes factorylist and factoryPopupList alike.
                factorylist.clear();
                for (MyPopupBean bean : factoryPopupList) {
                    factorylist.add(bean.getName());
                }
                DataUtil.showItemSelect(AddMachineRecordActivity.this, factorylist, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // An empty list or an index outside 0..size-1 returns without changing any
                        // state.
                        if (factorylist != null && factorylist.size() > 0 && options1 < factorylist.size() && options1 >= 0) {
                            select_factory.setContent(factorylist.get(options1));
                        } else {
                            return;
                        }
                        select_factory.setContent(factorylist.get(options1));
                        // str_fac is reset first. A factory name not covered by the cases below
                        // leaves an empty prefix, while factory_id keeps its previous value.
                        str_fac = "";
                        switch (select_factory.getContent()) {
                            case "昌吉糖业":
                                str_fac = "CJ-";
                                // Each case scans factoryPopupList for the entry with this name
                                // and takes its id. If a name appears more than once, the last
                                // match wins.
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("昌吉糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "伊犁糖业":
                                str_fac = "YL-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("伊犁糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "新宁糖业":
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("新宁糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                str_fac = "XN-";
                                break;
                            case "博州糖业":
                                str_fac = "BC-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("博州糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "额敏糖业":
                                str_fac = "EM-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("额敏糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "新源糖业":
                                str_fac = "XY-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("新源糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "奇台糖业":
                                str_fac = "QT-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("奇台糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                            case "焉耆糖业":
                                str_fac = "YQ-";
                                for (int i = 0; i < factoryPopupList.size(); i++) {
                                    if (factoryPopupList.get(i).getName().equals("焉耆糖业")) {
                                        factory_id = factoryPopupList.get(i).getNo();
                                    }
                                }
                                break;
                        }
                        // Rebuilds the displayed prefix with the current type prefix. "YL-" gives
                        // "YL-" while no type has been picked, and "YL-B2-" after the type at
                        // index 3 is picked.
                        tv_machine_no.setText(str_fac + str_type);
                    }
                });
                break;
            case R.id.select_type_name:
                // A type can be picked only once select_factory shows a factory, whether the user
                // chose it or getfa preset it.
                if (select_factory.getContent().equals("")) {
                    UiUtil.init().toast(AddMachineRecordActivity.this, "请选择工厂");
                    return;
                }
                DataUtil.showItemSelect(AddMachineRecordActivity.this, typelist, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        if (typelist != null && typelist.size() > 0 && options1 < typelist.size() && options1 >= 0) {
                            select_type_name.setContent(typelist.get(options1));
                        }
                        select_type_name.setContent(typelist.get(options1));
                        //公司自走 A1||公司分段 A2||社会自走 B1||社会分段 B2
                        switch (select_type_name.getContent()) {
                            case "公司自走":
                                str_type = "A1-";
                                type = "companyOwn";
                                break;
                            case "公司分段":
                                str_type = "A2-";
                                type = "companySub";
                                break;
                            case "社会自走":
                                str_type = "B1-";
                                type = "sociologyOwn";
                                break;
                            case "社会分段":
                                str_type = "B2-";
                                type = "sociologySub";
                                break;
                        }
                        // For example, factory prefix "CJ-" and the type at index 1 give "CJ-A2-".
                        tv_machine_no.setText(str_fac + str_type);
                    }
                });
                break;
            case R.id.tv_statuss:
                // Passing 1 as the type is what lets the popup callback update statusId.
                showPopupWindow(1, tv_statuss, statuslist);
                break;
        }
    }

    //弹窗数据
    String statusId = "";//状态id
    /**
     * Holds the two status entries added in initView; it is the list the status popup shows.
     */
    ArrayList<MyPopupBean> statuslist = new ArrayList<>();
    String str_machine_no = "";//采收机编号


    /**
     * The parameter type hides the field of the same name inside this method, so type == 1 in the
     * callback tests the argument and not the chosen machine type. textView shows the picked name
     * for every type.
     */
    private void showPopupWindow(final int type, final TextView textView, final ArrayList<MyPopupBean> list) {
        MyPopUpWindowString myPopUpWindows = new MyPopUpWindowString(this, list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String no) {
                textView.setText(content);
                // The second callback value is compared with each entry's number. When one matches,
                // that entry's number becomes statusId. Any other type only updates the text.
                if (type == 1) {
                    for (MyPopupBean b : list) {
                        if (no.equals(b.getNo())) {
                            statusId = b.getNo();
                        }
                    }
                }
            }
        });
        myPopUpWindows.showPopup(1, 2, 2, 1);
    }

    /**
     * Display prefixes for the machine number. Both start empty and are always joined as str_fac +
     * str_type.
     */
    String str_fac = "";//工厂
    String str_type = "";//分类


    /**
     * Requests the factory list. The callback replaces factoryPopupList with one entry per
     * factory, holding the id converted to a string and the name.
     */
    public void getfa() {
        Http.init().getZFactories(this, new HttpCallBack<ZfactoryBean>() {
            @Override
            public void onSuccess(ZfactoryBean zfactoryBean) {
                super.onSuccess(zfactoryBean);
                // Clearing before adding keeps a repeated response from duplicating entries.
                factoryPopupList.clear();
                if (zfactoryBean.getFactorys().size() > 0) {
                    for (int i = 0; i < zfactoryBean.getFactorys().size(); i++) {
                        MyPopupBean bean = new MyPopupBean();
                        bean.setNo(zfactoryBean.getFactorys().get(i).getId() + "");
                        bean.setName(zfactoryBean.getFactorys().get(i).getName());
                        factoryPopupList.add(bean);
                        // For a login user of type "4", the factory is fixed to the user's
                        // abbreviation. This check runs inside the loop after each add, so the
                        // name scan below finds the id once the matching factory has been
                        // appended, and later passes repeat the same lookup.
                        if (App.getInstance().getLoginUser().type.equals("4")) {
                            select_factory.setContent(App.getInstance().getLoginUser().abbreviation);
                            // Uses the same name-to-prefix mapping as the factory picker, so both
                            // paths set str_fac and factory_id the same way for a given factory
                            // name.
                            switch (App.getInstance().getLoginUser().abbreviation) {
                                case "昌吉糖业":
                                    str_fac = "CJ-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("昌吉糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "伊犁糖业":
                                    str_fac = "YL-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("伊犁糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "新宁糖业":

                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("新宁糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    str_fac = "XN-";
                                    break;
                                case "博州糖业":
                                    str_fac = "BC-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("博州糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "额敏糖业":
                                    str_fac = "EM-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("额敏糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "新源糖业":
                                    str_fac = "XY-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("新源糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "奇台糖业":
                                    str_fac = "QT-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("奇台糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                                case "焉耆糖业":
                                    str_fac = "YQ-";
                                    for (int i2 = 0; i2 < factoryPopupList.size(); i2++) {
                                        if (factoryPopupList.get(i2).getName().equals("焉耆糖业")) {
                                            factory_id = factoryPopupList.get(i2).getNo();
                                        }
                                    }
                                    break;
                            }
                            // Disabling select_factory keeps a normal tap from reaching
                            // onViewClicked, so this user cannot open the picker to choose another
                            // factory.
                            select_factory.setEnabled(false);
                        }
                    }
                }
            }
        });
    }
}
