/*
 * Edits an existing notice: it loads the notice by id, fills in the title, content, receivers and
 * attachments, lets the user add images or files, and sends the update. The attachments live in
 * fileList, which the detail load, the picker results and the upload panel all share; the panel
 * and the count label are refreshed from it. On send, a non-empty fileList is uploaded first
 * through QINiuUploadFileUtil, and its listener then sends the update with the uploaded files
 * serialized to JSON. Otherwise the update goes out with an empty file string.
 */
package mobile.junong.admin.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.image.AlbumListActivity;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateDetailBean;
import mobile.junong.admin.module.mine.FileBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.FileUtils;
import mobile.junong.admin.utils.QINiuUploadFileUtil;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.LinearLayoutAnnunicateUploadFile;

public class EditAnnunicateActivity extends BaseActivity {

    private final static String TAG = "EditAnnunicateActivity";
    @Bind(R.id.title_view)
    TitleView title_view;
    @Bind(R.id.tv_receiver)
    TextView tv_receiver;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_upload_file)
    TextView tv_upload_file;
    @Bind(R.id.tv_file_count)
    TextView tv_file_count;
    @Bind(R.id.lly_annunicate_upload)
    LinearLayoutAnnunicateUploadFile lly_annunicate_upload;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.iv_select_receiver)
    ImageView iv_select_receiver;

    /**
     * Toggled by the attachment button: it is 1 while the upload panel is visible and the send
     * button hidden, and 0 otherwise.
     */
    private int select = 0; //选中附件：0;取消选中：1
    /**
     * Attachments shown in the upload panel and sent on submit: server files from the detail load,
     * plus locally picked images and files.
     */
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * The last image selection from the album picker; it is handed back to the picker when the
     * picker opens again, and each new result replaces it whole.
     */
    private ArrayList<Image> imageList = new ArrayList<>();
    /**
     * Permission type of the logged-in user, read in initView; the value "4" fixes the receiver to
     * the login user, and the type is passed on to the receiver selector.
     */
    private String permissionType = "";
    private String selectId; //选中接收人id
    /**
     * id and rId come from the launching intent; id is sent as the last argument of
     * updateAnnunicate, and fileJson holds the serialized upload result.
     */
    private String fileJson, id = "", rId = "";
    /**
     * Request code for the system file chooser; image picker results are matched on 16 instead.
     */
    private static final int FILE_SELECT_CODE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_annunicate;
    }

    @Override
    public void initView() {
        permissionType = App.getInstance().getPermissionsType();

        Log.d(TAG, "OnClick: getPermissionsType: " + permissionType);

        Intent intent = getIntent();
        // getAnnunicateDetail at the end of this method needs both ids; a missing extra yields
        // null.
        id = intent.getStringExtra("ANNUNICATE_ID");
        rId = intent.getStringExtra("ANNUNICATE_RECEIVE_ID");

        title_view.setTitle("编辑通告");
        // The receiver selector is hidden on this screen, so the receiver shown is the one from
        // the loaded notice.
        iv_select_receiver.setVisibility(View.GONE);

        // For permission type "4" the login user's id becomes the selected receiver.
        if (permissionType.equalsIgnoreCase("4")) {
            //4当前登录不能选择
            selectId = App.getInstance().getLoginUser().id;
        }
        lly_annunicate_upload.setOnEventHappen(new LinearLayoutAnnunicateUploadFile.OnClickImageFileListener() {
            @Override
            public void callback() {
                // Opens the album picker with a limit of 9 images and the current selection; its
                // result arrives in onActivityResult with request code 16.
                AlbumListActivity.getMorePhoto(EditAnnunicateActivity.this, true, 9, imageList);
            }
        });

        lly_annunicate_upload.setOnClickFileListener(new LinearLayoutAnnunicateUploadFile.OnClickFileListener() {
            @Override
            public void callback() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "选择文件"), FILE_SELECT_CODE);
                } catch (ActivityNotFoundException ex) {
                    UiUtil.init().toast(getApplicationContext(), "亲，木有文件管理器啊-_-!!");

                }
            }
        });

        // Loading the notice last means the views and listeners above are ready when the callback
        // fills them.
        getAnnunicateDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image picker result: the returned list replaces imageList, and parseImageFileList
        // rebuilds the local image entries of fileList from it.
        if (resultCode == RESULT_OK && data != null && requestCode == 16) {
            ArrayList<Image> images = data.getParcelableArrayListExtra("data");

            // The button is restyled only on the change from no images to some images.
            if (imageList.size() == 0 && images.size() > 0) {
                setButtonStyle(0);        //改变图片上传按钮样式
            }
            imageList = images;
            try {
                if (imageList != null) {
                    parseImageFileList(1, "", imageList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // File chooser result: FileUtils resolves the Uri to a filesystem path, which is appended
        // as a single file entry.
        if (requestCode == FILE_SELECT_CODE && resultCode == RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    File file = new File(uri.getPath());
                    String filePath = FileUtils.getInstance().getPath(getApplicationContext(), uri);

                    Log.i(TAG, "----uri.toString()---->" + uri.toString());
                    Log.i(TAG, "----file.getName()---->" + file.getName());
                    Log.i(TAG, "----file.getPath()---->" + file.getPath());
                    Log.i(TAG, "----uri.getPath()---->" + uri.getPath());
                    Log.i(TAG, "----FilePath---->" + filePath);
                    // The button is restyled only when fileList was empty before this file is
                    // added.
                    if (fileList.size() == 0) {
                        setButtonStyle(0);        //改变文件上传按钮样式
                    }
                    parseImageFileList(2, filePath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        // Receiver selector result: it is matched only when requestCode and resultCode both equal
        // the numeric permission type, so the selector must be started and finish with that same
        // code.
        if (requestCode == resultCode && requestCode == Integer.parseInt(App.getInstance().getPermissionsType())) {
            if (data != null) {
                selectId = data.getStringExtra("ANNUNICATE_SELECT_RECEIVER_ID");
                String name = data.getStringExtra("ANNUNICATE_SELECT_RECEIVER_NAME");

                if (!TextUtils.isEmpty(name)) {
                    // A name containing "|" has its last character dropped, e.g. "Li|Wang|"
                    // becomes "Li|Wang".
                    if (name.contains("|")) {
                        name = name.substring(0, name.length() - 1);
                    }
                    tv_receiver.setText(name);
                }

            }
        }

    }

    //1:图片集合 2:字符串（文件）
    private void parseImageFileList(int type, String filePath, ArrayList<Image> imageList) throws Exception {

        // Type 1 replaces all local images with the given list; any other type appends one file
        // built from filePath.
        if (type == 1) {
            // 去掉尚未上传的本地图片，再从头检查
            int i = 0;
            // Entries with code "1" whose download path lacks "http" are treated as local images
            // and removed. After each removal the scan restarts at 0, so entries already kept are
            // checked again. Entries with other codes or with an "http" download path stay.
            while (i < fileList.size()) {
                if (fileList.get(i).getCode().equalsIgnoreCase("1") && !fileList.get(i).getDownloadPath().contains("http")) {
                    fileList.remove(i);
                    i = 0;
                    continue;
                }
                i++;
            }

            for (i = 0; i < imageList.size(); i++) {
                String fileName = "";
                // The file name is the segment after the last "/", e.g. "/sdcard/DCIM/a.jpg" gives
                // "a.jpg"; a path without "/" gives an empty name.
                if (imageList.get(i).path.contains("/")) {
                    String[] fileNameArry = imageList.get(i).path.split("/");
                    fileName = fileNameArry[fileNameArry.length - 1];
                }
                // Code "1" marks the entry as an image, matching the filter above; files added in
                // the else branch get "2".
                fileList.add(new FileBean(fileName, "1", imageList.get(i).path, ""));
            }
        } else {
            String fileName = "";
            if (filePath.contains("/")) {
                String[] fileNameArry = filePath.split("/");
                fileName = fileNameArry[fileNameArry.length - 1];
            }
            fileList.add(new FileBean(fileName, "2", filePath, ""));
        }
        // The panel and the count are both refreshed from the whole list, so the count includes
        // server files, e.g. 2 loaded files plus 3 picked images shows 5.
        lly_annunicate_upload.setData(fileList);
        tv_file_count.setText("" + fileList.size());
    }

    /**
     * @param type: 0:文件上传按钮样式  1:文件取消上传按钮样式
     */
    private void setButtonStyle(int type) {
        // Type 0 gives the orange style with white text; any other value gives the white style
        // with black text. On API levels below 16 nothing changes.
        if (type == 0) {
            if (Build.VERSION.SDK_INT >= 16) {
                tv_upload_file.setBackground(getResources().getDrawable(R.drawable.btn_radius_8_orange));
                Drawable drawable = getResources().getDrawable(R.drawable.fu_jian_small);
                // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
                // width and height before being placed to the left of the text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_upload_file.setCompoundDrawables(drawable, null, null, null);
                tv_upload_file.setTextColor(getResources().getColor(R.color.white));
                tv_file_count.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (Build.VERSION.SDK_INT >= 16) {
            tv_upload_file.setBackground(getResources().getDrawable(R.drawable.btn_radius_8_white));
            Drawable drawable = getResources().getDrawable(R.drawable.fu_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_upload_file.setCompoundDrawables(drawable, null, null, null);
            tv_upload_file.setTextColor(getResources().getColor(R.color.text_black));
            tv_file_count.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    @OnClick({R.id.tv_send, R.id.tv_upload_file, R.id.iv_select_receiver})
    public void OnClick(View v) {
        switch (v.getId()) {
            // Opens the receiver selector with the permission type and the current selection; its
            // result is read in onActivityResult.
            case R.id.iv_select_receiver:
                ActivityUtil.init().goSelectAnnunicateReceiver(this, permissionType, selectId);
                break;
            // Switches between the upload panel and the send button, so send can be reached only
            // while the panel is hidden.
            case R.id.tv_upload_file:
                try {
                    if (select == 0) {            //显示文件上传视图
                        lly_annunicate_upload.setVisibility(View.VISIBLE);
                        tv_send.setVisibility(View.GONE);
                        select = 1;
                    } else {       //隐藏文件上传视图
                        lly_annunicate_upload.setVisibility(View.GONE);
                        tv_send.setVisibility(View.VISIBLE);
                        select = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_send:
                // Continues only when WidgetLimitUtils.isEmpty returns false for the title and
                // content; the second array holds their labels.
                if (!WidgetLimitUtils.isEmpty(new String[]{et_title.getText().toString(), et_content.getText().toString()},
                        new String[]{"通告标题", "通告内容"})) {

                    // With attachments, sending waits for the upload to finish in
                    // onUploadSubmitListener; without any, the update goes out at once with an
                    // empty file string.
                    if (fileList.size() > 0) {
                        upLoadFile(fileList);
                    } else {
                        sendAnnunicate(et_title.getText().toString(), et_content.getText().toString(), "", id);
                    }
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and then uploads every entry of the list; the result arrives in
     * onUploadSubmitListener.onEnd.
     */
    private void upLoadFile(List<FileBean> fileList) {
        UiUtil.init().showDialog(this, false);
        QINiuUploadFileUtil submitUtil = new QINiuUploadFileUtil(onUploadSubmitListener);
        submitUtil.setUploadImages(fileList);
        submitUtil.start();
    }

    /**
     * Receives the uploaded list: a non-empty list is serialized with fastjson and sent with the
     * current title and content, while a null or empty list shows a retry toast and closes the
     * dialog.
     */
    private QINiuUploadFileUtil.OnUploadSubmitListener onUploadSubmitListener = new QINiuUploadFileUtil.OnUploadSubmitListener() {


        @Override
        public void onEnd(List<FileBean> fileList) {

            if (null != fileList && fileList.size() > 0) {
                fileJson = JSONObject.toJSONString(fileList);
                sendAnnunicate(et_title.getText().toString(), et_content.getText().toString(), fileJson, id);
            } else {
                UiUtil.init().toast(EditAnnunicateActivity.this, "上传失败,请重试!");
                UiUtil.init().cancelDialog();
            }
        }

    };

    /**
     * Loads the notice by id and rId and fills in the form; the loaded files are appended to
     * fileList after any entries already in it.
     */
    private void getAnnunicateDetail() {
        Http.init().getAnnunicateDetail(id, rId, this, new HttpCallBack<AnnunicateDetailBean>() {

            @Override
            public void onSuccess(AnnunicateDetailBean bean) {
                super.onSuccess(bean);
                parseFileList(bean.getNotice().getFiles());
                DateUtils.getSelf().getTimeStr(bean.getNotice().getCreateDate(), "MM-dd");
                et_content.setText(bean.getNotice().getContent());
                et_title.setText(bean.getNotice().getTitle());
                tv_receiver.setText(bean.getNotice().getReceivingRange());

                // The attachment button is highlighted when the loaded notice has files.
                if (fileList.size() > 0) {
                    setButtonStyle(0);
                }
                lly_annunicate_upload.setData(fileList);
                // Here the count label shows the server's file size value, while later additions
                // set it from fileList.size().
                tv_file_count.setText(bean.getNotice().getFileSize());
            }

        });

    }

    /**
     * Maps each server file to a FileBean, using the server file path as both the path and the
     * download path, and appends it to the field fileList rather than to the parameter of the same
     * name.
     */
    private void parseFileList(List<AnnunicateDetailBean.NoticeBean.FilesBean> fileList) {
        for (AnnunicateDetailBean.NoticeBean.FilesBean beans : fileList) {
            FileBean bean = new FileBean();
            bean.setCode(beans.getCode());
            bean.setDownloadPath(beans.getFilePath());
            bean.setFileName(beans.getName());
            bean.setPath(beans.getFilePath());
            this.fileList.add(bean);
        }
    }

    /**
     * Sends the edited title, content and file JSON with selectIds; on success it shows a toast
     * and closes the screen.
     */
    private void sendAnnunicate(String title, String content, String fileJson, String selectIds) {
        UiUtil.init().showDialog(this, true);

        // When selectIds contains a comma, its last character is dropped, e.g. "12,34," becomes
        // "12,34".
        if (selectIds.contains(",")) {
            selectIds = selectIds.substring(0, selectIds.length() - 1);
        }
        Log.d(TAG, "sendAnnunicate: selectIds " + selectIds);

        Http.init().updateAnnunicate(title, content, fileJson, selectIds, this, new HttpCallBack<AnnunicateDetailBean>() {

            @Override
            public void onSuccess(AnnunicateDetailBean bean) {
                super.onSuccess(bean);
                UiUtil.init().toast(getApplicationContext(), "提交成功");
                finish();
            }

        });

    }
}
