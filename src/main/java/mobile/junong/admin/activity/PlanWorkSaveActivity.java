/*
 * Screen that creates or edits one farm work record of three kinds, chosen by the integer "type"
 * extra, and sends it to the server with attached images and videos. initView parses the "plant"
 * extra into a PlantWork, relabels and shows or hides the four edit fields by type, and fills them
 * from the record when it already has an id. The time and mode pickers update the shared time
 * field and the mode text. comm_submit copies the form into work and checks required fields, then
 * starts the upload. OnLoadSuccess hands the uploaded lists to savePlanWork, which saves the
 * record, posts a refresh event and closes the screen.
 */
package mobile.junong.admin.activity;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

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
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.picture.PictureHelper;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

import org.simple.eventbus.EventBus;

/**
 * Supplies getLayoutId, initView, OnLoadSuccess and getQToken to SamePictureActivity, which also
 * provides the goImage, govideo, upLoad and delete calls used here.
 */
public class PlanWorkSaveActivity extends SamePictureActivity {
    private static final String TAG ="PlanWorkSaveActivity";

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.select_time)
    ShowTxtView selectTime;
    @Bind(R.id.select_mode)
    ShowTxtView selectMode;

    @Bind(R.id.edit_1)
    EditTxtView edit1;
    @Bind(R.id.edit_2)
    EditTxtView edit2;
    @Bind(R.id.edit_3)
    EditTxtView edit3;
    @Bind(R.id.edit_4)
    EditTxtView edit4;
    /**
     * 1 机械作业 2 植保作业 3 灌水作业
     */
    private int type;
    /**
     * Work date in epoch milliseconds. It starts as the current time and is replaced by the stored
     * date when editing.
     */
    private long time;
    /**
     * Record parsed from the intent; comm_submit writes the form values into it before it is sent.
     */
    private PlantWork work;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plan_work_save;
    }

    @Override
    public void initView() {
        // A missing extra means type 1.
        type = getIntent().getIntExtra("type", 1);
        Log.d("type--------",""+type);
        String date = getIntent().getStringExtra("plant");
        work = JSON.parseObject(date, PlantWork.class);
        Log.d("work------",JSON.toJSONString(work));
        // A non-empty id means an existing record, so the title reads as edit rather than new.
        titleView.setTitle(work != null && StringUtils.isNotEmpty(work.id) ? "编辑作业" : "新增作业");
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        // The image and video views are set up even when there is no record; finish only closes
        // the screen, and initView still returns normally.
        if (work == null) {
            finish();
        } else {
            time = System.currentTimeMillis();

            // edit3 and edit4 are shown only for type 2, which is the only type that uses all four
            // fields.
            setVis(edit3, type == 2);
            setVis(edit4, type == 2);

            if (type == 1) {
                edit1.setEnCn("", "负责人", "", "请填写负责人", 0);
                // Makes the description field taller: 80 multiplied by dp, truncated to an int.
                edit2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * dp)));
                edit2.setEnCn("", "作业说明", "", "请填写作业说明(50字以内)", 50);
                // Prefill happens only for an existing record; a new one keeps blank fields and
                // today's date.
                if (StringUtils.isNotEmpty(work.id)) {
                    time = work.machineryTime;
                    selectMode.setContent(work.workMode);
                    edit1.setContent(work.name);
                    edit2.setContent(work.machineryInstruction);
                }
            } else if (type == 2) {
                // The dosage field accepts only numbers with an optional decimal point.
                edit2.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edit1.setEnCn("", "药物和其他", "", "请填写药物和其他", 0);
                edit2.setEnCn("", "克/亩", "", "请填写药物剂量", 0);
                edit3.setEnCn("", "方式", "", "请填写方式", 0);
                edit4.setEnCn("", "备注", "", "请填写备注(50字以内)", 50);
                edit4.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * dp)));
                if (StringUtils.isNotEmpty(work.id)){
                    time=work.plantTime;
                    selectMode.setContent(work.plantMode);
                    edit1.setContent(work.yw);
                    edit2.setContent(work.plantProtection);
                    edit3.setContent(work.mode);
                    edit4.setContent(work.other);
                }
            } else if (type == 3) {
                edit1.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edit1.setEnCn("", "灌水量(立方米/亩)", "", "请填写灌水量", 0);
                edit2.setEnCn("", "灌水说明", "", "请填写灌水说明(50字以内)", 50);
                edit2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * dp)));
                if (StringUtils.isNotEmpty(work.id)){
                    time=work.waterTime;
                    selectMode.setContent(work.waterMode);
                    edit1.setContent(work.waterMount);
                    edit2.setContent(work.waterInstruction);
                }
            }
            // Existing media from the record are converted by PictureHelper and loaded into the
            // picture and video views.
            initDate(PictureHelper.getImList(work.images), PictureHelper.getVList(work.VideoList));
            // The display keeps only the day, for example 2024-03-05, while time itself keeps the
            // full milliseconds.
            selectTime.setContent(DateUtils.getSelf().getTimeStr(time, "yyyy-MM-dd"));
        }
    }

    /**
     * Mode options are built on first use and then reused, since type does not change during the
     * screen.
     */
    private ArrayList<String> selectModeData;

    @OnClick(R.id.select_time)
    void select_time() {
        DataUtil.showTimeSelect(PlanWorkSaveActivity.this, 1, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date replaces time for every type; comm_submit later stores it in the
                // field matching type.
                time = date.getTime();
                selectTime.setContent(DateUtils.getSelf().getTimeStr(time, "yyyy-MM-dd"));
            }
        });
    }

    @OnClick(R.id.select_mode)
    void select_mode() {
        if (selectModeData == null || selectModeData.size() <= 0) {
            selectModeData = new ArrayList<>();
            if (type == 1) {
                selectModeData.add("犁地");
                selectModeData.add("整地");
                selectModeData.add("播种");
                selectModeData.add("中耕");
                selectModeData.add("收获");
            } else if (type == 2) {
                selectModeData.add("病害防控");
                selectModeData.add("虫害防控");
                selectModeData.add("除草");
            } else if (type == 3) {
                selectModeData.add("加压滴灌");
                selectModeData.add("漫灌或沟灌");
                selectModeData.add("喷灌");
                selectModeData.add("其他");
            }
        }
        DataUtil.showItemSelect(PlanWorkSaveActivity.this, selectModeData, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // An index outside the list is ignored, leaving the previous mode text unchanged.
                if (selectModeData != null && selectModeData.size() > 0 && options1 < selectModeData.size() && options1 >= 0)
                    selectMode.setContent(selectModeData.get(options1));
            }
        });
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        boolean can = true;
        // An empty mode stops the submit before anything is copied into work.
        if (StringUtils.isEmpty(selectMode.getContent())) {
            can = false;
            selectMode.toastHint();
        } else if (type == 1) {
            // Values are copied into work before validation, so a failed submit still leaves the
            // edited text in the record.
            work.machineryTime=time;
            work.workMode=selectMode.getContent();
            work.name=edit1.getContent();
            work.machineryInstruction=edit2.getContent();
            // For type 1 only the description in edit2 is required; the person name in edit1 may
            // be empty.
            if (!edit2.isNotEmpty()) {
                can = false;
                edit2.toastHint();
            }
        } else if (type == 2) {
            work.plantTime=time;
            work.plantMode=selectMode.getContent();
            work.yw=edit1.getContent();
            work.plantProtection=edit2.getContent();
            work.mode=edit3.getContent();
            work.other=edit4.getContent();
            // Only the first empty field gets a hint, so the user fixes one field per submit
            // attempt.
            if (!edit1.isNotEmpty()) {
                can = false;
                edit1.toastHint();
            } else if (!edit2.isNotEmpty()) {
                can = false;
                edit2.toastHint();
            } else if (!edit3.isNotEmpty()) {
                can = false;
                edit3.toastHint();
            } else if (!edit4.isNotEmpty()) {
                can = false;
                edit4.toastHint();
            }
        } else if (type == 3) {
            work.waterTime=time;
            work.waterMode=selectMode.getContent();
            work.waterMount=edit1.getContent();
            work.waterInstruction=edit2.getContent();
            if (!edit1.isNotEmpty()) {
                can = false;
                edit1.toastHint();
            } else if (!edit2.isNotEmpty()) {
                can = false;
                edit2.toastHint();
            }
        }
        // upLoad is inherited; saving continues only when OnLoadSuccess reports a result.
        if (can)
            upLoad();
    }

    @OnClick(R.id.detail_videos_add)
    void detail_videos_add() {
        govideo();
    }


    private void savePlanWork(List<ImageandvideoBean> video, List<String> imageList) {
        // A progress dialog is shown for the duration of the request.
        UiUtil.init().showDialog(this, true);
        // type tells the server which kind of record this is; the image and video lists are sent
        // as JSON strings.
        Http.init().savePlanWork(type, work, JSON.toJSONString(imageList), JSON.toJSONString(video), this, new HttpCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // Screens subscribed to this tag receive true and can reload the work list.
                EventBus.getDefault().post(true, "event.plan.work.list.refresh");
                UiUtil.init().toast(PlanWorkSaveActivity.this, "提交成功");
                // delete runs before finish, on the success path only.
                PlanWorkSaveActivity.this.delete();
                PlanWorkSaveActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.detail_images_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.detail_images_add:
                goImage();
                break;
        }
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        // On a failed upload nothing is saved and the screen stays open.
        if (issuccess)
            savePlanWork(videos, images);
    }

    @Override
    public QTokenType getQToken() {
        // otherfile is the token kind for any type outside 1 to 3; each known type maps to its own
        // kind.
        QTokenType qTokenType = QTokenType.otherfile;
        if (type == 1)
            qTokenType = QTokenType.amotjnjimvi;
        else if (type == 2)
            qTokenType = QTokenType.planttjzwimvi;
        else if (type == 3)
            qTokenType = QTokenType.iwtjgsimvi;
        return qTokenType;
    }
}
