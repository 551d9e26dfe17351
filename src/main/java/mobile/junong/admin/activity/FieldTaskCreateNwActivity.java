/*
 * Screen for creating a field task and sending it to chosen farmers. Startup fetches cycles and
 * task types, and picking a type loads that type's template items, which become rows inside
 * createItems, each tagged with its FieldTaskItem. The send-object button opens another screen
 * whose result fills the farmer and cid lists and the summary labels. Submit checks cycle, type,
 * name, recipients and every template row in turn, then sends the data as JSON strings, posts a
 * refresh event and finishes.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.FieldTaskItem;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

import org.simple.eventbus.EventBus;

public class FieldTaskCreateNwActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_submit)
    FilletBtView commSubmit;
    @Bind(R.id.create_time)
    ShowTxtView createTime;
    @Bind(R.id.create_type)
    ShowTxtView createType;
    @Bind(R.id.create_items)
    LinearLayout createItems;
    @Bind(R.id.btn_send_obj)
    TextView btnSendObj;
    @Bind(R.id.tv_send_num)
    TextView tvSendNum;
    @Bind(R.id.tv_zoon)
    TextView tvArea;
    @Bind(R.id.tv_space)
    TextView tvSpace;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.create_name)
    EditTxtView createName;
    /**
     * Set only by the picker callbacks, and submit refuses to proceed while either one is null.
     */
    private CommMD selectCycle, selectType;
    /**
     * Replaced on every showData call, and null when the response lacks the key.
     */
    private List<CommMD> cycles, taskTypes;
    /**
     * Farmer ids and cid values returned by the send-object screen; the farmer list must be
     * non-empty before submit will save.
     */
    private ArrayList<String> farmer;
    private ArrayList<String> cid;
    private String contractId;
    /**
     * The row whose picker is open and its item; the picker callbacks read these fields when an
     * option is chosen, not when the row was clicked.
     */
    private ShowTxtView actionSelectTxt;
    private FieldTaskItem actionItem;
    /**
     * Shared by every select and date row. The row's tag must be a FieldTaskItem and the row must
     * be a ShowTxtView, otherwise the click does nothing.
     */
    private View.OnClickListener selectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof FieldTaskItem) {
                if (v instanceof ShowTxtView) {
                    actionSelectTxt = (ShowTxtView) v;
                    actionItem = (FieldTaskItem) v.getTag();
                    if (actionItem != null && StringUtils.equals(actionItem.valueType, "date")) {
                        DataUtil.showTimeSelect(FieldTaskCreateNwActivity.this, 1, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) {
                                if (actionItem != null && actionSelectTxt != null) {
                                    // The chosen date is written as yyyy-MM-dd text, and the value
                                    // is copied into itemValue, but getSubmitItems reads the row's
                                    // text rather than itemValue.
                                    actionSelectTxt.setContent(DateUtils.getSelf().getTimeStr(date.getTime(), "yyyy-MM-dd"));
                                    actionItem.itemValue = actionSelectTxt.getContent();
                                    actionSelectTxt.setTag(actionItem);
                                }
                            }
                        });
                    } else if (actionItem != null && StringUtils.equals(actionItem.valueType, "select")) {
                        // The option list comes from initSelectItems, and the callback calls it
                        // again to turn the chosen index into text.
                        DataUtil.showItemSelect(FieldTaskCreateNwActivity.this, actionItem.initSelectItems(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3) {
                                if (actionItem != null && actionSelectTxt != null) {
                                    ArrayList<String> items = actionItem.initSelectItems();
                                    // An empty list or an index outside it leaves the row blank,
                                    // and a blank row later makes submit reject the whole form.
                                    actionSelectTxt.setContent(items != null && items.size() > 0 && options1 >= 0 && options1 < items.size() ? items.get(options1) : "");
                                    actionItem.itemValue = actionSelectTxt.getContent();
                                    actionSelectTxt.setTag(actionItem);
                                }
                            }
                        });
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_task_create_nw;
    }

    @Override
    public void initView() {
        loadData();
    }

    //加载数据
    private void loadData() {
        // The loading state stays up until showData replaces it with HIDE or NULL_DATA.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        // Cached and network results both go through showData, so whichever arrives last decides
        // the lists and the status.
        Http.init().getCycleTaskTypeNw(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                showData(jsonObject);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                super.onCache(jsonObject);
                showData(jsonObject);
            }
        });
    }

    //展示数据
    private void showData(JSONObject data) {
        cycles = data != null && data.get("cycles") != null ? BaseModule.parseArray(data.getString("cycles"), CommMD.class) : null;
        taskTypes = data != null && data.get("taskTypes") != null ? BaseModule.parseArray(data.getString("taskTypes"), CommMD.class) : null;
        // Both lists must be non-empty to hide the status view. For example, a response without
        // "taskTypes" gives NULL_DATA, and reLoad then retries loadData.
        showSystemStatus(cycles != null && cycles.size() > 0 && taskTypes != null && taskTypes.size() > 0 ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
    }

    //加载范本定制项
    private void loadTypes() {
        // The dialog opened here is closed at the start of showTypes, which both callbacks reach.
        UiUtil.init().showDialog(this, false);
        // An empty string is sent as the id when no type is selected.
        Http.init().getTaskTypeItems(selectType != null ? selectType.id : "", this, new HttpCallBack<List<FieldTaskItem>>() {
            @Override
            public void onSuccess(List<FieldTaskItem> fieldTaskItems) {
                super.onSuccess(fieldTaskItems);
                showTypes(fieldTaskItems);
            }

            @Override
            public void onCache(List<FieldTaskItem> fieldTaskItems) {
                super.onCache(fieldTaskItems);
                // Cached template items are ignored: null only closes the dialog and clears the
                // rows.
                showTypes(null);
            }
        });
    }

    //展示定制
    private void showTypes(List<FieldTaskItem> fieldTaskItems) {
        UiUtil.init().cancelDialog();
        // Clearing first means switching type discards any values entered for the previous type.
        createItems.removeAllViews();
        if (fieldTaskItems != null && fieldTaskItems.size() > 0) {
            // Width -1 matches the parent, and every row shares this one params object.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (45f * dp));
            for (FieldTaskItem i : fieldTaskItems) {
                // Any other valueType, including null, becomes a free-text row.
                if (StringUtils.equals(i.valueType, "select") || StringUtils.equals(i.valueType, "date")) {
                    ShowTxtView select = new ShowTxtView(this);
                    select.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                    select.setEnCn("", i.name, "", "请选择" + i.name);
                    select.setOnClickListener(selectClick);
                    select.setLayoutParams(params);
                    select.setTag(i);
                    createItems.addView(select);
                } else {
                    EditTxtView edit = new EditTxtView(this);
                    edit.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                    edit.setEnCn("", i.name, "", "请填写" + i.name, 0);
                    edit.setLayoutParams(params);
                    edit.setTag(i);
                    createItems.addView(edit);
                }
            }
        }
    }

    //获取定制的数据
    private List<FieldTaskItem> getSubmitItems() {
        // All-or-nothing: the result holds new items carrying only id and the row's text, and the
        // first blank row empties the list and stops. With three rows and the second one blank,
        // the result is empty. With no rows it is also empty, and submit then sends "".
        List<FieldTaskItem> items = new ArrayList<>();
        if (createItems.getChildCount() > 0) {
            for (int i = 0; i < createItems.getChildCount(); i++) {
                View v = createItems.getChildAt(i);
                // Children without a FieldTaskItem tag are skipped and do not count as blank.
                if (v.getTag() != null && v.getTag() instanceof FieldTaskItem) {
                    FieldTaskItem fti = (FieldTaskItem) v.getTag();
                    FieldTaskItem item = new FieldTaskItem();
                    item.id = fti.id;
                    if (v instanceof ShowTxtView) {
                        ShowTxtView txt = (ShowTxtView) v;
                        item.itemValue = txt.getContent();
                    } else if (v instanceof EditTxtView) {
                        EditTxtView txt = (EditTxtView) v;
                        item.itemValue = txt.getContent();
                    }
                    if (StringUtils.isNotEmpty(item.itemValue)) {
                        items.add(item);
                    } else {
                        items.clear();
                        break;
                    }
                }
            }
        }
        return items;
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        //无数据时重新加载
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    @OnClick({R.id.create_time, R.id.create_type, R.id.btn_send_obj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_time:
                // The picker opens only once cycles are loaded. The names list is built in the
                // same order as cycles, so options1 indexes both lists.
                if (cycles != null && cycles.size() > 0) {
                    ArrayList<String> items = new ArrayList<>();
                    for (CommMD c : cycles) {
                        items.add(c.name);
                    }
                    DataUtil.showItemSelect(FieldTaskCreateNwActivity.this, items, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            selectCycle = cycles != null && options1 >= 0 && options1 < cycles.size() ? cycles.get(options1) : null;
                            createTime.setContent(selectCycle != null ? selectCycle.name : "");
                        }
                    });
                }
                break;
            case R.id.create_type://选择类型
                if (taskTypes != null && taskTypes.size() > 0) {
                    ArrayList<String> items = new ArrayList<>();
                    for (CommMD c : taskTypes) {
                        items.add(c.name);
                    }
                    DataUtil.showItemSelect(FieldTaskCreateNwActivity.this, items, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            selectType = taskTypes != null && options1 >= 0 && options1 < taskTypes.size() ? taskTypes.get(options1) : null;
                            createType.setContent(selectType != null ? selectType.name : "");
                            // Every new type choice reloads the template rows, replacing the
                            // previous ones.
                            loadTypes();
                        }
                    });
                }
                break;
            case R.id.btn_send_obj:
                // The chosen recipients come back through onActivityResult, which reads them only
                // when both codes equal 10.
                ActivityUtil.init().goFieldSend(this);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == 10) {
            // The count text comes from the "num" extra.
            tvSendNum.setText("共选择" + data.getStringExtra("num") + "人");
            // The codes "1" to "4" map to fixed area-range labels, and any other value is shown as
            // it was received.
            switch (data.getStringExtra("choice")) {
                case "1":
                    tvArea.setText("小于50亩");
                    break;
                case "2":
                    tvArea.setText("小于100亩");
                    break;
                case "3":
                    tvArea.setText("100-300亩");
                    break;
                case "4":
                    tvArea.setText("300亩以上");
                    break;
                default:
                    tvArea.setText(data.getStringExtra("choice"));
                    break;
            }
            // Each accepted result replaces both lists rather than adding to them.
            farmer = data.getStringArrayListExtra("id");
            cid = data.getStringArrayListExtra("cid");
        }
    }

    @OnClick(R.id.comm_submit)
    public void onViewClicked() {
        // The checks run in order, and the first failing one shows its toast and stops the submit.
        if (selectCycle == null) {
            UiUtil.init().toast(FieldTaskCreateNwActivity.this, "请选择任务时期");
        } else if (selectType == null) {
            UiUtil.init().toast(FieldTaskCreateNwActivity.this, "请选择任务类型");
        } else if (!createName.isNotEmpty()) {
            UiUtil.init().toast(FieldTaskCreateNwActivity.this, "请选择任务名称");
        } else if (farmer == null || farmer.size() == 0) {
            UiUtil.init().toast(FieldTaskCreateNwActivity.this, "请选择发送对象");
        } else {
            List<FieldTaskItem> json = getSubmitItems();

            // When rows exist but the list is empty, at least one row was blank.
            if (createItems.getChildCount() > 0 && json.size() <= 0) {
                UiUtil.init().toast(FieldTaskCreateNwActivity.this, "请完善要填写或要选择的内容");
            } else {
                UiUtil.init().showDialog(FieldTaskCreateNwActivity.this, true);
                // Farmer ids, template items and cid values are sent as JSON array strings, with
                // an empty string sent when a list is absent or empty.
                Http.init().saveTaskLogMany(farmer != null && farmer.size() > 0 ? JSON.toJSONString(farmer) : "",
                        selectCycle.id, selectType.id, createName.getContent(), json != null && json.size() > 0 ? JSON.toJSONString(json) : "",
                        cid != null && cid.size() > 0 ? JSON.toJSONString(cid) : "",
                        FieldTaskCreateNwActivity.this, new HttpCallBack<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                super.onSuccess(aBoolean);
                                // The event string is posted under the detail-refresh tag so
                                // subscribers can reload before this screen closes.
                                EventBus.getDefault().post("create", "event.field.task.detail.refresh");
                                UiUtil.init().toast(FieldTaskCreateNwActivity.this, "创建任务成功");
                                finish();
                            }
                        });
            }
        }

    }
}
