package mobile.junong.admin.same.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * A small dialog that shows a message and a percentage while videos are being compressed. It
 * cannot be cancelled by the user; the screen dismisses it when the work is done.
 */
public class CustomProgressDialog extends Dialog {

    private String message = "";
    private int progress;
    private TextView tvMessage;
    private TextView tvProgress;
    private ProgressBar progressBar;

    public CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog);
        tvMessage = (TextView) findViewById(R.id.tv_progress_message);
        tvProgress = (TextView) findViewById(R.id.tv_progress_percent);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        progressBar.setMax(100);
        refresh();
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
        refresh();
    }

    /** The percentage done, 0-100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        refresh();
    }

    private void refresh() {
        if (tvMessage == null) {
            return;
        }
        tvMessage.setText(message);
        tvProgress.setText(progress + "%");
        progressBar.setProgress(progress);
    }
}
