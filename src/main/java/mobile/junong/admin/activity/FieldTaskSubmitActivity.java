/*
 * Lets the user fill in a field task's items and photos, then save or submit them. loadData
 * fetches the task by the Intent id, and showData builds one row per item: picker rows for
 * "select" and "date" items, editable text rows for the rest. selectClick records the tapped row
 * in actionSelectTxt and actionItem, so the picker callback that fires later knows which row to
 * update. onViewClicked checks the rows and photos, sets btnInfo and starts the base class upload.
 * OnLoadSuccess then sends the confirm request, with "" for save or "ok" for submit.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.module.FieldTaskItem;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

/**
 * 任务提交
 */

public class FieldTaskSubmitActivity extends SamePictureActivity {
    // 标题区域
    @Bind(R.id.title_view)
    TitleView titleView;
    // 第一、二、三标题
    @Bind(R.id.title_one)
    TextView titleOne;
    @Bind(R.id.title_two)
    TextView titleTwo;
    @Bind(R.id.title_three)
    TextView titleThree;
    // 详情  名称
    @Bind(R.id.detail_name)
    TextView detailName;
    // 详情  时间
    @Bind(R.id.detail_time)
    TextView detailTime;
    // 详情  类型
    @Bind(R.id.detail_type)
    TextView detailType;
    // 详情  选择项目 或者  填写项目
    @Bind(R.id.detail_items)
    LinearLayout detailItems;

