/*
 * Upload bar for an announcement, with an image button, a file button and a horizontal list of
 * chosen files. Taps on the buttons go through onClick to two static callbacks. These callbacks
 * are shared by every instance and replaced on each call to their setters. setData passes the file
 * list to an UploadFileRVAdapter that is created on first use.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.adapter.mine.UploadFileRVAdapter;
import mobile.junong.admin.module.mine.FileBean;

public class LinearLayoutAnnunicateUploadFile extends LinearLayout implements View.OnClickListener{

    private Context mContext;


    private ImageView iv_upload_image;
    private ImageView iv_upload_file;

    private RecyclerView recycler_view;

    private View view;

    /**
     * Static, so one registration serves all instances and the latest registration wins.
     */
    public static OnClickImageFileListener onClickImageFileListener;
    public static OnClickFileListener onClickFileListener;

    private UploadFileRVAdapter adapter;

    private List<FileBean> fileList;

    public LinearLayoutAnnunicateUploadFile(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public LinearLayoutAnnunicateUploadFile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }
    public LinearLayoutAnnunicateUploadFile(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        view = View.inflate(mContext,R.layout.linear_layout_annunicate_upload_file,null);

        recycler_view = view.findViewById(R.id.recycler_view);

        iv_upload_image = view.findViewById(R.id.iv_upload_image);
        iv_upload_file = view.findViewById(R.id.iv_upload_file);

        iv_upload_image.setOnClickListener(this);
        iv_upload_file.setOnClickListener(this);

        // Chosen files are shown in a single horizontal row.
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));

        addView(view);
    }

    public void setData(List<FileBean>list){
        // Created once; later calls only hand a new list to the same adapter.
        if(adapter == null){
            adapter = new UploadFileRVAdapter(mContext);
            recycler_view.setAdapter(adapter);
        }
        adapter.setFileList(list);
    }

    @Override
    public void onClick(View v) {
        // Each callback must be registered before its button is tapped, because it is called
        // without a null check.
        switch (v.getId()){
            case R.id.iv_upload_image:
                onClickImageFileListener.callback();
                break;
            case R.id.iv_upload_file:
                onClickFileListener.callback();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the callback for the image button.
     */
    public static void setOnEventHappen(OnClickImageFileListener callback) {
        onClickImageFileListener = callback;
    }

    public static void setOnClickFileListener(OnClickFileListener callback) {
        onClickFileListener = callback;
    }

    public interface OnClickImageFileListener{
        void callback();
    }

    public interface OnClickFileListener{
        void callback();
    }

}
