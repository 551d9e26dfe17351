/*
 * Binds a TechnicalBean to a full-width list row that shows a thumbnail, its name and its
 * getCurriculumCategory3 value. A tap starts ExpertDetailsActivity with the bean as the "data"
 * extra. The thumbnail depends on the attachment list from getImageVos. A single attachment whose
 * code ends in mp4 gives a video frame from getVideoThumbnail, any other single attachment gives
 * an icon chosen by file extension, and any other count gives the default image. openFile builds a
 * VIEW intent for a local file. It uses a FileProvider content URI on Android 7.0 and later and a
 * plain file URI before that.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import java.io.File;

import mobile.junong.admin.activity.ExpertDetailsActivity;
import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.utils.FileUtils;

public class ItemExpert extends BaseViewHolder<TechnicalsBean.TechnicalBean> {

    @Bind(R.id.item_image)
    ImageView image;
    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_content)
    TextView content;

    private TechnicalsBean.TechnicalBean item;
    private int index;

    public ItemExpert(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_expert, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is null until the first bind, so early taps are ignored.
                if (item != null)
                    actionActivity.startActivity(new Intent(actionActivity, ExpertDetailsActivity.class).putExtra("data", item));
            }
        });
    }

    @Override
    public void initView(TechnicalsBean.TechnicalBean t, int index) {
        this.item = t;
        this.index = index;

        if (item != null) {
            // The image is set only when there is exactly one attachment. With zero or several it
            // shows the layout's placeholder.
            if (item.getImageVos().size() == 1) {
                // The video test uses the attachment's code, while the frame and the icon are both
                // taken from its path.
                if (item.getImageVos().get(0).getCode().endsWith("mp4")) {
                    // The frame is decoded on the calling thread while the row is being bound.
                    image.setImageBitmap(getVideoThumbnail(item.getImageVos().get(0).getPath()));
                } else {
                    // The extension is whatever follows the last dot: "a/b/report.pdf" splits into
                    // ["a/b/report", "pdf"] and passes "pdf", while a path with no dot is passed
                    // whole.
                    int id = FileUtils.getInstance().getFileIcon(item.getImageVos().get(0).getPath().split("\\.")[item.getImageVos().get(0).getPath().split("\\.").length - 1]);
                    image.setImageDrawable(actionActivity.getResources().getDrawable(id));
                }
            } else {
                image.setImageResource(R.drawable.default_image_load);
            }
            title.setText(item.getName());
            content.setText(item.getCurriculumCategory3());
        }
    }

    /**
     * Returns the frame MediaMetadataRetriever picks for the file at filePath. It returns null
     * when the source can't be set or read, and it releases the retriever on every path.
     */
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            // Grab a representative frame of the video
            retr.setDataSource(filePath);
            bitmap = retr.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    private void openFile(File file) {
        // 取得扩展名
        String end = file.getPath();
        // Adds the scheme only when it is not already present, so the pre-7.0 branch can parse end
        // as a file URI.
        if (!end.contains("file://"))
            end = "file://" + end;

        final String[] ends = end.split("\\.");
        String type = ends[ends.length - 1];

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type_temp = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);// 获取文件file的MIME类型
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 赋予临时权限
            // This authority must match a FileProvider declared in the manifest, and the file must
            // sit under one of its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(actionActivity, "com.mydomain.fileprovider", file);
            intent.setDataAndType(contentUri, type_temp);
        } else {
            intent.setDataAndType(Uri.parse(end), type_temp);
        }
        actionActivity.startActivity(intent);
    }

}
