/*
 * Builds a standalone row for one file attached to a notice. The row shows a thumbnail or type
 * icon, the file name, and a size fetched through FileLenthHelper and formatted as M, K or B.
 * Tapping the row opens a cached copy of the file, or downloads the file and then opens it. The
 * constructor inflates and binds the views in initView before ininDate fills them, and callers
 * take the inflated root from getItemView.
 */
package mobile.junong.admin.item.mine;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;

import java.io.File;
import java.math.BigDecimal;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateDetailBean;
import mobile.junong.admin.net.FileLenthHelper;
import mobile.junong.admin.utils.DownloadFile;
import mobile.junong.admin.utils.FileUtils;
import mobile.junong.admin.utils.OpenFile;

public class ItemAnnunciateSameDownLoadFile {

    @Bind(R.id.iv_file)
    ImageView iv_file;
    @Bind(R.id.tv_file_name)
    TextView tv_file_name;
    @Bind(R.id.tv_file_size)
    TextView tv_file_size;
    @Bind(R.id.lly_item_file)
    LinearLayout lly_item_file;
    View itemView;
    Context mContext;
    /**
     * Created on the context's main looper and handed, together with the file path, to the
     * FileLenthHelper callback that fills in the size.
     */
    Handler handler;

    public ItemAnnunciateSameDownLoadFile(Context context, AnnunicateDetailBean.NoticeBean.FilesBean bean) {
        mContext = context;
        handler = new Handler(context.getMainLooper());
        // initView must run first, because ininDate writes to the bound view fields, which are
        // null until ButterKnife.bind has run.
        initView();
        ininDate(bean);
    }

    public void ininDate(final AnnunicateDetailBean.NoticeBean.FilesBean bean) {
        String suffix = FileUtils.getInstance().getFilesuffix(bean.getName());

        // The suffix is compared case-insensitively, so "a.PNG" loads the remote image as a
        // thumbnail. Any other suffix, such as "pdf", gets the icon that FileUtils maps to it.
        if ("jpg".equalsIgnoreCase(suffix) || "png".equalsIgnoreCase(suffix)) {
            ImageShow.loadImage(iv_file, bean.getFilePath());
        } else {
            iv_file.setImageResource(FileUtils.getInstance().getFileIcon(suffix));
        }
        tv_file_name.setText(bean.getName());

        FileLenthHelper.getlenth(new FileLenthHelper.FileRunCallBack(bean.getFilePath(), handler) {
            @Override
            public void getLength(int lenth) {
                // Example: a length of 2621440 is over 1048576, so 2621440/1024/1024 gives 2.5,
                // and setScale(3) followed by doubleValue prints "2.5M". A length of 1536 prints
                // "1.5K". The thresholds are strict, so exactly 1024 falls to the last branch and
                // prints "1024.0B", because size is a Double.
                Double size = Double.parseDouble(lenth + "");
                if (size > 1024 * 1024) {
                    tv_file_size.setText(new BigDecimal(size / 1024 / 1024).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "M");
                } else if (size > 1024) {
                    tv_file_size.setText(new BigDecimal(size / 1024).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "K");
                } else {
                    tv_file_size.setText(size + "B");
                }
            }
        });

        lly_item_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local name is only the last path segment of the file name, with backslashes
                // treated as separators. The existence check and the download below both use this
                // same name.
                String localName = localFileName(bean.getName());
                File f = new File(AppConstants.getCachePathDownload(), localName);
                // When a copy with that name is already in the download cache directory, it is
                // opened with no network call.
                if (f.exists()) {
                    openFile(f);
                } else {
                    UiUtil.init().showDialog(mContext, false);
                    DownloadFile downloadFile = new DownloadFile(new DownloadFile.DownloadFileListener() {
                        @Override
                        public void onDownload(File f, final String fileUrl) {
                            // The callback may deliver a null or missing file, and in that case
                            // nothing is opened.
                            if(f != null && f.exists()){
                                openFile(f);
                            }
                        }
                    });
                    downloadFile.start(bean.getFilePath(), localName);
                }
            }
        });
    }

    private void openFile(File f) {
        OpenFile.openFile(mContext, f);
    }

    private String localFileName(String name) {
        // Example: "a\\b\\report.pdf" becomes "a/b/report.pdf", and getName returns "report.pdf".
        return new File(name.replace('\\', '/')).getName();
    }

    private void initView() {
        // The view is inflated with no parent, so RecyclerView layout params are set explicitly to
        // fill the width and wrap the height.
        itemView = View.inflate(mContext, R.layout.item_fragment_annunciate_download_file, null);
        ButterKnife.bind(this, itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public View getItemView() {
        return itemView;
    }
}
