/*
 * A form screen for adding a harvester operation log, or for editing an existing one. initView
 * takes one of three paths, chosen by which intent extras are present: prefill the harvester
 * archive for a new log, prefill an existing log for editing, or start blank. The factory,
 * harvester type, harvester and status popups write the chosen ids into shared string fields,
 * where "" means nothing is chosen. Picking a type reloads the harvester list, and picking a
 * harvester fills in the driver details and checks the date with the server. On submit the form is
 * validated, the inherited upLoad sends the media, and OnLoadSuccess then calls submitLog, which
 * adds or updates the log depending on the log flag.
 */
package mobile.junong.admin.activity.agriculture;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.ImageListBean;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.agriculture.AddloggetharvesterBean;
import mobile.junong.admin.module.agriculture.DepartMentsOrFactoryBean;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.module.agriculture.RecoveryRecordBean;
import mobile.junong.admin.module.agriculture.SuccessBean;
import mobile.junong.admin.module.agriculture.ZfactoryBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.picture.PictureHelper;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.popupwindow.MyPopUpWindowString;

/**
 * 添加收获机日志更新
 */
public class AddRecoveryOperationActivity extends SamePictureActivity {

    @Bind(R.id.et_factory_name)
    TextView et_factory_name;

    @Bind(R.id.et_type_name)
    TextView et_type_name;

    @Bind(R.id.tv_machine_no)
    TextView tv_machine_no;

