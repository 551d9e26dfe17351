/*
 * Shows a PDF given by URL: initView downloads it to a local file through DownloadFile and renders
 * it in the PDF view once the download callback fires. The file is kept in a field so that onPause
 * can delete it. A URL not ending in ".pdf" leaves the view hidden and loads nothing.
 */
package mobile.junong.admin.activity.mine;

import android.view.View;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.TitleView;

import com.joanzapata.pdfview.PDFView;

import java.io.File;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.DownloadFile;

public class NetReadOfficeActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.pdf_read)
    PDFView pdf_read;
    File file = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_netread_office;
    }

    @Override
    public void initView() {
        final String url = getIntent().getStringExtra("url");

        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int id) {
                // Title action 1 closes the screen.
                if (id == 1) {
                    finish();
                }
            }
        });


        if (url.endsWith(".pdf")) {
            pdf_read.setVisibility(View.VISIBLE);
            // The download is saved under the fixed name "readpdf.pdf", so every opening of this
            // screen reuses that one name.
            new DownloadFile(new DownloadFile.DownloadFileListener() {
                @Override
                public void onDownload(File pdf, String fileUrl) {
                    file = pdf;
                    readPdf(pdf);
                }
            }).start(url, "readpdf.pdf");
        }
    }

    /**
     * Rendering starts at page 1 of the downloaded file.
     */
    private void readPdf(File pdf) {
        pdf_read.fromFile(pdf)
                .defaultPage(1)
                .load();
    }

    /**
     * Deleting the file here removes the downloaded copy each time the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
