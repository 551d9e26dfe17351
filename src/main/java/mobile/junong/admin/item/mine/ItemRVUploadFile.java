/*
 * Recycler holder for a file in an upload list. setBean looks up the icon and name views on each
 * call and fills them. A bean whose code is "1" is shown as a picture, either loaded from an http
 * path or decoded from a local path. Any other code shows the file name with the icon that
 * FileUtils maps to its suffix.
 */
package mobile.junong.admin.item.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alnolin.lib.onecode.utils.ImageShow;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.FileBean;
import mobile.junong.admin.utils.FileUtils;

public class ItemRVUploadFile extends RecyclerView.ViewHolder {

    private FileBean bean;
    /**
     * Holds the same view passed to the superclass, and it is the view setViewData searches for
     * the icon and name.
     */
    private View itemView;

    public ItemRVUploadFile(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setBean(FileBean bean) {
        this.bean = bean;
        setViewData(itemView, bean);
    }

    private void setViewData(View view, FileBean bean) {
        ImageView iv_file = (ImageView) view.findViewById(R.id.iv_file);
        TextView tv_file_name = (TextView) view.findViewById(R.id.tv_file_name);
        // getCode must not be null, because equals is called on it directly.
        if (bean.getCode().equals("1")) {
            // contains("http") also matches https URLs, and a download path containing "http"
            // anywhere is loaded remotely.
            if (bean.getDownloadPath().contains("http")) {
                ImageShow.loadImage(iv_file,bean.getDownloadPath());
                tv_file_name.setText(bean.getFileName());
            }else{
                // BitmapFactory.decodeFile returns null when the path cannot be decoded, and
                // setImageBitmap(null) then leaves the image empty.
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getPath());
                iv_file.setImageBitmap(bitmap);
                tv_file_name.setText(bean.getFileName());
            }
        } else {
            tv_file_name.setText(bean.getFileName());
            // Example: the name "plan.docx" gives the suffix that FileUtils maps to a document
            // icon; the mapping itself is FileUtils' own.
            int res = FileUtils.getInstance().getFileIcon(FileUtils.getInstance().getFilesuffix(bean.getFileName()));
            iv_file.setImageResource(res);
        }
    }
}