    @Bind(R.id.tv_driver_name)
    TextView tv_driver_name;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.et_operation_area)
    EditText et_operation_area;

    @Bind(R.id.et_recovery_area)
    EditText et_recovery_area;

    @Bind(R.id.tv_status)
    TextView tv_status;

    @Bind(R.id.et_desc)
    EditText et_desc;

    @Bind(R.id.view_submit)
    FilletBtView view_submit;
    @Bind(R.id.detail_images_add)
    ImageView detail_images_add;
    @Bind(R.id.detail_videos_add)
    ImageView detail_videos_add;
    @Bind(R.id.title_viewro)
    TitleView title_view1;
    private AddloggetharvesterBean.HarvesterListBean hab;
    /**
     * Milliseconds of the chosen log date. It is 0 until a date is picked or prefilled from
     * logbean.getRecoveryDateq, and its string form is handed back to the date picker as the
     * starting date.
     */
    private long order_time;
    String Int_factoryId="";
    /**
     * true selects the add flow, with the full validation and Http.addlog. It is set to false only
     * in initView's edit path, which selects the shorter validation and Http.UpdataLog.
     */
    private boolean log = true;
    private boolean factoryLoaded = false;
    /**
     * Set by getLog when an archive fills the form. loadFactoryList then resolves factoryId from
     * str_factory and loads harvesters with matchShownHarvester=true.
     */
    private boolean hasLogData=false;
    /**
     * Popup data lists. For each MyPopupBean, the name is the text shown and the no is the id or
     * code the callbacks copy into factoryId, typeid, harnumid or statuid.
     */
    public ArrayList<MyPopupBean> factorylist = new ArrayList<>();
    ArrayList<MyPopupBean> typelist = new ArrayList<>();
    ArrayList<MyPopupBean> harvesterlist = new ArrayList<>();
    ArrayList<MyPopupBean> tatuslist = new ArrayList<>();
    private List<DepartMentsOrFactoryBean.FactorysBean> factoriesList=new ArrayList<>();
    private List<DepartMentsOrFactoryBean.DepartMentsBean> departMentList=new ArrayList<>();
    private List<MyPopupBean> departMentPopupList = new ArrayList<>();
    private ArrayList<MyPopupBean> factoryPopupList=new ArrayList<>();

    /**
     * The ids chosen through the popups or prefilled. The empty string means nothing is chosen,
     * and the submit checks test for exactly that.
     */
    private String factoryId = "";
    private String statuid = "";
    private String typeid = "";
    private String harnumid = "";
    private List<ImageListBean> listimage = new ArrayList<>();
    private String departmentAbbreviation = "";
    /**
     * Taken from the intent only in the edit path. When it is non-null, the date check sends this
     * archive id rather than harnumid.
     */
    RecoveryRecordBean.HarvesterArchivesBean harvesterArchivesBean;
    String str_factory = "", str_type = "";
    RecoveryRecordBean.RecoveryLogsBean logsBean;
    /**
     * The last harvester list response, or null until Loggetharvester first succeeds. The
     * harvester popup callback reads it to fill in the driver, phone and task region.
     */
    private AddloggetharvesterBean harvesterBean;
    /**
     * Filled by inittype with two video-source options numbered "1" and "2".
     */
    private ArrayList<MyPopupBean> list_v = new ArrayList<>();
    private List<ImageListBean> image_list = new ArrayList<>();
    public RecoveryRecordBean recordBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_recovery_operation;
    }

    /**
     * Reads the "bean" and "logsbean" extras, either of which may be null. With a record, only the
     * archive fields are prefilled, with getLog's logs set to true, and the factory lists are then
     * loaded. With only a log, edit mode fills everything and skips the factory loading. With
     * neither, only the factory lists load. inittype runs last on every path.
     */
    @Override
    public void initView() {
        recordBean = getIntent().getParcelableExtra("bean");
        logsBean = getIntent().getParcelableExtra("logsbean");
        setImageView(R.id.detail_image);
        setVideoView(R.id.detail_video);
        // The title text changes only when an existing log is passed in.
        if (logsBean != null) {
            Log.i("aa", logsBean.getId() + "-----------------------------------------");
            title_view1.setTextIcon("编辑作业记录", "",
                    "", R.drawable.onecode_icon_back_w, 0);
        }
        if (recordBean != null) {
            getLog(logsBean, recordBean.getHarvesterArchives(), true);
            // Login type "0" loads just the full factory list. Other types also load departments
            // through getfactory(""), whose nested request then loads the factories of the
            // department matching the "fl" extra. Both responses rewrite factoryPopupList, so the
            // popup holds whichever answer arrived last.
            if (App.getInstance().getLoginUser().type.equals("0")) {
                factoryLoaded=true;
                loadFactoryList();
            } else {
                departmentAbbreviation = getIntent().getStringExtra("fl");
                factoryLoaded=true;
                getfactory("");
                loadFactoryList();
                // Type "4" shows the user's own abbreviation as the factory and locks the field.
                // The getfactory's nested callback later sets factoryId for the factory whose name
                // equals that text. getfactory("") is issued a second time here, and each call
                // sends its own requests.
                if (App.getInstance().getLoginUser().type.equals("4")) {
                    et_factory_name.setText(App.getInstance().getLoginUser().abbreviation);
                    et_factory_name.setEnabled(false);
                    getfactory("");
                } else {
                    getfactory("");
                }
            }
        } else {
            // Edit path: every field comes from the log and its archive, and log becomes false. If
            // the archive extra is missing, no field is filled, but the images are still shown and
            // edit mode still applies.
            if (logsBean != null) {
                harvesterArchivesBean = getIntent().getParcelableExtra("harvesterArchivesBean");
                if (harvesterArchivesBean != null) {
                    Log.i("aa", harvesterArchivesBean.getId() + "-----------------harvesterArchivesBean------------------------");
                    getLog(logsBean, harvesterArchivesBean, false);
                }
                // listimage is replaced by the log's own list and shown through initDate. When the
                // archive is present, getLog has already called initDate with the same list.
                listimage.clear();
                listimage = logsBean.getImageList();
                initDate(listimage);
                log = false;

            } else {
                if (App.getInstance().getLoginUser().type.equals("0")) {
                    factoryLoaded=true;
                    loadFactoryList();
                } else {
                    departmentAbbreviation = getIntent().getStringExtra("fl");
                    factoryLoaded=true;
                    getfactory("");
                    loadFactoryList();
                    if (App.getInstance().getLoginUser().type.equals("4")) {
                        et_factory_name.setText(App.getInstance().getLoginUser().abbreviation);
                        et_factory_name.setEnabled(false);
                        getfactory("");
                    } else {
                        getfactory("");
                    }
                }
            }
        }

        //初始化类型
        inittype();
    }

    //初始化类型
    public void inittype() {
        // The type codes set below, from companyOwn to sociologySub, are what Loggetharvester
        // sends and what getLog maps back to labels. The status codes enable, disable and fault
        // are what submit validation and submitLog use.
        MyPopupBean v_p = new MyPopupBean();
        v_p.setName("摄像");
        v_p.setNo("1");
        list_v.add(v_p);
        v_p = new MyPopupBean();
        v_p.setName("从本地选择视频");
        v_p.setNo("2");
        list_v.add(v_p);
        MyPopupBean bean = new MyPopupBean();
        bean.setName("公司自走");
        bean.setNo("companyOwn");
        typelist.add(bean);

        bean = new MyPopupBean();
        bean.setName("公司分段");
        bean.setNo("companySub");
        typelist.add(bean);

        bean = new MyPopupBean();
        bean.setName("社会自走");
        bean.setNo("sociologyOwn");
        typelist.add(bean);

        bean = new MyPopupBean();
        bean.setName("社会分段");
        bean.setNo("sociologySub");
        typelist.add(bean);

        bean = new MyPopupBean();
        bean.setName("启用");
        bean.setNo("enable");
        tatuslist.add(bean);

        bean = new MyPopupBean();
        bean.setName("停用");
        bean.setNo("disable");
        tatuslist.add(bean);

        bean = new MyPopupBean();
        bean.setName("故障");
        bean.setNo("fault");
        tatuslist.add(bean);
    }

    /**
     * A single click handler for the eight bound views, told apart by view id. The popup cases
     * pass a type code (1 factory, 2 harvester, 3 type, 4 status) that showPopupWindow uses to
     * decide which id field to update.
     */
    @OnClick({R.id.tv_machine_no, R.id.view_submit, R.id.tv_date, R.id.tv_status, R.id.et_factory_name,R.id.detail_images_add,R.id.detail_videos_add,
            R.id.et_type_name})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_machine_no:
                showPopupWindow(2, tv_machine_no, harvesterlist);
                break;
            // Add mode checks, in order, the factory, type, harvester, date, recovery area,
            // operation area and status, and stops at the first that is missing with a toast. Any
            // status other than "enable" also needs a description and at least one image from the
            // inherited getImageSize.
            case R.id.view_submit:
                if (log) {
                    if (factoryId.equals("")) {
                        UiUtil.init().toast(this, "请选择工厂");
                        return;
                    }
                    if (et_type_name.getText().equals("")) {
                        UiUtil.init().toast(this, "请选择分类");
                        return;
                    }
                    if (harnumid.equals("")) {
                        UiUtil.init().toast(this, "请选择采收机");
                        return;
                    }
                    if (tv_date.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请选择时间");
                        return;
                    }
                    if (et_recovery_area.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请填写采收亩数");
                        return;
                    }
                    if (et_operation_area.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请填写采收区域");
                        return;
                    }
                    if (statuid.equals("")) {
                        UiUtil.init().toast(this, "请选择状态");
                        return;
                    }
                    if (statuid.equals("enable")) {
                        // submitLog, which sends the record, is called only from OnLoadSuccess
                        // when issuccess is true.
                        upLoad();
                    } else {
                        if (et_desc.getText().toString().equals("")) {
                            UiUtil.init().toast(this, "请填写说明");
                            return;
                        }
                        if (getImageSize() == 0) {
                            UiUtil.init().toast(this, "请添加图片");
                            return;
                        }
                        upLoad();
                    }
                } else {
                    if (tv_date.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请选择时间");
                    } else if (et_recovery_area.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请填写采收亩数");
                    } else if (et_operation_area.getText().toString().equals("")) {
                        UiUtil.init().toast(this, "请填写采收区域");
                    } else if (statuid.equals("")) {
                        UiUtil.init().toast(this, "请选择状态");
                    } else {
                        if (statuid.equals("enable")) {
                            upLoad();
                        } else {
                            if (et_desc.getText().toString().equals("")) {
                                UiUtil.init().toast(this, "请填写说明");
                                return;
                            }
                            if (getImageSize() == 0) {
                                UiUtil.init().toast(this, "请添加图片");
                                return;
                            }
                            upLoad();
                        }
                    }
                }
                break;
            case R.id.et_factory_name:
                showPopupWindow(1, et_factory_name, factoryPopupList);
                break;
            case R.id.et_type_name:
                showPopupWindow(3, et_type_name, typelist);
                break;
            case R.id.tv_date:
                // The soft keyboard is hidden first so it does not cover the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                final TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Only years from the current year up to ten years ahead can be picked, and the
                // selection listener below also rejects any date later than now.
                timePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
                Log.i("----time1----", "" + order_time);
                timePickerView.setTime(DateUtils.getSelf().getDate("" + order_time, "yyyy-MM-dd"));
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // order_time is updated before the future-date test, so a rejected date
                        // still becomes the picker's start value next time, while tv_date keeps
                        // its old text.
                        order_time = date.getTime();
                        Log.i("----time2----", "" + order_time);
                        if (order_time > System.currentTimeMillis()) {
                            UiUtil.init().toast(AddRecoveryOperationActivity.this, "请选择正确时间");
                        } else {
                            tv_date.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                            // The date is checked with the server only once a harvester id exists.
                            // The archive id takes precedence when editing. checkLogDate clears
                            // tv_date on a clash or an error, which makes submit ask for a date
                            // again.
                            if (!harnumid.equals("")) {
                                if (harvesterArchivesBean != null) {
                                    checkLogDate("" + harvesterArchivesBean.getId(), tv_date.getText().toString());
                                } else {
                                    checkLogDate(harnumid, tv_date.getText().toString());
                                }
                            }
                        }
                    }
                });
                timePickerView.show();
                break;
            case R.id.tv_status:
                showPopupWindow(4, tv_status, tatuslist);
                break;
            case R.id.detail_images_add:
                goImage();
                break;
            case R.id.detail_videos_add:
                govideo();
                break;
        }
    }

    /**
     * The callback receives the shown text and the chosen value (the no). Each branch first resets
     * its id to "", then scans the list for an entry whose no equals the value. A value not found
     * in the list therefore leaves the id empty, and submit validation then blocks.
     */
    private void showPopupWindow(final int type, final TextView textView, final ArrayList<MyPopupBean> list) {
        new MyPopUpWindowString(this, list, textView, new MyPopUpWindowString.IPopCallBack() {
            @Override
            public void callBack(String content, String value) {
                textView.setText(content);
                if (type == 1) {
                    et_factory_name.setText(content);
                    factoryId="";
                    for (MyPopupBean b : list) {
                        if (value.equals(b.getNo())) {
                            factoryId = b.getNo();
                        }
                    }
                } else if (type == 2) {
                    // For a matching harvester, the entry in harvesterBean whose number equals the
                    // shown text provides the driver, phone and task region, and the driver and
                    // phone fields are locked. harvesterBean must already be loaded, which happens
                    // when a type is chosen.
                    tv_machine_no.setText(content);
                    harnumid = "";
                    for (MyPopupBean b : list) {
                        if (value.equals(b.getNo())) {
                            harnumid = b.getNo();
                            if (!tv_date.getText().equals("")) {
                                checkLogDate(harnumid, tv_date.getText().toString());
                            }
                            for (AddloggetharvesterBean.HarvesterListBean listBean : harvesterBean.getHarvesterList()) {
                                if (tv_machine_no.getText().equals(listBean.getHarvesterNum())) {
                                    tv_driver_name.setText(listBean.getDriver());
                                    tv_phone.setText(listBean.getMobile());
                                    tv_phone.setEnabled(false);
                                    tv_driver_name.setEnabled(false);
                                    et_operation_area.setText(listBean.getTaskRegion());
                                }
                            }
                        }
                    }

                } else if (type == 3) {
                    // Choosing a type reloads the harvesters for the current factoryId and the new
                    // code. For example, value "companySub" sets typeid to "companySub" and calls
                    // Loggetharvester(factoryId, "companySub", false). The false flag leaves
                    // harnumid untouched even though the list is rebuilt.
                    typeid = "";
                    et_type_name.setText(content);
                    for (MyPopupBean b : list) {
                        if (value.equals(b.getNo())) {
                            typeid = b.getNo();
                            Loggetharvester(factoryId, typeid,false);
                        }
                    }


                } else if (type == 4) {
                    statuid = "";
                    tv_status.setText(content);
                    for (MyPopupBean b : list) {
                        if (value.equals(b.getNo())) {
                            statuid = b.getNo();
                        }
                    }
                }

            }
        }).showPopup(Gravity.CENTER_HORIZONTAL, 2, 0, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Called only from OnLoadSuccess, with the media string that PictureHelper built. The add call
     * takes the date before the images, while UpdataLog takes the images before the date. Only
     * status "200" shows the success toast and closes the screen. An update also calls the
     * inherited delete() before finishing.
     */
    public void submitLog(String strimages) {
        UiUtil.init().showDialog(this, true);
        if (log) {
            Http.init().addlog(harnumid, et_recovery_area.getText().toString(), et_operation_area.getText().toString(),
                    statuid, et_desc.getText().toString(), tv_date.getText().toString(),strimages, this, new HttpCallBack<SuccessBean>() {
                        @Override
                        public void onSuccess(SuccessBean successBean) {
                            super.onSuccess(successBean);
                            if (successBean.getStatus().equals("200")) {
                                UiUtil.init().toast(AddRecoveryOperationActivity.this, "提交成功");
                                finish();
                            }
                        }
                    });
        } else {
            Http.init().UpdataLog(harnumid, et_recovery_area.getText().toString(), et_operation_area.getText().toString(),
                    statuid, et_desc.getText().toString(), strimages,tv_date.getText().toString(), this, new HttpCallBack<SuccessBean>() {
                        @Override
                        public void onSuccess(SuccessBean successBean) {
                            super.onSuccess(successBean);
                            if (successBean.getStatus().equals("200")) {
                                delete();
                                UiUtil.init().toast(AddRecoveryOperationActivity.this, "提交成功");
                                finish();
                            }
                        }
                    });
        }

    }

    //填充数据
    public void getLog(RecoveryRecordBean.RecoveryLogsBean logbean, RecoveryRecordBean.HarvesterArchivesBean b, boolean logs) {
        // Fills the form from an archive and, when logs is false, from the log as well. Nothing
        // happens when b is null. The archive fields are locked whatever the value of logs, so an
        // edited or prefilled log keeps its harvester. logbean must be non-null when logs is
        // false.
        if (b!=null) {
            // The factory name comes from the first two letters of the harvester number, which
            // must be at least two characters long. An unknown prefix leaves str_factory as it was
            // ("" at first), and findFactoryOrHarvesterId then finds no factory.
            switch (b.getHarvesterNum().substring(0, 2)) {
                case "CJ":
                    str_factory = "昌吉糖业";
                    break;
                case "YL":
                    str_factory = "伊犁糖业";
                    break;
                case "XN":
                    str_factory = "新宁糖业";
                    break;
                case "BZ":
                    str_factory = "博州糖业";
                    break;
                case "EM":
                    str_factory = "额敏糖业";
                    break;
                case "XY":
                    str_factory = "新源糖业";
                    break;
                case "QT":
                    str_factory = "奇台糖业";
                    break;
                case "YQ":
                    str_factory = "焉耆糖业";
                    break;
            }
            switch (b.getType()) {
                case "companyOwn":
                    str_type = "公司自走";
                    break;
                case "companySub":
                    str_type = "公司分段";
                    break;
                case "sociologyOwn":
                    str_type = "社会自走";
                    break;
                case "sociologySub":
                    str_type = "社会分段";
                    break;
            }
            // Stored so loadFactoryList can load harvesters of this type without a type being
            // chosen.
            typeid = b.getType();
            hasLogData=true;
            et_factory_name.setText(str_factory);
            et_type_name.setText(str_type);
            tv_machine_no.setText(b.getHarvesterNum());
            tv_driver_name.setText(b.getDriver());
            tv_phone.setText(b.getMobile());
        et_factory_name.setEnabled(false);
        et_type_name.setEnabled(false);
        tv_machine_no.setEnabled(false);
        tv_driver_name.setEnabled(false);
        tv_phone.setEnabled(false);
        if (!logs){
            // The status label is set twice, first by the switch and then by the if-chain below,
            // so the if-chain's text is what remains. For example, "disable" ends with the label
            // from the second branch, and any status other than enable or disable ends with the
            // fault label.
            et_recovery_area.setText(logbean.getTodayRecoveryArea() + "");
            switch (logbean.getStatus()) {
                case "enable":
                    tv_status.setText("启动");
                    break;
                case "disable":
                    tv_status.setText("停止");
                    break;
                case "fault":
                    tv_status.setText("故障");
                    break;
            }
            // In edit mode harnumid holds the log's id rather than the harvester's, and that is
            // the id UpdataLog receives.
            harnumid=logbean.getId()+"";
            tv_date.setText(DateUtils.getSelf().getTimeStr(logbean.getRecoveryDateq(), "yyyy-MM-dd"));
            order_time = logbean.getRecoveryDateq();
            et_operation_area.setText(logbean.getTaskRegion());
            et_desc.setText(logbean.getExplains());
            if (logbean.getStatus().equals("enable")) {
                tv_status.setText("启动");
            } else if (logbean.getStatus().equals("disable")) {
                tv_status.setText("停用");
            } else {
                tv_status.setText("故障");
            }
            statuid = logbean.getStatus();
            et_recovery_area.setText(logbean.getTodayRecoveryArea() + "");
            initDate(logbean.getImageList());
        }

        }
    }
//工厂id
    public String findFactoryOrHarvesterId(String factoryname, boolean isFactory) {
        // Scans in order and keeps the last matching entry's no, or returns "" when nothing
        // matches. The harvester branch ignores factoryname and compares the shown machine number
        // instead.
        String id = "";
        if (isFactory) {
            for (MyPopupBean bean : factoryPopupList) {
                if (factoryname.equals(bean.getName())) {
                    id = bean.getNo();
                }
            }
        }else {
            for (MyPopupBean bean : harvesterlist) {
                if (tv_machine_no.getText().equals(bean.getName())) {
                    id = bean.getNo();
                }
            }
        }


        return id;
    }

    /**
     * Asks the server about a log for this id on this date. Status "2001" shows the server's
     * message and clears the date. A business error or a network error also clears it, so the user
     * has to pick the date again before submitting.
     */
    public void checkLogDate(String id, String date) {
        Http.init().Checklog(id, date, this, new HttpCallBack<SuccessBean>() {
            @Override
            public void onSuccess(SuccessBean successBean) {
                super.onSuccess(successBean);
                if (successBean.getStatus().equals("2001")) {
                    UiUtil.init().toast(AddRecoveryOperationActivity.this, successBean.getMsg());
                    tv_date.setText("");
                }
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                tv_date.setText("");
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                tv_date.setText("");
            }
        });
    }

    //获取收获机器
    public void Loggetharvester(String factoryid, String type,final boolean matchShownHarvester) {
        // Rebuilds harvesterlist from the response, using the harvester number as the name and the
        // id as the no, and keeps the whole response for driver lookups. When matchShownHarvester
        // is true, harnumid becomes the id of the entry whose number equals the machine number
        // already shown. With no match, harnumid keeps its previous value.
        Http.init().add_log_get_harvester(factoryid, type, this, new HttpCallBack<AddloggetharvesterBean>() {
            @Override
            public void onSuccess(AddloggetharvesterBean addloggetharvesterBean) {
                super.onSuccess(addloggetharvesterBean);
                harvesterBean = addloggetharvesterBean;
                harvesterlist.clear();
                for (AddloggetharvesterBean.HarvesterListBean bean1 : addloggetharvesterBean.getHarvesterList()) {
                    MyPopupBean b = new MyPopupBean();
                    b.setName(bean1.getHarvesterNum());
                    b.setNo(bean1.getId() + "");
                    harvesterlist.add(b);
                }
                if (matchShownHarvester){
                    for (MyPopupBean bean1 : harvesterlist){
                        if (bean1.getName().equals(tv_machine_no.getText().toString())){
                            harnumid=bean1.getNo();
                        }
                    }
                }
            }
        });
    }
    //获取工厂id
    public void loadFactoryList(){
        // An empty factory list in the response leaves factoryPopupList unchanged and skips the
        // prefill step. When the archive prefilled the form, the factory id is resolved from the
        // derived name, and the harvesters of the prefilled type are then loaded so that harnumid
        // can be matched.
        Http.init().getZFactories(this,new HttpCallBack<ZfactoryBean>(){
            @Override
            public void onSuccess(ZfactoryBean zfactoryBean) {
                super.onSuccess(zfactoryBean);
                if (zfactoryBean.getFactorys().size()>0){
                    factoryPopupList.clear();
                    for (int i=0;i<zfactoryBean.getFactorys().size();i++){
                        MyPopupBean b=new MyPopupBean();
                        b.setNo(zfactoryBean.getFactorys().get(i).getId()+"");
                        b.setName(zfactoryBean.getFactorys().get(i).getName());
                        factoryPopupList.add(b);
                    }
                    if (hasLogData){
                        factoryId=findFactoryOrHarvesterId(str_factory,true);
                        Loggetharvester(factoryId, typeid, true);
                    }
                    if (App.getInstance().getLoginUser().type.equals("4")){
                        for (MyPopupBean bean : factoryPopupList){
                            if (App.getInstance().getLoginUser().abbreviation.equals(bean.getName())){
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Works in two stages. With departId "", the response rebuilds the department lists, then a
     * second request fetches the factories of the department whose abbreviation matches
     * departmentAbbreviation. If no department matches, no factory request is sent and
     * factoryPopupList keeps what loadFactoryList put there.
     */
    public void getfactory(final String departId) {
        Http.init().getDepartOrFactories(departId, this, new HttpCallBack<DepartMentsOrFactoryBean>() {
            @Override
            public void onSuccess(DepartMentsOrFactoryBean departMentsOrFactoryBean) {
                super.onSuccess(departMentsOrFactoryBean);
                if("".equals(departId)){
                    departMentList.clear();
                    departMentList.addAll(departMentsOrFactoryBean.getDepartMents());
                    departMentPopupList.clear();
                    for(DepartMentsOrFactoryBean.DepartMentsBean b:departMentsOrFactoryBean.getDepartMents()){
                        MyPopupBean bean=new MyPopupBean();
                        bean.setName(b.getAbbreviation());
                        bean.setNo(b.getId()+"");
                        departMentPopupList.add(bean);
                    }
                    //遍历部门，匹配当前登录用户的部门
                    for (int i = 0; i < departMentList.size(); i++) {
                        // Only the department whose abbreviation matches departmentAbbreviation
                        // has its factories requested.
                        if (departMentList.get(i).getAbbreviation().equals(departmentAbbreviation)) {
                            //获取工厂的网络请求
                            Http.init().getDepartOrFactories(departMentList.get(i).getId() + "", this, new HttpCallBack<DepartMentsOrFactoryBean>() {
                                 @Override
                                 public void onSuccess(DepartMentsOrFactoryBean departMentsOrFactoryBean) {
                                     super.onSuccess(departMentsOrFactoryBean);
                                     // Replaces the factory popup list with this department's
                                     // factories, overwriting any list that loadFactoryList filled
                                     // in earlier.
                                     factoriesList.clear();
                                     factoriesList.addAll(departMentsOrFactoryBean.getFactorys());
                                     factoryPopupList.clear();
                                     for (int i = 0; i < factoriesList.size(); i++) {
                                         MyPopupBean popupBean = new MyPopupBean();
                                         popupBean.setName(factoriesList.get(i).getName());
                                         String id = factoriesList.get(i).getId() + "";
                                         if ("".equals(id)) {
                                             id = "";
                                         }
                                         popupBean.setNo(id);
                                         factoryPopupList.add(popupBean);
                                         // Assigned only for the factory whose name matches the
                                         // displayed factory name; otherwise factoryId keeps its
                                         // old value.
                                         if (et_factory_name.getText().toString().equals(factoriesList.get(i).getName())) {
                                             factoryId=""+factoriesList.get(i).getId();
                                         }
                                     }

                                 }
                             });
                        }
                    }
                }
            }
        });
    }


    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess)
        submitLog(PictureHelper.loadList(images,videos));
    }

    /**
     * Returned to the inherited picture and video code as the token type it asks for.
     */
    @Override
    public QTokenType getQToken() {
        return QTokenType.cocsimvi;
    }
}
