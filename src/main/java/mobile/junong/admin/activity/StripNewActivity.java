/*
 * Screen for filling in and submitting a field task. It loads the task by the intent's id, and
 * only when the status is inHand fills the header, existing images and one form row per task item;
 * any other loaded task is handed to the detail screen and this one closes. Date and select rows
 * open pickers through selectClick, text rows are edited in place, and each row carries its
 * FieldTaskItem as a tag. Both buttons check the rows and photo count, then upload; OnLoadSuccess
 * reads btnInfo, set by the tapped button, to send either a save or a final confirm.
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
 * 任务方格地处理
 */
public class StripNewActivity extends SamePictureActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.title_one)
    TextView titleOne;
    @Bind(R.id.title_two)
    TextView titleTwo;
    @Bind(R.id.title_three)
    TextView titleThree;
    @Bind(R.id.detail_name)
    TextView detailName;
    @Bind(R.id.detail_time)
    TextView detailTime;
    @Bind(R.id.detail_type)
    TextView detailType;
    @Bind(R.id.detail_items)
    LinearLayout detailItems;
    /**
     * Task id from the intent's "id" extra; used for the detail fetch, the redirect and both
     * confirm calls.
     */
    private String id;
    /**
     * Stays null until a task loads, and button taps do nothing while it is null.
     */
    private FieldTask detail;
    /**
     * The row and item the open picker will write to; set on each tap in selectClick and read in
     * the picker callbacks.
     */
    private ShowTxtView actionSelectTxt;
    private FieldTaskItem actionItem;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_task_submit;
    }

    @Override
    public void initView() {
        setImageView(R.id.detail_images);
        id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().fieldTaskDetail(id, this, new HttpCallBack<FieldTask>() {
            @Override
            public void onSuccess(FieldTask task) {
                super.onSuccess(task);
                showData(task);
            }

            @Override
            public void onCache(FieldTask t) {
                super.onCache(t);
                showData(null);
            }
        });
    }

    /**
     * 数据展示
     */
    private void showData(FieldTask task) {
        detail = task;
        showSystemStatus(detail == null ? SYSTEN_STATUS.NULL_DATA : SYSTEN_STATUS.HIDE);
        //状态=可执行
        if (detail != null && StringUtils.equals(detail.status, "inHand")) {
            titleOne.setText(detail.contractNumber);
            titleTwo.setText(detail.stripNumber);
            titleThree.setText(detail.cyele);
            detailName.setText(detail.taskName);
            detailTime.setText(DateUtils.getSelf().getTimeStr(detail.createDate, "时间:yyyy.MM.dd"));
            detailType.setText(String.format("任务类型:%s", detail.taskType));
            // Clearing first keeps a repeated load from stacking a second set of rows.
            detailItems.removeAllViews();
            initDate(detail.initImages2(), null);
            //子表单的显示
            if (detail.taskTypeItemValues != null && detail.taskTypeItemValues.size() > 0) {
                // -1 is MATCH_PARENT; the height is 45 scaled by dp, so with dp 3.0 each row is
                // 135 px tall.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (45 * dp));
                for (FieldTaskItem i : detail.taskTypeItemValues) {
                    // Select and date rows are read-only text opened through selectClick; every
                    // other value type gets an editable row.
                    if (StringUtils.equals(i.valueType, "select") || StringUtils.equals(i.valueType, "date")) {
                        ShowTxtView siv = new ShowTxtView(this);
                        siv.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                        siv.setEnCn("", i.name, "", i.itemValue);
                        siv.setOnClickListener(selectClick);
                        siv.setLayoutParams(params);
                        // The tag links the row to its item for selectClick and getSubmitItems.
                        siv.setTag(i);
                        detailItems.addView(siv);
                    } else {
                        EditTxtView etv = new EditTxtView(this);
                        etv.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                        etv.setEnCn("", i.name, "", i.itemValue, 0);
                        etv.setLayoutParams(params);
                        etv.setTag(i);
                        detailItems.addView(etv);
                    }
                }
            }
        } else if (detail != null) {
            ActivityUtil.init().goFieldTaskDetail(this, id);
            finish();
        }
    }

    /**
     * 数据转换
     */
    private List<FieldTaskItem> getSubmitItems() {
        // Builds fresh items holding only the id and current text of each tagged row, and is
        // all-or-nothing. With three rows where the second is empty, the loop adds the first, then
        // clears the list and stops, returning it empty. Untagged children are skipped, and with
        // no rows the list is empty too.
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


    /**
     * 图片添加
     */
    @OnClick(R.id.detail_images_add)
    void detail_images_add() {
        goImage();
    }

    private String btnInfo;

    @OnClick({R.id.comm_submit, R.id.comm_ok})
    public void onViewClicked(View view) {
        // comm_submit means save; the other id routed here, comm_ok, means a final confirm.
        btnInfo = view.getId() == R.id.comm_submit ? "save" : "ok";
        if (detail != null) {
            List<FieldTaskItem> submitItems = getSubmitItems();
            // Blocks the upload only when the task declares taskTypeItem entries and no complete
            // set of rows came back; a task without them may submit with no rows.
            if (!(detail.taskTypeItem != null && detail.taskTypeItem.size() > 0 && submitItems.size() <= 0)) {
                // At least one photo is required before uploading.
                if (getImageSize() == 0) {
                    UiUtil.init().toast(this, "请上传现场照片");
                } else {
                    upLoad();
                }
            } else {
                UiUtil.init().toast(this, "请完善要填写或要选择的内容");
            }
        }
    }

    @Override
    public void OnLoadSuccess(boolean isSuccess, List<String> images, List<ImageandvideoBean> videos) {
        // A failed upload sends nothing and leaves the screen open.
        if (isSuccess) {
            if ("save".equals(btnInfo)) {
                // Rows are read again at this point, and the image list from the upload goes along
                // as JSON; the empty fourth argument marks a save, while the branch below passes
                // "ok".
                Http.init().fieldTaskConfirm(id, JSON.toJSONString(getSubmitItems()), JSON.toJSONString(images), "", this, new HttpCallBack<FieldTask>() {
                    @Override
                    public void onSuccess(FieldTask task) {
                        super.onSuccess(task);
                        UiUtil.init().toast(StripNewActivity.this, "保存成功");
                        finish();
                    }
                });
            } else if ("ok".equals(btnInfo)) {
                Http.init().fieldTaskConfirm(id, JSON.toJSONString(getSubmitItems()), JSON.toJSONString(images), "ok", this, new HttpCallBack<FieldTask>() {
                    @Override
                    public void onSuccess(FieldTask task) {
                        super.onSuccess(task);
                        UiUtil.init().toast(StripNewActivity.this, "提交成功");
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

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Only the empty-data state triggers a retry.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    /**
     * Shared by every select and date row; it records the tapped row and item, then opens the
     * matching picker.
     */
    private View.OnClickListener selectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof FieldTaskItem && v instanceof ShowTxtView) {
                actionSelectTxt = (ShowTxtView) v;
                actionItem = (FieldTaskItem) v.getTag();
                if (actionItem != null && StringUtils.equals(actionItem.valueType, "date")) {
                    DataUtil.showTimeSelect(StripNewActivity.this, 1, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            if (actionItem != null && actionSelectTxt != null) {
                                // The picked date is shown as yyyy-MM-dd and copied into the item,
                                // and the row is re-tagged so the tag holds the new value.
                                actionSelectTxt.setContent(DateUtils.getSelf().getTimeStr(date.getTime(), "yyyy-MM-dd"));
                                actionItem.itemValue = actionSelectTxt.getContent();
                                actionSelectTxt.setTag(actionItem);
                            }
                        }
                    });
                } else if (actionItem != null && StringUtils.equals(actionItem.valueType, "select")) {
                    DataUtil.showItemSelect(StripNewActivity.this, actionItem.initSelectItems(), new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int option3) {
                            if (actionItem != null && actionSelectTxt != null) {
                                ArrayList<String> items = actionItem.initSelectItems();
                                // The index is checked against the options: with [a, b], 1 gives
                                // b, while 2 or an empty list gives an empty string.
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

}