    /**
     * Task currently shown. It is null before the first successful load, and onViewClicked ignores
     * clicks while it is null.
     */
    private FieldTask detail;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_task_submit;
    }

    @Override
    public void initView() {
        // The base picture activity uses detail_images as its photo grid; showData fills it
        // through initDate.
        setImageView(R.id.detail_images);
        id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().fieldTaskDetail(id, this, new HttpCallBack<FieldTask>() {
            @Override
            public void onSuccess(FieldTask fieldTask) {
                super.onSuccess(fieldTask);
                showData(fieldTask);
            }

            @Override
            public void onCache(FieldTask fieldTask) {
                super.onCache(fieldTask);
                showData(null);
            }
        });
    }

    private void showData(FieldTask task) {
        detail = task;
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (detail != null) {
            // The first title shows the contract number here, while the detail screen shows the
            // farmer name.
            titleOne.setText(detail.contractNumber);
            titleTwo.setText(detail.stripNumber);
            titleThree.setText(detail.cyele);
            detailName.setText(detail.taskName);
            detailTime.setText(DateUtils.getSelf().getTimeStr(detail.createDate,"时间:yyyy.MM.dd"));
            detailType.setText(String.format("任务类型:%s", detail.taskType));
            // Existing rows are removed first, so a reload after NULL_DATA does not stack
            // duplicate rows.
            detailItems.removeAllViews();
            initDate(detail.initImages2(),null);
            if (detail.taskTypeItemValues != null && detail.taskTypeItemValues.size() > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (45 * dp));
                for (FieldTaskItem i : detail.taskTypeItemValues) {
                    // "select" and "date" items get a clickable read-only row that opens a picker.
                    // Any other valueType, including null, gets a free-text row. Both kinds of row
                    // are prefilled with itemValue.
                    if (StringUtils.equals(i.valueType, "select")||StringUtils.equals(i.valueType, "date")) {
                        ShowTxtView select = new ShowTxtView(this);
                        select.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                        select.setEnCn("", i.name, "", i.itemValue);
                        select.setOnClickListener(selectClick);
                        select.setLayoutParams(params);
                        // The row is tagged with the same FieldTaskItem object from the task. The
                        // picker callback writes choices into that object, and getSubmitItems
                        // reads the id from it.
                        select.setTag(i);
                        detailItems.addView(select);
                    } else {
                        EditTxtView edit = new EditTxtView(this);
                        edit.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                        edit.setEnCn("", i.name, "", i.itemValue, 0);
                        edit.setLayoutParams(params);
                        edit.setTag(i);
                        detailItems.addView(edit);
                    }
                }
            }
        } else {
            if (detail != null) {
                ActivityUtil.init().goFieldTaskDetail(this, id);
                finish();
            }
        }

    }

    /**
     * Dispatches on the tapped row's valueType: "date" opens a time picker and "select" opens a
     * list built from initSelectItems. A tapped view that is not a ShowTxtView, or has no
     * FieldTaskItem tag, is ignored.
     */
    private View.OnClickListener selectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof FieldTaskItem && v instanceof ShowTxtView) {
                // These are kept in fields because the picker listener runs after onClick returns.
                // A later tap on another row replaces them.
                actionSelectTxt = (ShowTxtView) v;
                actionItem = (FieldTaskItem) v.getTag();
                if (actionItem != null && StringUtils.equals(actionItem.valueType, "date")) {
                    DataUtil.showTimeSelect(FieldTaskSubmitActivity.this, 1, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            if (actionItem != null && actionSelectTxt != null) {
                                // The chosen date is stored as yyyy-MM-dd text and copied back
                                // into itemValue, so the model matches the row.
                                actionSelectTxt.setContent(DateUtils.getSelf().getTimeStr(date.getTime(), "yyyy-MM-dd"));
                                actionItem.itemValue = actionSelectTxt.getContent();
                                actionSelectTxt.setTag(actionItem);
                            }
                        }
                    });
                } else if (actionItem != null && StringUtils.equals(actionItem.valueType, "select")) {
                    DataUtil.showItemSelect(FieldTaskSubmitActivity.this, actionItem.initSelectItems(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            if (actionItem != null && actionSelectTxt != null) {
                                ArrayList<String> items = actionItem.initSelectItems();
                                // options1 is checked against the list. With items [A, B],
                                // options1 = 1 gives B. An out-of-range index or an empty list
                                // gives "", which makes getSubmitItems reject the whole form.
                                actionSelectTxt.setContent(items != null && items.size() > 0 && options1 >= 0 && options1 < items.size() ? items.get(options1) : "");
                                actionItem.itemValue = actionSelectTxt.getContent();
                                actionSelectTxt.setTag(actionItem);
                            }
                        }
                    });
                }
            }
        }
    };

    private ShowTxtView actionSelectTxt;
    private FieldTaskItem actionItem;


    /**
     * Uses the same all-or-nothing collection as the detail screen. It copies the id and current
     * text from each tagged row, and one blank row, such as an unused picker or empty text,
     * empties the result.
     */
    private List<FieldTaskItem> getSubmitItems() {
        List<FieldTaskItem> items = new ArrayList<>();
        if (detailItems.getChildCount() > 0) {
            for (int i = 0; i < detailItems.getChildCount(); i++) {
                View v = detailItems.getChildAt(i);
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
                    if (!StringUtils.isNotEmpty(item.itemValue)) {
                        items.clear();
                        break;
                    } else {
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    @OnClick(R.id.detail_images_add)
    void detail_images_add() {
        goImage();
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess) {
            // btnInfo chooses the request. "save" sends an empty final argument and shows a save
            // toast, and "ok" sends "ok" and shows a submit toast. Any other value sends nothing.
            // Both requests call delete() and finish() on success.
            if ("save".equals(btnInfo)) {
                Http.init().fieldTaskConfirm(id, JSON.toJSONString(getSubmitItems()), JSON.toJSONString(images), "", this, new HttpCallBack<FieldTask>() {
                    @Override
                    public void onSuccess(FieldTask task) {
                        super.onSuccess(task);
                        UiUtil.init().toast(FieldTaskSubmitActivity.this, "保存成功");
                        delete();
                        finish();
                    }
                });
            } else if ("ok".equals(btnInfo)) {
                Http.init().fieldTaskConfirm(id, JSON.toJSONString(getSubmitItems()), JSON.toJSONString(images), "ok", this, new HttpCallBack<FieldTask>() {
                    @Override
                    public void onSuccess(FieldTask task) {
                        super.onSuccess(task);
                        UiUtil.init().toast(FieldTaskSubmitActivity.this, "提交成功");
                        delete();
                        finish();
                    }
                });
            }

        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.otherfile;
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Only NULL_DATA re-fetches, which is the status a null task or a cached callback leaves
        // on screen.
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    /**
     * Set by onViewClicked before upLoad and read in OnLoadSuccess; it is null until the first
     * click.
     */
    private String btnInfo;

    @OnClick(R.id.comm_submit)
    public void onViewClicked(View v) {
        // Picks the action from the clicked view's id: comm_submit maps to "save", and any other
        // id maps to "ok".
        btnInfo = v.getId() == R.id.comm_submit ? "save" : "ok";
        if (detail != null) {
            List<FieldTaskItem> json = getSubmitItems();
            // Checks run in order. If the task has taskTypeItem entries and no complete row set
            // was collected, the fill-in toast shows. Otherwise at least one photo is required,
            // and only then does upLoad start.
            if ((detail.taskTypeItem != null && detail.taskTypeItem.size() > 0 && json.size() <= 0)) {
                UiUtil.init().toast(FieldTaskSubmitActivity.this, "请完善要填写或要选择的内容");
            } else if (getImageSize() == 0) {
                UiUtil.init().toast(FieldTaskSubmitActivity.this, "请上传现场照片");
            }
            else {
                upLoad();
            }
        }
    }

}
