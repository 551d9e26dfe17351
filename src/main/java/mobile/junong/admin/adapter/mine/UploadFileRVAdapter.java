/*
 * Binds a list of FileBean to rows inflated from item_rv_upload_file, handing each bean to its
 * ItemRVUploadFile holder to draw. fileList starts null and is only set through setFileList, which
 * stores the caller's list and redraws every row. setFileList must be called before the
 * RecyclerView asks getItemCount for the size.
 */
package mobile.junong.admin.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.mine.ItemRVUploadFile;
import mobile.junong.admin.module.mine.FileBean;

public class UploadFileRVAdapter extends RecyclerView.Adapter<ItemRVUploadFile> {

    private Context mContext;
    private List<FileBean> fileList;

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    public UploadFileRVAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ItemRVUploadFile onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemRVUploadFile(View.inflate(mContext, R.layout.item_rv_upload_file, null));
    }

    @Override
    public void onBindViewHolder(ItemRVUploadFile hoder, int position) {
        hoder.setBean(fileList.get(position));
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }
}
