/*
 * Creates a field task for one contract: initView reads the contract id and loadData fetches the
 * cycles and task types that the two pickers offer. Choosing a type fetches that type's extra
 * items, and showTypes turns each one into a picker row or a text input that carries its
 * FieldTaskItem as the view tag. selectClick and getSubmitItems read those tags back, so the rows
 * are the only record of the entered values. comm_submit checks the cycle, the type, the name and
 * the extra items, sends everything to saveTaskLog, posts a refresh event and closes the screen on
 * success.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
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
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

import org.simple.eventbus.EventBus;

/**
 * 创建现场任务
 */
public class FieldTaskCreateActivity extends BaseActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.create_time)
    ShowTxtView createTime;
    @Bind(R.id.create_type)
    ShowTxtView createType;
    @Bind(R.id.create_name)
    EditTxtView createName;
    @Bind(R.id.create_items)
    LinearLayout createItems;
    /**
     * Read once from the intent extra and passed unchanged to both the type lookup and the final
     * save.
     */
    private String contractId;
    private List<CommMD> cycles;
    /**
     * Stays null until a cycle is picked, and comm_submit refuses to submit while it is null;
     * selectType below follows the same rule.
     */
    private CommMD selectCycle;
    private List<CommMD> taskTypes;
    private CommMD selectType;
    /**
     * 下拉框选择内容
     */
    private ShowTxtView actionSelectTxt;
    /**
     * 点击选择的实体
     */
    private FieldTaskItem actionItem;
    /**
     * 下拉框的选中事件
     */
    private View.OnClickListener selectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only rows built by showTypes for select or date items pass this check, and both
            // shared fields are overwritten on every tap, so the picker callback writes into
            // whichever row was tapped last.
            if (v.getTag() != null && v.getTag() instanceof FieldTaskItem && v instanceof ShowTxtView) {
                actionSelectTxt = (ShowTxtView) v;
                actionItem = (FieldTaskItem) v.getTag();
                if (actionItem != null && StringUtils.equals(actionItem.valueType, "date")) {
                    DataUtil.showTimeSelect(FieldTaskCreateActivity.this, 1, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            if (actionItem != null && actionSelectTxt != null) {
                                // The stored itemValue mirrors the displayed text, and the tag is
                                // set again so the row and its item stay paired.
                                actionSelectTxt.setContent(DateUtils.getSelf().getTimeStr(date.getTime(), "yyyy-MM-dd"));
                                actionItem.itemValue = actionSelectTxt.getContent();
                                actionSelectTxt.setTag(actionItem);
                            }
                        }
                    });
                } else if (actionItem != null && StringUtils.equals(actionItem.valueType, "select")) {
                    DataUtil.showItemSelect(FieldTaskCreateActivity.this, actionItem.initSelectItems(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            if (actionItem != null && actionSelectTxt != null) {
                                ArrayList<String> items = actionItem.initSelectItems();
                                // Out-of-range or empty choices show an empty string; for example,
                                // with items ["A","B"], options1 = 1 shows "B" and options1 = 2
                                // shows "".
                                actionSelectTxt.setContent((items != null && items.size() > 0 && options1 >= 0 && options1 < items.size()) ? items.get(options1) : "");
                                actionItem.itemValue = actionSelectTxt.getContent();
                                actionSelectTxt.setTag(actionItem);
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_task_create;
    }

    @Override
    public void initView() {
        contractId = getIntent().getStringExtra("contractId");
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int type) {
                // Title action 1 goes back and action 2 submits through the same checks as the
                // submit button.
                if (type == 1) {
                    onBackPressed();
                } else if (type == 2) {
                    comm_submit();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        // Both the cache and the network callback feed showData, so the screen can be filled
        // twice, with the later result replacing the lists.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().getCycleTaskType(contractId, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                showData(result);
            }

            @Override
            public void onCache(JSONObject result) {
                super.onCache(result);
                showData(result);
            }
        });
    }

    private void showData(JSONObject data) {
        // A missing key or null data leaves the list null, which the pickers treat as nothing to
        // show.
        cycles = (data != null && data.get("cycles") != null) ? BaseModule.parseArray(data.getString("cycles"), CommMD.class) : null;
        taskTypes = (data != null && data.get("taskTypes") != null) ? BaseModule.parseArray(data.getString("taskTypes"), CommMD.class) : null;
        // The status is cleared only when both lists have entries; otherwise it shows NULL_DATA,
        // which reLoad answers with a new load.
        showSystemStatus((cycles != null && cycles.size() > 0 && taskTypes != null && taskTypes.size() > 0) ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
    }

    /**
     * 周期选择
     */
    @OnClick(R.id.create_time)
    void create_time() {
        // A tap does nothing before the cycles have loaded.
        if (cycles != null && cycles.size() > 0) {
            ArrayList<String> items = new ArrayList<>();
            for (CommMD c : cycles) {
                items.add(c.name);
            }
            DataUtil.showItemSelect(this, items, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // The index is checked against the live list, so an out-of-range choice resets
                    // the selection to null and clears the shown text.
                    selectCycle = (cycles != null && options1 >= 0 && options1 < cycles.size()) ? cycles.get(options1) : null;
                    createTime.setContent(selectCycle != null ? selectCycle.name : "");

                }
            });
        }
    }

    /**
     * 现场任务类型选择
     */
    @OnClick(R.id.create_type)
    void create_type() {
        if (taskTypes != null && taskTypes.size() > 0) {
            ArrayList<String> items = new ArrayList<>();
            for (CommMD c : taskTypes) {
                items.add(c.name);
            }
            DataUtil.showItemSelect(this, items, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    selectType = (taskTypes != null && options1 >= 0 && options1 < taskTypes.size()) ? taskTypes.get(options1) : null;
                    createType.setContent(selectType != null ? selectType.name : "");
                    // Every pick reloads the extra items, even when the same type is chosen again,
                    // which rebuilds the rows and drops any entered values.
                    loadTypes();

                }
            });

        }
    }

    /**
     * 加载现场任务类型的其他内容
     */
    private void loadTypes() {
        UiUtil.init().showDialog(this, false);
        // With no selected type, an empty id is sent.
        Http.init().getTaskTypeItems(selectType != null ? selectType.id : "", this, new HttpCallBack<List<FieldTaskItem>>() {
            @Override
            public void onSuccess(List<FieldTaskItem> result) {
                super.onSuccess(result);
                showTypes(result);
            }

            @Override
            public void onCache(List<FieldTaskItem> result) {
                super.onCache(result);
                // Cached items are ignored: passing null closes the dialog and leaves the item
                // area empty until the network answers.
                showTypes(null);
            }
        });
    }

    /**
     * 展示按现场任务类型分类的一些额外的字段信息
     */
    private void showTypes(List<FieldTaskItem> fieldTaskItems) {
        UiUtil.init().cancelDialog();
        // The old rows are removed first, so values entered for a previous type are lost.
        createItems.removeAllViews();
        if (fieldTaskItems != null && fieldTaskItems.size() > 0) {
            // All rows share one full-width LayoutParams whose height is 45 times dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * dp));
            for (FieldTaskItem i : fieldTaskItems) {
                // Select and date items become tappable rows handled by selectClick; every other
                // value type becomes a free-text input.
                if (StringUtils.equals(i.valueType, "select") || StringUtils.equals(i.valueType, "date")) {
                    ShowTxtView select = new ShowTxtView(this);
                    select.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                    select.setEnCn("", i.name, "", "请选择" + i.name);
                    select.setOnClickListener(selectClick);
                    select.setLayoutParams(params);
                    // The tag is the only link from a row back to its item id, used by selectClick
                    // and getSubmitItems.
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

    /**
     * 获取要提交到服务器的数据
     */
    private List<FieldTaskItem> getSubmitItems() {
        // Each returned item is a fresh object holding only the id and the current text, so the
        // tagged items are not changed.
        List<FieldTaskItem> items = new ArrayList<>();
        if (createItems.getChildCount() > 0) {
            for (int i = 0; i < createItems.getChildCount(); i++) {
                View v = createItems.getChildAt(i);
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
                    // All or nothing: one empty value clears the list and returns it at once; with
                    // three rows and the second left blank, the result is empty.
                    if (StringUtils.isNotEmpty(item.itemValue)) {
                        items.add(item);
                    } else {
                        items.clear();
                        return items;
                    }
                }
            }
        }
        return items;
    }

    /**
     * 提交创建任务
     */
    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // Checks run in order (cycle, type, name), and only the first missing one shows its hint.
        if (selectCycle == null) {
            createTime.toastHint();
        } else if (selectType == null) {
            createType.toastHint();
        } else if (!createName.isNotEmpty()) {
            createName.toastHint();
        } else {
            final List<FieldTaskItem> submitItems = getSubmitItems();
            // An empty list while rows exist means some value is blank; with no rows, an empty
            // list is allowed and sent as an empty string.
            if (createItems.getChildCount() > 0 && submitItems.size() <= 0) {
                UiUtil.init().toast(this, "请完善要填写或要选择的内容");
            } else {
                UiUtil.init().showDialog(this, true);
                // The extra items are sent as one JSON array string built from the id and value
                // pairs.
                Http.init().saveTaskLog(contractId, selectCycle.id, selectType.id, createName.getContent(), (submitItems != null && submitItems.size() > 0) ? JSON.toJSONString(submitItems) : "", this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        super.onSuccess(result);
                        // The string "create" is posted under this tag for any subscriber
                        // registered to it.
                        EventBus.getDefault().post("create", "event.field.task.detail.refresh");
                        UiUtil.init().toast(FieldTaskCreateActivity.this, "创建任务成功");
                        // The screen closes only on success; on failure it stays open with the
                        // user's input.
                        finish();
                    }
                });
            }
        }
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS from) {
        if (from == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }
}
