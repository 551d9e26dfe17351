/*
 * Screen for writing and sending a notice with a title, content, receiver ids and optional
 * attachments. Images from the album picker and files from the system chooser are collected in
 * fileList, each as a FileBean with code "1" for an image or "2" for a file. parseImageFileList
 * rebuilds that list and refreshes the upload panel and the count. When the user sends, the fields
 * are checked for emptiness first. If there are attachments, QINiuUploadFileUtil uploads them, and
 * its onEnd listener turns the returned list into JSON and calls sendAnnunicate; otherwise
 * sendAnnunicate runs at once with an empty file JSON.
 */
package mobile.junong.admin.activity.mine;

import android.app.Activity;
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
import mobile.junong.admin.utils.FileUtils;
import mobile.junong.admin.utils.QINiuUploadFileUtil;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.LinearLayoutAnnunicateUploadFile;

public class SendAnnunicateActivity extends BaseActivity {

    private static final String TAG = "SendAnnunicateActivity";
    private static final int FILE_SELECT_CODE = 0;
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
    /**
     * 0 while the upload panel is hidden and the send button shown, 1 while the panel is shown;
     * tv_upload_file toggles it.
     */
    private int select = 0;
    private String fileJson;
    /**
     * Receiver ids, set from the receiver selection result or, for permission type "4", from the
     * logged-in user's id; it may carry a trailing comma, which sendAnnunicate strips.
     */
    private String selectId;
    private List<FileBean> fileList = new ArrayList<>();
    /**
     * The images last returned by the album picker; passed back to the picker each time it opens
     * and replaced by its result.
     */
    private ArrayList<Image> imageList = new ArrayList<>();
    @Bind(R.id.iv_select_receiver)
    ImageView iv_select_receiver;
    /**
     * Parsed with Integer.parseInt in initView and onActivityResult, so a non-numeric value throws
     * NumberFormatException there.
     */
    private String permissionType = "";
    /**
     * Called when the upload finishes; a null or empty list counts as failure, so a toast is
     * shown, the dialog is closed and nothing is sent.
     */
    private QINiuUploadFileUtil.OnUploadSubmitListener onUploadSubmitListener = new QINiuUploadFileUtil.OnUploadSubmitListener() {
        @Override
        public void onEnd(List<FileBean> fileList) {

            if(fileList==null||fileList.size()<=0){
                UiUtil.init().toast(SendAnnunicateActivity.this,"上传失败,请重试!");
                UiUtil.init().cancelDialog();
                return;
            }
            // The parameter hides the field of the same name, so this serializes the list given to
            // onEnd, not the local attachments.
            fileJson = JSONObject.toJSONString(fileList);
            sendAnnunicate(et_title.getText().toString(), et_content.getText().toString(), fileJson, selectId);

        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_send_annunicate;
    }

    @Override
    public void initView() {
        permissionType = App.getInstance().getPermissionsType();
        Log.d(TAG, "OnClick: getPermissionsType: " + permissionType);
        // Types above 3 hide the receiver selector, so "2" shows it and "5" hides it.
        if (Integer.parseInt(permissionType) > 3) {
            iv_select_receiver.setVisibility(View.GONE);
        } else {
            iv_select_receiver.setVisibility(View.VISIBLE);
        }
        // For type "4" the sender's own id becomes the receiver, so the empty check on send passes
        // without opening the selector.
        if (permissionType.equalsIgnoreCase("4")) {
            selectId = App.getInstance().getLoginUser().id;
        }

        // Both listeners are set through static setters on the layout class; tapping the image
        // area opens the album picker with 9 and the current imageList.
        LinearLayoutAnnunicateUploadFile.setOnEventHappen(new LinearLayoutAnnunicateUploadFile.OnClickImageFileListener() {
            @Override
            public void callback() {
                AlbumListActivity.getMorePhoto(SendAnnunicateActivity.this, true, 9, imageList);
            }
        });

        LinearLayoutAnnunicateUploadFile.setOnClickFileListener(new LinearLayoutAnnunicateUploadFile.OnClickFileListener() {
            @Override
            public void callback() {
                // Asks for any openable file of any type; the result comes back in
                // onActivityResult with FILE_SELECT_CODE.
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
    }

    @OnClick({R.id.iv_select_receiver, R.id.tv_upload_file, R.id.tv_send})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_receiver:
                Log.i("aa",permissionType+"-------------");
                ActivityUtil.init().goSelectAnnunicateReceiver(SendAnnunicateActivity.this, permissionType, selectId);
                break;
            case R.id.tv_send:
                // The values and labels are paired by index, so each value's label sits at the
                // same position; sending goes ahead only when isEmpty returns false.
                String[] reg = new String[]{selectId, et_title.getText().toString(), et_content.getText().toString()};
                String[] tip = new String[]{"通告接收人", "通告主题", "通告内容"};
                if (!WidgetLimitUtils.isEmpty(reg, tip)) {
                    // With attachments, sending is deferred to onUploadSubmitListener.onEnd after
                    // the upload; without them, the notice is sent at once with an empty file
                    // JSON.
                    if (fileList.size() > 0) {
                        upLoadFile(fileList);
                    } else {
                        sendAnnunicate(et_title.getText().toString(), et_content.getText().toString(), "", selectId);
                    }
                }

                break;
            case R.id.tv_upload_file:
                try {
                    // While the panel is shown the send button is hidden, so the panel must be
                    // closed again before sending.
                    if (select == 0) {
                        lly_annunicate_upload.setVisibility(View.VISIBLE);
                        tv_send.setVisibility(View.GONE);
                        select = 1;
                    } else {
                        lly_annunicate_upload.setVisibility(View.GONE);
                        tv_send.setVisibility(View.VISIBLE);
                        select = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * 上传
     *
     * @param fileList
     */
    private void upLoadFile(List<FileBean> fileList) {
        // The upload runs asynchronously; the work continues in onUploadSubmitListener, which
        // cancels this dialog on failure or hands off to sendAnnunicate on success.
        UiUtil.init().showDialog(this,false);
        QINiuUploadFileUtil submitUtil = new QINiuUploadFileUtil(onUploadSubmitListener);
        submitUtil.setUploadImages(fileList);
        submitUtil.start();
    }

    /**
     * 发通知
     *
     * @param title
     * @param content
     * @param fileJson
     * @param selectIds
     */
    private void sendAnnunicate(String title, String content, String fileJson, String selectIds) {
        UiUtil.init().showDialog(this,true);
        // A list containing a comma is treated as ending in one, and its last character is
        // dropped, so "3,7," becomes "3,7"; a single id with no comma passes unchanged.
        if (selectIds.contains(",")) {
            selectIds = selectIds.substring(0, selectIds.length() - 1);
        }
        Log.d(TAG, "sendAnnunicate: selectIds " + selectIds);
        // On success the user gets a toast and the screen closes.
        Http.init().sendAnnunicate(title, content, fileJson, selectIds, this, new HttpCallBack<AnnunicateDetailBean>() {
            @Override
            public void onSuccess(AnnunicateDetailBean bean) {
                super.onSuccess(bean);
                UiUtil.init().toast(getApplicationContext(), "发送成功");
                finish();
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {

            // result of the album picker
            if (requestCode == 16) {

                // The picker returns its selection in the "data" extra.
                ArrayList<Image> images = data.getParcelableArrayListExtra("data");
                // The first non-empty selection made while no images were held switches the upload
                // button to the highlighted style.
                if (imageList.size() == 0 && images.size() > 0) {
                    setButtonStyle(0);
                }
                // parseImageFileList(1) removes the earlier image entries before adding these, so
                // picking again replaces images rather than duplicating them.
                imageList = images;
                try {
                    if (imageList != null) parseImageFileList(1, "", imageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (null != uri) {
                try {
                    // file is only used in the log lines; the attachment is built from filePath,
                    // which FileUtils resolves from the uri.
                    File file = new File(uri.getPath());
                    String filePath = FileUtils.getInstance().getPath(getApplicationContext(), uri);
                    Log.i(TAG, "----uri.toString()---->" + uri.toString());
                    Log.i(TAG, "----file.getName()---->" + file.getName());
                    Log.i(TAG, "----file.getPath()---->" + file.getPath());
                    Log.i(TAG, "----uri.getPath()---->" + uri.getPath());
                    Log.i(TAG, "----FilePath---->" + filePath);
                    // The first attachment switches the upload button to the highlighted style.
                    if (fileList.size() == 0) {
                        setButtonStyle(0);
                    }
                    parseImageFileList(2, filePath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The receiver selection screen is recognized by a request code and a result code that
        // both equal the numeric permission type; for type "2", both must be 2.
        if (requestCode == resultCode && requestCode == Integer.parseInt(App.getInstance().getPermissionsType())) {
            if (data != null) {
                selectId = data.getStringExtra("ANNUNICATE_SELECT_RECEIVER_ID");
                String name = data.getStringExtra("ANNUNICATE_SELECT_RECEIVER_NAME");
                if (!TextUtils.isEmpty(name)) {
                    // A name containing "|" loses its last character, so "A|B|" is shown as "A|B".
                    if (name.contains("|")) {
                        name = name.substring(0, name.length() - 1);
                    }
                    tv_receiver.setText(name);
                }
            }
        }
    }

    /**
     * Type 1 replaces every image entry with the given imageList; any other type appends one file
     * entry for filePath. Both then refresh the panel and the count.
     */
    private void parseImageFileList(int type, String filePath, ArrayList<Image> imageList) throws Exception {
        if (type == 1) {

            // drop previously picked images, restarting the scan after each removal
            int i = 0;
            while (i < fileList.size()) {

                if (fileList.get(i).getCode().equalsIgnoreCase("1")) {
                    fileList.remove(i);
                    i = 0;
                    continue;
                }
                i++;

            }
            for (i = 0; i < imageList.size(); i++) {

                String fileName = "";
                // The file name is the text after the last "/", so "/sdcard/DCIM/a.jpg" gives
                // "a.jpg"; a path without "/" gets an empty name.
                if (imageList.get(i).path.contains("/")) {
                    String[] fileNameArry = imageList.get(i).path.split("/");
                    fileName = fileNameArry[fileNameArry.length - 1];
                }
                // A new FileBean starts with an empty last field; only the list returned from the
                // upload is sent.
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

        // The panel and the count always show the whole fileList, not only the entries just added.
        lly_annunicate_upload.setData(fileList);
        tv_file_count.setText(fileList.size() + "");

    }

    /**
     * Type 0 gives the highlighted orange style with white text; any other value restores the
     * white style with black text. Nothing changes below API 16, because
     * View.setBackground(Drawable) needs API 16.
     */
    private void setButtonStyle(int type) {
        if (type == 0) {
            if (Build.VERSION.SDK_INT >= 16) {
                tv_upload_file.setBackground(getResources().getDrawable(R.drawable.btn_radius_8_orange));
                Drawable drawable = getResources().getDrawable(R.drawable.fu_jian_small);
                // setCompoundDrawables draws the drawable at its bounds, so without setBounds the
                // icon would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_upload_file.setCompoundDrawables(drawable, null, null, null);
                tv_upload_file.setTextColor(getResources().getColor(R.color.white));
                tv_file_count.setTextColor(getResources().getColor(R.color.white));
            }

        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                tv_upload_file.setBackground(getResources().getDrawable(R.drawable.btn_radius_8_white));
                Drawable drawable = getResources().getDrawable(R.drawable.fu_jian);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_upload_file.setCompoundDrawables(drawable, null, null, null);
                tv_upload_file.setTextColor(getResources().getColor(R.color.text_black));
                tv_file_count.setTextColor(getResources().getColor(R.color.text_black));
            }
        }
    }
}
