/*
 * Screen for uploading picked images, building on SamePictureActivity for picking and uploading.
 * Intent extras set the mode: with isCreate the user picks one of five targets and the images go
 * to createOtherImages_1; otherwise the event extra chooses between member image uploads and
 * uploads tied to the record named by the id extra. Submit starts upLoad only when images exist.
 * The OnLoadSuccess override then receives the image list and sends it to the server, and the
 * shared callBack posts an EventBus event and closes the screen on success.
 */
package mobile.junong.admin.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;

import org.simple.eventbus.EventBus;

public class CommUploadImageActivity extends SamePictureActivity {
    /**
     * Index into getCreateTypes, 0 until the picker changes it; getCreateEvent reads it, and
     * create mode sends it plus one as the type number.
     */
    private int createTypeIndex = 0;
    /**
     * Event names serve two uses: they are accepted in the event extra to choose the upload call,
     * and they are used as the EventBus tag posted after a successful upload.
     */
    public static final String EVENT_LAND = "event.image.land";
    public static final String EVENT_PROPERTY_HOUSE = "event.image.property.house";
    public static final String EVENT_PROPERTY_DEVICE = "event.image.property.device";
    public static final String EVENT_PROPERTY_LIVESTOCK = "event.image.property.livestock";
    /**
     * Taken from the event extra, so it is null when the extra is absent.
     */
    private String event;
    private boolean isCreate;
    private String id;
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_images_type)
    TextView commImagesType;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comm_upload_image;
    }

    /**
     * Member image slots; OnLoadSuccess maps them to addMemberImages_1 types 1, 2 and 3.
     */
    public static final String EVENT_USER_SELF = "event.image.user.self";
    public static final String EVENT_USER_HOME_ONE = "event.image.user.home.one";
    public static final String EVENT_USER_HOME_TWO = "event.image.user.home.two";

    @Override
    public void initView() {
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Title action 1 goes back and action 2 opens image picking through goImage.
                if (action == 1)
                    onBackPressed();
                else if (action == 2)
                    goImage();
            }
        });
        // The label shows the first target before the extras are read; setVis below ties its
        // visibility to isCreate.
        commImagesType.setText(String.format("上传到：%s", getCreateTypes().get(createTypeIndex)));
        getIntent().getParcelableArrayListExtra("selectImages");
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        event = getIntent().getStringExtra("event");
        id = getIntent().getStringExtra("id");
        setVis(commImagesType, isCreate);
        setImageView(R.id.comm_images);
    }

    @OnClick(R.id.comm_images_type)
    void comm_images_type() {
        // Picker lists the five target names, opens on the current selection and not cyclic; only
        // the first column's index is kept.
        final OptionsPickerView<String> pickerView = new OptionsPickerView<>(this);
        pickerView.setPicker(getCreateTypes());
        pickerView.setLabels("");
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setSelectOptions(createTypeIndex);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                createTypeIndex = options1;
                commImagesType.setText(String.format("上传到：%s", getCreateTypes().get(createTypeIndex)));
            }
        });
        pickerView.show();
    }

    /**
     * A new list is built on each call. Its order matters because a position is the picker index,
     * the getCreateEvent case, and (plus one) the create type number.
     */
    private ArrayList<String> getCreateTypes() {
        ArrayList<String> list = new ArrayList<>();
        list.add("自有土地");
        list.add("承包土地");
        list.add("房产");
        list.add("设备");
        list.add("禽畜");
        return list;
    }

    /**
     * Maps the picker index to an event name: both land entries (0 and 1) share EVENT_LAND, 2
     * gives house, 3 device and 4 livestock, and any other index keeps the EVENT_LAND default.
     */
    private String getCreateEvent() {
        String event = EVENT_LAND;
        switch (createTypeIndex) {
            case 0:
            case 1:
                event = EVENT_LAND;
                break;
            case 2:
                event = EVENT_PROPERTY_HOUSE;
                break;
            case 3:
                event = EVENT_PROPERTY_DEVICE;
                break;
            case 4:
                event = EVENT_PROPERTY_LIVESTOCK;
                break;
        }
        return event;
    }


    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // With no images only a toast is shown and no upload starts.
        if (getImageSize() > 0)
            upLoad();
        else
            UiUtil.init().toast(this, "请添加图片");
    }

    /**
     * One callback shared by every upload call in OnLoadSuccess.
     */
    HttpCallBack<Boolean> callBack = new HttpCallBack<Boolean>() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            super.onSuccess(aBoolean);
            // Posts an empty string with a chosen tag: in create mode, or when no event extra was
            // given, the picker's event is used; otherwise the incoming event is echoed. For
            // example, create mode with picker index 3 posts EVENT_PROPERTY_DEVICE.
            EventBus.getDefault().post("",
                    isCreate || StringUtils.isEmpty(event) ?
                            getCreateEvent() : event);
            UiUtil.init().toast(App.getInstance(), "上传成功");
            finish();
        }
    };

    @Override
    public void OnLoadSuccess(boolean success, List<String> images, List<ImageandvideoBean> videos) {
        // Nothing happens when success is false or when the image list is null or empty.
        if (success) if (!((images == null) || (images.size() <= 0))) {
            if (isCreate) {
                // Create type is index plus one, so picker position 0 is sent as 1 and position 4
                // as 5.
                Http.init().createOtherImages_1(( createTypeIndex + 1), images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_USER_SELF)) {
                Http.init().addMemberImages_1(1, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_USER_HOME_ONE)) {
                Http.init().addMemberImages_1(2, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_USER_HOME_TWO)) {
                Http.init().addMemberImages_1(3, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_LAND)) {
                Http.init().addMemberOtherImages_1(id, 3, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_PROPERTY_HOUSE)) {
               Http.init().addMemberOtherImages_1(id, 0, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_PROPERTY_DEVICE)) {
                Http.init().addMemberOtherImages_1(id, 1, images, this, callBack);
            } else if (StringUtils.equals(event, EVENT_PROPERTY_LIVESTOCK)) {
                Http.init().addMemberOtherImages_1(id, 2, images, this, callBack);
            } else {
                // For an unrecognised event no request is made and only cancelDialog runs, so
                // callBack never fires and the screen stays open.
                UiUtil.init().cancelDialog();
            }
            // delete runs in every branch once the list is non-empty, right after the request is
            // issued or skipped.
            delete();
        }
    }


    /**
     * Images from this screen are uploaded under the otherfile token type.
     */
    @Override
    public QTokenType getQToken() {
        return QTokenType.otherfile;
    }
}
