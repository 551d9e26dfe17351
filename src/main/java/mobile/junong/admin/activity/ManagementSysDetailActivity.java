/*
 * Shows one management-system entry passed in the launching Intent: its name, its introduction and
 * a vertical list of its attached files. initView reads the serialized ControlListBean stored
 * under "bean", fills the two text views and hands bean.getImageVos() to RecyclrAdapter. Each row
 * shows an icon chosen by the extension at the end of the item's path, or, for paths ending in
 * "mp4", a frame taken from the video itself. Tapping a row checks the extension of the item's
 * code instead: non-mp4 items are downloaded and then opened, and mp4 items are passed to
 * ActivityUtil.goExpertsDetail.
 */
package mobile.junong.admin.activity;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.ControlListBean;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DownloadFile;
import mobile.junong.admin.utils.FileUtils;
import mobile.junong.admin.utils.OpenFile;

public class ManagementSysDetailActivity extends BaseActivity{
    @Bind(R.id.tv_str_name)
    TextView tv_str_name;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.recycle_detail_office)
    RecyclerView recycle_detail_office;
    List<TechnicalsBean.TechnicalBean.ImageVosBean> list = new ArrayList<>();
    RecyclrAdapter adapter;
    ControlListBean bean = new ControlListBean();

    /**
     * Reached through the view binder's listener on the back image; it just closes this screen.
     */
    @OnClick(R.id.img_back)
    void Onclick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_managementsys_detail;
    }

    @Override
    public void initView() {
        // Expects the launching Intent to carry a ControlListBean under the key "bean"; if it is
        // absent, bean is null and the getName call on the next line throws.
        bean = (ControlListBean) getIntent().getSerializableExtra("bean");
        tv_str_name.setText(bean.getName());
        tv_detail.setText(bean.getIntroduce());
        // The adapter holds the list returned by getImageVos and reads its size for the row count,
        // so that list must not be null.
        adapter = new RecyclrAdapter(bean.getImageVos());
        // Vertical and not reversed, so items appear in list order from top to bottom.
        recycle_detail_office.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recycle_detail_office.setAdapter(adapter);

    }

    /**
     * Called only from the download callback, after that callback has checked that the file is
     * non-null and exists on disk.
     */
    private void openFile(File file) {
        OpenFile.openFile(this, file);
    }
    /**
     * 获取视频的第一针作为封面
     *
     * @param videoPath
     * @return
     */
    public Bitmap getVideoThumbnail(String videoPath) {
        // Stays null when the path cannot be read. Both exception branches only print the stack
        // trace, so callers receive null instead of an exception.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // With no time argument, getFrameAtTime lets the retriever choose a representative
            // frame, not a frame at a fixed timestamp.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // Placed in finally so the native retriever is released on both the success path
                // and the failure path; an error during release is also only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    class RecyclrAdapter extends RecyclerView.Adapter<RecycleHolder> {
        List<TechnicalsBean.TechnicalBean.ImageVosBean> imageList ;

        /**
         * Keeps the caller's list reference; the adapter makes no copy.
         */
        public RecyclrAdapter(List<TechnicalsBean.TechnicalBean.ImageVosBean> imgearrays) {
            this.imageList = imgearrays;
        }

        @Override
        public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the row layout params from the
            // RecyclerView and leaves attaching the row to the RecyclerView itself.
            return new RecycleHolder(getLayoutInflater().inflate(R.layout.item_management, parent, false));
        }

        @Override
        public void onBindViewHolder(RecycleHolder holder, final int position) {
            holder.item_management_name.setText(imageList.get(position).getCode());
            if (imageList.get(position) != null ) {
                // Tests the raw path suffix with no dot, so a path such as "files/intro.mp4" takes
                // the video-thumbnail branch.
                if (!imageList.get(position).getPath().endsWith("mp4")){
                    // The extension is the last piece after splitting the path on literal dots;
                    // the dot is escaped because split takes a regex. For example,
                    // "docs/report.pdf" splits to ["docs/report", "pdf"] and gives "pdf". A path
                    // without any dot yields the whole path. FileUtils maps the extension to a
                    // drawable resource.
                    holder.item_management_img.setImageDrawable(getResources().getDrawable(FileUtils.getInstance().getFileIcon(imageList.get(position).getPath().split("\\.")[imageList.get(position).getPath().split("\\.").length - 1])));
                }else{
                    // The frame is decoded every time the row is bound, including when it scrolls
                    // back into view.
                    Bitmap bitmap = getVideoThumbnail(imageList.get(position).getPath());
                    holder.item_management_img.setImageBitmap(bitmap);
                }
                holder.lin_item_management.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the text after the last dot of the code. lastIndexOf returns -1
                        // when there is no dot, so the substring then starts at 0 and the whole
                        // code is compared: "intro.mp4" gives "mp4", and "intro" gives "intro".
                        if (!imageList.get(position).getCode().substring(imageList.get(position).getCode().lastIndexOf(".") + 1).equals("mp4")) {
                            // The listener opens the file only when the download reports a file
                            // that exists on disk; any other result is silently ignored.
                            DownloadFile downloadfile = new DownloadFile(new DownloadFile.DownloadFileListener() {
                                @Override
                                public void onDownload(File file, String fileUrl) {
                                    if (file != null && file.exists()) {
                                        openFile(file);
                                    }
                                }
                            });
                            // The local file name is the item id plus the path's extension. For
                            // example, id 12 with path ".../plan.docx" is saved as "12.docx".
                            downloadfile.start(imageList.get(position).getPath(), imageList.get(position).getId() + "." + imageList.get(position).getPath().split("\\.")[imageList.get(position).getPath().split("\\.").length - 1]);
                        }else{
                            ActivityUtil.init().goExpertsDetail(ManagementSysDetailActivity.this, imageList.get(position));
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }
    }

    /**
     * Finds the icon, name and clickable container views once per holder, so that onBindViewHolder
     * only sets their content.
     */
    class RecycleHolder extends RecyclerView.ViewHolder {
        private ImageView item_management_img;
        private TextView item_management_name;
        private LinearLayout lin_item_management;

        public RecycleHolder(View itemView) {
            super(itemView);
            item_management_img = (ImageView) itemView.findViewById(R.id.item_management_img);
            item_management_name = (TextView) itemView.findViewById(R.id.item_management_name);
            lin_item_management = (LinearLayout) itemView.findViewById(R.id.lin_item_management);
        }
    }
}
