/*
 * Shows and edits the planting record for one contract plot: basic plot and contact data, planting
 * details and sugar-test results, plus three contract flags shown as check boxes. Loading starts
 * from initView, from a pull-to-refresh or from an EVENT_REFRESH event, and each path ends in
 * show(). show() parses the response, caches the raw values in string fields and fills the text
 * views. Tapping one of the three section headers opens a prefilled edit dialog whose confirm
 * sends an update and then reloads. Edits and flag changes are sent only when
 * AppConstants.cheakIShowforTime(time) returns false.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingSituation;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.MyDialogLandInput;
import mobile.junong.admin.view.MyDialogPlantInput;
import mobile.junong.admin.view.MyDialogSugerInput;

import org.simple.eventbus.Subscriber;

/**
 * Implements the pull-to-refresh listener, so dragging the view calls onRefresh, which reloads
 * without the full-screen loading status.
 */
public class PlantingStripInfoFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
    /**
     * Tag under which loadData is registered with the event bus; posting an event with this tag
     * reloads this fragment.
     */
    public static final String EVENT_REFRESH = "event.plan.work.list.refresh";

    @Bind(R.id.item_basic_title)
    TextView itemBasicTitle;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    @Bind(R.id.tv9)
    TextView tv9;
    @Bind(R.id.tv10)
    TextView tv10;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv_1_id)
    TextView tv1Id;
    @Bind(R.id.tv_1_area)
    TextView tv1Area;
    @Bind(R.id.tv_1_plant_name)
    TextView tv1PlantName;
    @Bind(R.id.tv_1_plant_tel)
    TextView tv1PlantTel;
    @Bind(R.id.tv_1_plant_id)
    TextView tv1PlantId;
    @Bind(R.id.tv_1_user_name)
    TextView tv1UserName;
    @Bind(R.id.tv_1_user_tel)
    TextView tv1UserTel;
    @Bind(R.id.tv_1_address)
    TextView tv1Address;
    @Bind(R.id.tv_1_lon)
    TextView tv1Lon;
    @Bind(R.id.tv_1_lat)
    TextView tv1Lat;
    @Bind(R.id.tv_1_nature)
    TextView tv1Nature;
    @Bind(R.id.item_evaluate_title)
    TextView itemEvaluateTitle;
    @Bind(R.id.tv_2_1)
    TextView tv21;
    @Bind(R.id.tv_2_2)
    TextView tv22;
    @Bind(R.id.tv_2_3)
    TextView tv23;
    @Bind(R.id.tv_2_4)
    TextView tv24;
    @Bind(R.id.tv_2_5)
    TextView tv25;
    @Bind(R.id.tv_2_6)
    TextView tv26;
    @Bind(R.id.tv_2_7)
    TextView tv27;
    @Bind(R.id.tv_2_8)
    TextView tv28;
    @Bind(R.id.tv_2_9)
    TextView tv29;
    @Bind(R.id.tv_2_10)
    TextView tv210;
    @Bind(R.id.tv_before_area1)
    TextView tvBeforeArea1;
    @Bind(R.id.tv_before_area2)
    TextView tvBeforeArea2;
    @Bind(R.id.tv_before_area3)
    TextView tvBeforeArea3;
    @Bind(R.id.tv_crop_area1)
    TextView tvCropArea1;
    @Bind(R.id.tv_crop_area2)
    TextView tvCropArea2;
    @Bind(R.id.tv_crop_area3)
    TextView tvCropArea3;
    @Bind(R.id.tv_beet_area)
    TextView tvBeetArea;
    @Bind(R.id.tv_plant_pattern)
    TextView tvPlantPattern;
    @Bind(R.id.tv_front)
    TextView tvFront;
    @Bind(R.id.item_land_title)
    TextView itemLandTitle;
    @Bind(R.id.tv_3_1)
    TextView tv31;
    @Bind(R.id.tv_3_2)
    TextView tv32;
    @Bind(R.id.tv_3_3)
    TextView tv33;
    @Bind(R.id.tv_3_4)
    TextView tv34;
    @Bind(R.id.tv_3_5)
    TextView tv35;
    @Bind(R.id.tv_3_6)
    TextView tv36;
    @Bind(R.id.tv_3_7)
    TextView tv37;
    @Bind(R.id.tv_varieties)
    TextView tvVarieties;
    @Bind(R.id.tv_bao_miao_area)
    TextView tv_bao_miao_area;
    @Bind(R.id.tv_yield)
    TextView tvYield;
    @Bind(R.id.tv_brix)
    TextView tvBrix;
    @Bind(R.id.tv_suger)
    TextView tvSuger;
    @Bind(R.id.tv_mu_cost)
    TextView tvMuCost;
    @Bind(R.id.tv_mu_profit)
    TextView tvMuProfit;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.refresh_view_layout)
    PullToRefreshView refresh_view_layout;

    /**
     * id, time and contractId come from the fragment arguments in initView and are passed
     * unchanged to every request; time also decides whether edits are allowed.
     */
    private String id;
    private String time;
    private String contractId;

    private long sugarTestDate;
    private long order_time;
    /**
     * Both are parsed in show(). Only plantSituation feeds the views, while strip takes part only
     * in initView's check of whether data was already loaded.
     */
    PlantingSituation strip;
    PlantingSituation plantSituation;

    /**
     * Raw plantSituation values turned into strings, empty when plantSituation is null. The edit
     * dialogs are prefilled from these rather than from the text views, because the views carry
     * unit suffixes: tvBeetArea shows the area followed by the mu unit, while beetArea holds only
     * the number.
     */
    private String acreage;
    private String otherCropOen;
    private String otherCropTow;
    private String otherCropThree;
    private String otherCropOenArea;
    private String otherCroptwoArea;
    private String otherCropthreeArea;
    private String frontCropOne;
    private String frontCropTwo;
    private String frontCropThree;
    /**
     * Server id of the planting-situation record, sent first in each update request; empty until a
     * response with plantSituation arrives.
     */
    private String idPlant;
    private String brix;
    private String sugary;
    private String beetArea;
    private String yield;
    private String areaCost;
    private String muProfit;
    @Bind(R.id.check_box_1)
    CheckBox checkBox1;
    @Bind(R.id.check_box_2)
    CheckBox checkBox2;
    @Bind(R.id.check_box_3)
    CheckBox checkBox3;

    /**
     * Last contract flags from the server, kept so initCheck can restore the boxes when the view
     * is recreated.
     */
    private boolean check_b1;
    private boolean check_b2;
    private boolean check_b3;
    /**
     * Last response handed to show().
     */
    private JSONObject json;

    /**
     * The layout must contain every id bound by the binder, because each of those lookups is
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_planting_strip_info;
    }

    /**
     * Reads the arguments, then either starts the first load or, when a previous load already left
     * data in strip or plantSituation, only stops a refresh indicator that is still running.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            contractId = getArguments().getString("contractId");
            time = getArguments().getString("time");
        }
        refresh_view_layout.setOnRefreshListener(this);
        if (strip == null && plantSituation == null) {
            // The first load is posted to the refresh view's queue instead of run inline, so it
            // starts after initView returns and shows the loading status over the built view.
            refresh_view_layout.post(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            });
        } else if (refresh_view_layout.isRefreshing()) {
            // Hides the status overlay and stops a spinner left running from before the view was
            // rebuilt.
            showSystemStatus(SYSTEN_STATUS.HIDE);
            refresh_view_layout.setRefreshing(false);
        }
        // Restores the check boxes from the remembered flags; on a fresh fragment all three are
        // false.
        initCheck();
    }

    /**
     * Pushes the stored flags into the boxes and skips the work when the views are not bound. If
     * listeners are already attached, a value that actually changes fires them and sends
     * sortingIndex.
     */
    void initCheck() {
        if (checkBox1 != null) {
            checkBox1.setChecked(check_b1);
            checkBox2.setChecked(check_b2);
            checkBox3.setChecked(check_b3);
        }
    }

    /**
     * Attaches one listener per box, each reporting a fixed type string with the new state.
     * setOnCheckedChangeListener replaces any listener set by an earlier call, so running this
     * after every load still leaves one listener per box.
     */
    void initCheckChange() {
        if (checkBox1 != null) {
            checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sortingIndex("1", isChecked);
                }
            });
            checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sortingIndex("2", isChecked);
                }
            });
            checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    sortingIndex("3", isChecked);
                }
            });
        }
    }

    /**
     * Sends one flag change for the contract: type "1", "2" or "3" matches checkBox1, 2 or 3, and
     * flag is the new checked state. Nothing is sent when cheakIShowforTime(time) is true, yet the
     * box keeps the state the user gave it. The success callback only runs the base handling, and
     * the check_b fields are not updated here.
     */
    void sortingIndex(String type, boolean flag) {
        if (!AppConstants.cheakIShowforTime(time)) {
            Http.init().sortingIndex(contractId, type, flag, this, new HttpCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    super.onSuccess(jsonObject);
                }
            });
        }
    }

    /**
     * Requests the same data as loadData(false) and hands a live response to show(); the edit
     * dialogs call it after an update to refresh the screen.
     */
    private void initDate() {
        Http.init().plantSituation(
                time,
                id,
                contractId,
                this,
                new HttpCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        show(json);
                    }

                    @Override
                    public void onCache(JSONObject data) {
                        super.onCache(data);
                    }
                }
        );
    }

    /**
     * Fills every section from one response. It returns without changes when checkBox1 is null, as
     * it is once the views have been unbound, or when data is null; in that case the refresh
     * indicator is left as it was.
     */
    private void show(JSONObject data) {
        if (checkBox1 != null) {
            json = data;
            if (json != null) {
                showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
                // A response without a contract object clears all three flags; getBooleanValue
                // also reads a missing key as false.
                JSONObject contract = json.getJSONObject("contract");
                if (contract == null) {
                    check_b1 = false;
                    check_b2 = false;
                    check_b3 = false;
                } else {
                    check_b1 = contract.getBooleanValue("loan");
                    check_b2 = contract.getBooleanValue("seedsOfCredit");
                    check_b3 = contract.getBooleanValue("sugarPricing");
                }
                // The boxes are set before the listeners are attached, so on the first load,
                // showing the server values sends no sortingIndex request.
                initCheck();
                initCheckChange();
                // Each part is parsed only when its key is present; otherwise the field becomes
                // null and every view below falls back to its empty or unit-only text.
                strip = json != null && json.get("strip") != null ? BaseModule.parseObject(json.getString("strip"), PlantingSituation.class) : null;
                plantSituation = json != null && json.get("plantSituation") != null ? BaseModule.parseObject(json.getString("plantSituation"), PlantingSituation.class) : null;
                JSONObject memberVo = json.getJSONObject("memberVo");
                JSONObject agriculture = json.getJSONObject("agriculture");

                // Example: with acreage 12.5 this stores "12.5", while tv1Area below shows 12.5
                // followed by the mu unit.
                acreage = plantSituation != null ? plantSituation.acreage + "" : "";
                otherCropOen = plantSituation != null ? plantSituation.otherCropOen : "";
                otherCropTow = plantSituation != null ? plantSituation.otherCropTow : "";
                otherCropThree = plantSituation != null ? plantSituation.otherCropThree : "";
                otherCropOenArea = plantSituation != null ? plantSituation.otherCropOenArea + "" : "";
                otherCroptwoArea = plantSituation != null ? plantSituation.otherCropTowArea + "" : "";
                otherCropthreeArea = plantSituation != null ? plantSituation.otherCropThreeArea + "" : "";
                frontCropOne = plantSituation != null ? plantSituation.frontCropOne : "";
                frontCropTwo = plantSituation != null ? plantSituation.frontCropTow : "";
                frontCropThree = plantSituation != null ? plantSituation.frontCropThree : "";
                idPlant = plantSituation != null ? plantSituation.id + "" : "";
                brix = plantSituation != null ? plantSituation.brix + "" : "";
                sugary = plantSituation != null ? plantSituation.sugary + "" : "";
                beetArea = plantSituation != null ? plantSituation.beetArea + "" : "";
                yield = plantSituation != null ? plantSituation.yield + "" : "";
                areaCost = plantSituation != null ? plantSituation.areaCost + "" : "";
                muProfit = plantSituation != null ? plantSituation.muProfit + "" : "";

                // memberVo and agriculture may be absent independently; a missing object leaves
                // its own name, phone and id views blank.
                tv1Id.setText(plantSituation != null ? plantSituation.massifNumber : "");
                tv1Area.setText(plantSituation != null ? plantSituation.acreage + "亩" : "");
                tv1PlantName.setText(memberVo != null ? memberVo.getString("name") : "");
                tv1PlantTel.setText(memberVo != null ? memberVo.getString("mobile") : "");
                tv1PlantId.setText(memberVo != null ? memberVo.getString("idCard") : "");
                tv1UserName.setText(agriculture != null ? agriculture.getString("name") : "");
                tv1UserTel.setText(agriculture != null ? agriculture.getString("mobile") : "");
                // Display text only. The land dialog is prefilled from plantSituation.location,
                // not from this shortened text.
                tv1Address.setText(DataUtil.subString(plantSituation != null ? plantSituation.location : "", 16, true));


                // Starts empty so that a failed conversion skips the coordinate update below and
                // the view keeps its previous text.
                String[] arrayLongtitude = new String[0];
                try {
                    arrayLongtitude = DataUtil.convertToSexagesimal(1, plantSituation != null ? plantSituation.longitude : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] arrayLatitude = new String[0];
                try {
                    arrayLatitude = DataUtil.convertToSexagesimal(0, plantSituation != null ? plantSituation.latitude : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Three parts are shown as degrees, minutes and seconds; when the conversion
                // returns more, the fourth part is printed in front of the degrees. Fewer than
                // three parts leave the view unchanged.
                if (arrayLongtitude.length == 3) {
                    tv1Lon.setText(arrayLongtitude[0] + " ° " + arrayLongtitude[1] + " ' " + arrayLongtitude[2] + " ''");
                } else if (arrayLongtitude.length > 3) {
                    tv1Lon.setText(arrayLongtitude[3] + arrayLongtitude[0] + " ° " + arrayLongtitude[1] + " ' " + arrayLongtitude[2] + " ''");
                }
                if (arrayLatitude.length == 3) {
                    tv1Lat.setText(arrayLatitude[0] + " ° " + arrayLatitude[1] + " ' " + arrayLatitude[2] + " ''");
                } else if (arrayLatitude.length > 3) {
                    tv1Lat.setText(arrayLatitude[3] + arrayLatitude[0] + " ° " + arrayLatitude[1] + " ' " + arrayLatitude[2] + " ''");
                }

                // The indicator is stopped only here, when a non-null response reaches bound
                // views.
                refresh_view_layout.setRefreshing(false);

                tv1Nature.setText(plantSituation != null ? plantSituation.type : "");
                tvBeetArea.setText(plantSituation != null ? plantSituation.beetArea + "亩" : "");
                tvPlantPattern.setText(plantSituation != null ? plantSituation.plantPattern : "");
                // Without plantSituation, the crop views still show the bare area unit rather than
                // an empty string.
                tvCropArea1.setText(plantSituation != null ? plantSituation.otherCropOen + "|" + plantSituation.otherCropOenArea + "亩" : "亩");
                tvCropArea2.setText(plantSituation != null ? plantSituation.otherCropTow + "|" + plantSituation.otherCropTowArea + "亩" : "亩");
                tvCropArea3.setText(plantSituation != null ? plantSituation.otherCropThree + "|" + plantSituation.otherCropThreeArea + "亩" : "亩");
                tvBeforeArea1.setText(plantSituation != null ? plantSituation.frontCropOne + "" : "");
                tvBeforeArea2.setText(plantSituation != null ? plantSituation.frontCropTow + "" : "");
                tvBeforeArea3.setText(plantSituation != null ? plantSituation.frontCropThree + "" : "");
                tv_bao_miao_area.setText(plantSituation != null ? plantSituation.plantAcreage + "亩" : "亩");
                tvVarieties.setText(plantSituation != null ? plantSituation.beetVarieties : "");
                // Without plantSituation the yield reads as zero kilograms, while brix and sugar
                // content become empty.
                tvYield.setText(plantSituation != null ? plantSituation.yield + "kg" : "0kg");
                tvBrix.setText(plantSituation != null ? plantSituation.brix + "%" : "");
                tvSuger.setText(plantSituation != null ? plantSituation.sugary + "%" : "");
                tvTime.setText(plantSituation != null ? plantSituation.sugarTestDate + "" : "");
                tvMuCost.setText(plantSituation != null ? plantSituation.areaCost + "元/亩" : "元/亩");
                tvMuProfit.setText(plantSituation != null ? plantSituation.muProfit + "元/亩" : "元/亩");
            }
        }
    }

    /**
     * Handles the three section headers; nothing opens when cheakIShowforTime(time) is true. Each
     * case builds a dialog and prefills it from the text views or the cached raw fields. On
     * confirm it sends one of three update requests carrying idPlant and id, then reloads with
     * initDate on success.
     */
    @OnClick({R.id.item_basic_title, R.id.item_evaluate_title, R.id.item_land_title})
    public void onViewClicked(View view) {
        if (!AppConstants.cheakIShowforTime(time)) {
            switch (view.getId()) {
                case R.id.item_basic_title:
                    final MyDialogLandInput dialog = new MyDialogLandInput(
                            getActivity()
                    );
                    dialog.setTitle("修改地块信息");
                    // Plain text views are read back and trimmed; acreage comes from the cached
                    // field because tv1Area ends with the unit.
                    dialog.setEditText2(tv1Id.getText().toString().trim());
                    dialog.setEditText3(acreage);
                    dialog.setEditText4(tv1PlantName.getText().toString().trim());
                    dialog.setEditText5(tv1PlantTel.getText().toString().trim());
                    dialog.setEditText6(tv1PlantId.getText().toString().trim());
                    dialog.setEditText7(tv1UserName.getText().toString().trim());
                    dialog.setEditText8(tv1UserTel.getText().toString().trim());
                    dialog.setEditText9(plantSituation != null && plantSituation.location != null ? plantSituation.location.trim() : "");
                    // Coordinates are prefilled only when a record exists; otherwise the dialog
                    // keeps its own initial text.
                    if (plantSituation != null) {
                        dialog.setEditText10(plantSituation.longitude + "");
                        dialog.setEditText11(plantSituation.latitude + "");
                    }
                    dialog.setEditText12(tv1Nature.getText().toString().trim());
                    dialog.show();
                    // Listeners are set after show(); this confirm path has no input check and
                    // sends all eleven edited values.
                    dialog.setYesOnclickListener("确定", new MyDialogLandInput.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            // toggleSoftInput flips the keyboard state rather than hiding it
                            // outright; it runs here as the dialog closes, before the request.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
                            Http.init().updatePlantSituation0(idPlant, id, dialog.getEdittext2(), dialog.getEdittext3(), dialog.getEdittext4(), dialog.getEdittext5(), dialog.getEdittext6(), dialog.getEdittext7(), dialog.getEdittext8(), dialog.getEdittext9(), dialog
                                    .getEdittext10(), dialog.getEdittext11(), dialog.getEdittext12(), this, new HttpCallBack<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean json) {
                                            super.onSuccess(json);
                                            dialog.dismiss();
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(dialog.getEdittext().getWindowToken(), 0);
                                            // Reloads so that every section, including the cached
                                            // prefill fields, reflects the saved values.
                                            initDate();
                                        }

                                        // A cached result in this dialog only closes it and hides
                                        // the keyboard.
                                        @Override
                                        public void onCache(Boolean data) {
                                            super.onCache(data);
                                            dialog.dismiss();
                                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(dialog.getEdittext().getWindowToken(), 0);
                                        }
                                    }
                            );

                        }
                    });
                    dialog.setNoOnclickListener("取消", new MyDialogLandInput.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(dialog.getEdittext().getWindowToken(), 0);

                        }
                    });
                    break;
                case R.id.item_evaluate_title:
                    final MyDialogPlantInput dialog2 = new MyDialogPlantInput(
                            getActivity()
                    );
                    dialog2.setTitle("修改种植信息");
                    // Planting dialog: beet area and the other-crop areas come from the cached
                    // strings because their views include units, while the pattern comes from its
                    // view.
                    dialog2.setEditText2(beetArea);
                    dialog2.setEditText3(tvPlantPattern.getText().toString().trim());
                    dialog2.setEditText4(otherCropOen);
                    dialog2.setEditText5(otherCropOenArea);
                    dialog2.setEditText6(otherCropTow);
                    dialog2.setEditText7(otherCroptwoArea);
                    dialog2.setEditText8(otherCropThree);
                    dialog2.setEditText9(otherCropthreeArea);
                    dialog2.setEditText10(frontCropOne);
                    // The previous-crop inputs use slots 10, 12 and 14; the same slots are read
                    // back in the update call below.
                    dialog2.setEditText12(frontCropTwo);
                    dialog2.setEditText14(frontCropThree);

                    dialog2.show();
                    dialog2.setYesOnclickListener("确定", new MyDialogPlantInput.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Checks five inputs against five labels given in the same order, so
                            // the second array must stay aligned with the first. The dialog stays
                            // open when any of them is empty or zero.
                            boolean isEmpty = WidgetLimitUtils.isEmptyOrZero(new String[]{
                                            dialog2.getEdittext2(), dialog2.getEdittext5(), dialog2.getEdittext7(), dialog2.getEdittext10(), dialog2.getEdittext12()},
                                    new String[]{"播种面积", "其他作物1面积", "其他作物2面积", "甜菜地前三年作物1", "甜菜地前三年作物2"});
                            if (!isEmpty) {
                                dialog2.dismiss();
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);

                                Http.init().updatePlantSituation1(idPlant, id, dialog2.getEdittext2(), dialog2.getEdittext3(), dialog2.getEdittext4(), dialog2.getEdittext5(), dialog2.getEdittext6(), dialog2.getEdittext7(), dialog2.getEdittext8(), dialog2.getEdittext9(), dialog2
                                        .getEdittext10(), dialog2.getEdittext12(), dialog2.getEdittext14(), this, new HttpCallBack<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean json) {
                                                super.onSuccess(json);
                                                dialog2.dismiss();
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(dialog2.getEdittext().getWindowToken(), 0);
                                                initDate();
                                            }

                                            @Override
                                            public void onCache(Boolean data) {
                                                super.onCache(data);
                                                dialog2.dismiss();
                                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(dialog2.getEdittext().getWindowToken(), 0);
                                                initDate();
                                            }
                                        }
                                );
                            }
                        }
                    });
                    dialog2.setNoOnclickListener("取消", new MyDialogPlantInput.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog2.dismiss();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(dialog2.getEdittext().getWindowToken(), 0);
                        }
                    });
                    break;
                case R.id.item_land_title:
                    final MyDialogSugerInput dialog1 = new MyDialogSugerInput(
                            getActivity()
                    );
                    // The sugar-test dialog gets the activity as context; slot 1 is cleared to ""
                    // and its value is sent last in the update.
                    dialog1.setActivityContext(getActivity());
                    dialog1.setTitle("修改测糖信息");
                    dialog1.setEditText1("");
                    dialog1.setEditText2(tvVarieties.getText().toString().trim());
                    dialog1.setEditText3(yield);
                    dialog1.setEditText4(brix);
                    dialog1.setEditText5(sugary);
                    dialog1.setEditText7(areaCost);
                    dialog1.setEditText8(muProfit);
                    // The date prefill is the text of tvTime, which show() fills from
                    // sugarTestDate.
                    dialog1.setTextview16(tvTime.getText().toString().trim());
                    dialog1.show();
                    dialog1.setYesOnclickListener("确定", new MyDialogSugerInput.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Only the beet variety is required; the other sugar-test inputs may
                            // be left empty.
                            boolean isEmpty = WidgetLimitUtils.isEmpty(new String[]{dialog1.getEdittext2(),}, new String[]{"甜菜品种",});
                            if (!isEmpty) {
                                // A profit entry of only "-" is rejected with a toast and the
                                // dialog stays open; any other text, including an empty one, is
                                // sent.
                                if (dialog1.getEdittext8().equals("-")) {
                                    UiUtil.init().toast(getContext(), "请正确填写亩利润");
                                } else {
                                    dialog1.dismiss();
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                    imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
                                    Http.init().updatePlantSituation2(idPlant, id, dialog1.getEdittext2(), dialog1.getEdittext3(), dialog1.getEdittext4(), dialog1.getEdittext5(), dialog1.getEdittext7(), dialog1.getEdittext8(), dialog1.getTextView16(), dialog1.getEdittext1(), this,
                                            new HttpCallBack<Boolean>() {
                                                @Override
                                                public void onSuccess(Boolean json) {
                                                    super.onSuccess(json);
                                                    dialog1.dismiss();
                                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(dialog1.getEdittext().getWindowToken(), 0);
                                                    initDate();
                                                }

                                                @Override
                                                public void onCache(Boolean data) {
                                                    super.onCache(data);
                                                    dialog1.dismiss();
                                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(dialog1.getEdittext().getWindowToken(), 0);
                                                    initDate();
                                                }
                                            }
                                    );
                                }
                            }
                        }
                    });
                    dialog1.setNoOnclickListener("取消", new MyDialogSugerInput.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog1.dismiss();
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(dialog1.getEdittext().getWindowToken(), 0);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Pull-to-refresh reload. It passes false because the refresh indicator already shows
     * progress, so the full-screen loading status is skipped.
     */
    @Override
    public void onRefresh() {
        loadData(false);
    }

    /**
     * Also registered with the event bus under EVENT_REFRESH, so an event with that tag reloads
     * the data. When b is true, the loading status is shown first, as on the first load from
     * initView.
     */
    @Subscriber(tag = EVENT_REFRESH)
    private void loadData(boolean b) {
        if (b) {
            showSystemStatus(SYSTEN_STATUS.LOADING);
        }
        Http.init().plantSituation(
                time,
                id,
                contractId,
                this,
                new HttpCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        super.onSuccess(json);
                        show(json);
                    }

                    @Override
                    public void onCache(JSONObject data) {
                        super.onCache(data);
                    }
                }
        );
    }

    @Override
    public void onRefreshStauts(int stauts) {

    }

}
