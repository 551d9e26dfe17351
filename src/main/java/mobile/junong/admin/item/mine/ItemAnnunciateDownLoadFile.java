/*
 * Builds the view for one notice attachment and handles taps on it. The constructor inflates the
 * layout and binds the fields. setData then shows a thumbnail or type icon and the name, and
 * starts a background size lookup. That lookup writes length on a worker thread and signals
 * myhandler, which formats the size on the handler's thread. A tap shows a dialog, downloads the
 * file and opens it once it exists.
 */
package mobile.junong.admin.item.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateDetailBean;
import mobile.junong.admin.net.TheadHelper;
import mobile.junong.admin.utils.DownloadFile;
import mobile.junong.admin.utils.FileUtils;
import mobile.junong.admin.utils.OpenFile;

public class ItemAnnunciateDownLoadFile {
    private Context mContext;
    private View itemView;
    private static final String TAG = "ItemAnnunciateDownLoadF";
    /**
     * newInstance does not store its instances in this static reference, so no instance is held
     * here.
     */
    private static ItemAnnunciateDownLoadFile itemFile;
    private Activity activity;
    @Bind(R.id.iv_file)
    ImageView iv_file;
    @Bind(R.id.tv_file_name)
    TextView tv_file_name;
    @Bind(R.id.tv_file_size)
    TextView tv_file_size;
    @Bind(R.id.lly_item_file)
    LinearLayout lly_item_file;
    /**
     * Byte count from the size lookup; it is 0 until the lookup finishes and -1 when the server
     * sends no length.
     */
    int length = 0;

    // Shows the remote file size once it has been fetched in the background
    private Handler myhandler = new Handler() {
        // The Handler was made without a Looper, so it runs on the thread that built this object;
        // building it on the main thread is what lets it set tv_file_size.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Rule with example: from 1048576 bytes it shows M to 3 decimals (1572864
                    // gives "1.5M"). From 1024 it shows K, and below 1024 it shows B ("512.0B").
                    // A length of exactly 1024 shows "1.0K" and exactly 1048576 shows "1.0M".
                    // An unknown length of -1 shows "-1.0B".
                    Double filesize = Double.parseDouble(length + "");
                    if (filesize >= 1024 * 1024) {
                        tv_file_size.setText(new BigDecimal(filesize / 1024 / 1024).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "M");
                    } else if (filesize >= 1024) {
                        tv_file_size.setText(new BigDecimal(filesize / 1024 ).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue() + "K");
                    } else if (filesize < 1024) {
                        tv_file_size.setText(filesize + "B");
                    }
                    break;
            }
        }
    };

    public static ItemAnnunciateDownLoadFile newInstance(Context context) {
        return new ItemAnnunciateDownLoadFile(context);
    }

    public ItemAnnunciateDownLoadFile(Context context) {
        this.mContext = context;
        this.initView();
    }

    private void initView() {
        itemView = View.inflate(mContext, R.layout.item_fragment_annunciate_download_file, null);
        // Fills the @Bind fields from itemView; they are null before this call.
        ButterKnife.bind(this, itemView);
        // RecyclerView params let the view be placed straight into a RecyclerView.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public View getItemView() {

        return itemView;
    }

    public void setData(final AnnunicateDetailBean.NoticeBean.FilesBean bean) {
        try {
            // The suffix comes from the name, not the path. jpg and png match in any case and load
            // the remote image; other suffixes get the FileUtils icon.
            String fileSuffix = FileUtils.getInstance().getFilesuffix(bean.getName());
            if ("jpg".equalsIgnoreCase(fileSuffix) || "png".equalsIgnoreCase(fileSuffix)) {
                ImageShow.loadImage(iv_file, bean.getFilePath());
            } else {
                iv_file.setImageResource(FileUtils.getInstance().getFileIcon(fileSuffix));
            }
            Log.d(TAG, "setData: " + bean.getFilePath());
            tv_file_name.setText(bean.getName());

            // Any exception here is only printed; the tap listener below is attached either way,
            // since it sits outside the try.
            getFileLength(bean.getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        lly_item_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtil.init().showDialog(mContext, false);
                Log.d(TAG, "onClick: getFilePath() " + bean.getFilePath());
                downLoadFile(bean.getFilePath(), bean.getName());
            }
        });
    }

    /**
     * Runs the lookup through TheadHelper so the network call does not happen on the caller's
     * thread. Failures are printed and send no message, so the size text keeps its layout default.
     */
    private void getFileLength(final String filePath) throws IOException {
        TheadHelper.Run(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(filePath);
                    HttpURLConnection urlcon = (HttpURLConnection) url.openConnection();
                    // getContentLength opens the connection itself and returns an int, which is -1
                    // when the header is missing.
                    length = urlcon.getContentLength();
                    urlcon.disconnect();
                    myhandler.sendEmptyMessage(1);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Opens the result only when a file came back and exists; otherwise the callback does nothing.
     */
    private void downLoadFile(String url, String name) {
        new DownloadFile(new DownloadFile.DownloadFileListener() {
            @Override
            public void onDownload(File file, String getUrl) {
                if (file != null && file.exists()) {
                    openFile(file);
                }
            }
        }).start(url, name);
    }

    private void openFile(File file) {
        OpenFile.openFile(mContext, file);
    }


}
