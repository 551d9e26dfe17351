/*
 * Shows one field task, fetched by the id passed in the launching Intent, and lets the user
 * confirm it with on-site photos. initView registers the photo grid with the base picture
 * activity, reads the id and calls loadData. The fetch callback hands the task to showData, which
 * fills the header and builds one read-only row per task item. Tapping submit checks the rows and
 * the photo count, then starts the base class upload. OnLoadSuccess posts the item values and the
 * image list to fieldTaskConfirm with "ok" and closes the screen on success.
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
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.FieldTask;
import mobile.junong.admin.module.FieldTaskItem;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

/**
 * 任务 - 详情
 */

public class FieldTaskDetailActivity extends SamePictureActivity {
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
    // 提交按钮
    @Bind(R.id.comm_submit)
    FilletBtView commSubmit;

    /**
     * Last task passed to showData. It is null until a load delivers one, and comm_submit does
     * nothing while it is null.
     */
    private FieldTask detail;
    /**
     * Task id from the Intent extra "id". It is used for both the detail fetch and the confirm
     * request.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_field_task_detail;
    }

    @Override
    public void initView() {
        // Points the base picture activity at comm_images as its photo grid; showData later fills
        // it through initDate.
        setImageView(R.id.comm_images);
        id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        // The loading status stays until showData replaces it with HIDE or NULL_DATA.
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
                showData(fieldTask);
            }
        });
    }

    private void showData(FieldTask task) {
        detail = task;
        // A null task shows the NULL_DATA status, and the else branch below then closes the
        // activity.
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (detail != null) {
            titleOne.setText(detail.farmerName);
            titleTwo.setText(detail.stripNumber);
            titleThree.setText(detail.cyele);
            detailName.setText(detail.taskName);
            detailType.setText(String.format("任务类型:%s", detail.taskType));
            detailTime.setText(DateUtils.getSelf().getTimeStr(detail.createDate, "发布时间:MM.dd HH:mm"));

            // If both onCache and onSuccess fire, showData runs twice; clearing the rows first
            // keeps them from being duplicated.
            detailItems.removeAllViews();
            if (detail.taskTypeItemValues != null && detail.taskTypeItemValues.size() > 0) {
                // -1 is MATCH_PARENT width. The height is 45 dp scaled by the base class's dp
                // factor, e.g. 45 * 3.0 = 135 px. One params object is shared by all rows.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (45 * dp));
                for (FieldTaskItem i : detail.taskTypeItemValues) {
                    ShowTxtView select = new ShowTxtView(this);
                    select.setBackgroundResource(R.drawable.onecode_white_bg_no_top_default);
                    select.setEnCn("", i.name, "", "");
                    select.setContent(i.itemValue);
                    select.setLayoutParams(params);
                    // The tag carries the source FieldTaskItem, so getSubmitItems can recover the
                    // item id from the row.
                    select.setTag(i);
                    detailItems.addView(select);
                }
            }

            int maxW = screenW - (int) (20 * dp);
            int i = (maxW - (int) (20 * dp)) / 3;
            initDate(detail.initImages2(),null);
        } else {
            finish();
        }

    }

    @OnClick(R.id.detail_images_add)
    void detail_images_add() {
        goImage();
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (detail != null) {
            List<FieldTaskItem> json = getSubmitItems();
            // Rows pass if the task has no taskTypeItem entries or getSubmitItems returned a
            // non-empty list. Because a single blank row empties that list, one blank row triggers
            // the complete-the-content toast. With the rows accepted, at least one photo is still
            // required before upLoad starts.
            if (detail.taskTypeItem == null || detail.taskTypeItem.size() <= 0 || json.size() > 0) {
                if (getImageSize() == 0) {
                    UiUtil.init().toast(FieldTaskDetailActivity.this, "请上传现场照片");
                } else {
                    upLoad();
                }
            } else {
                UiUtil.init().toast(FieldTaskDetailActivity.this, "请完善要填写或要选择的内容");
            }
        }

    }

    /**
     * Builds the payload by making, for each child row tagged with a FieldTaskItem, a new item
     * with the tag's id and the row's current text. The result is all-or-nothing: if any tagged
     * row is empty, the list is cleared and returned empty, e.g. rows A, "", C yield []. Untagged
     * children are skipped, and having no rows also yields [].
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

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        // Only the NULL_DATA status triggers a new fetch; other statuses are ignored.
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        // When the upload reports failure, nothing is sent and the screen stays open.
        if (issuccess) {
            // Rows are read again here, so the payload reflects the views when the upload
            // finishes, not when submit was tapped. Both lists are serialized to JSON strings with
            // fastjson.
            Http.init().fieldTaskConfirm(id, JSON.toJSONString(getSubmitItems()), JSON.toJSONString(images), "ok", this, new HttpCallBack<FieldTask>() {
                @Override
                public void onSuccess(FieldTask task) {
                    super.onSuccess(task);
                    UiUtil.init().toast(FieldTaskDetailActivity.this, "修改成功");
                    delete();
                    finish();
                }
            });
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.otherfile;
    }
}
