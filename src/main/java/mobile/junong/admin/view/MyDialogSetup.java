/*
 * Shows a confirm-style dialog with submit and cancel buttons and passes each tap to a callback
 * registered through its setters. onCreate inflates the layout, finds both buttons and blocks
 * dismissal by outside taps. It then attaches handlers that check the callback fields on every
 * click, so callbacks may be set before or after the dialog is shown. The handlers never dismiss
 * the dialog themselves.
 */
package mobile.junong.admin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import mobile.junong.admin.R;

public class MyDialogSetup extends Dialog {

    private View view; // 加载的视图
    private Button btnSubmit, btnCancel;


    public void setOnCancleOnclickListener(onCancleOnclickListener cancleOnclickListener) {
        this.cancleOnclickListener = cancleOnclickListener;
    }

    private onCancleOnclickListener cancleOnclickListener; // 取消点击事件的接口

    public void setOnSubClickListener(onSubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    private onSubClickListener subClickListener;


    public MyDialogSetup(Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置视图
        view = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_setup, null);
        setContentView(view);

        // initView runs before initEvent so that both buttons exist when listeners are attached to
        // them.
        initView();
        setCanceledOnTouchOutside(false);
        initEvent(); // 初始化监听事件
    }

    private void initView() {
        // The lookup uses the id btn_cancle exactly. A layout without that id would make the later
        // setOnClickListener call fail.
        btnCancel = (Button) view.findViewById(R.id.btn_cancle);
        btnSubmit = (Button) view.findViewById(R.id.btn_submit);
    }

    private void initEvent() {

        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered callback, a submit tap is silently ignored.
                if (subClickListener != null)
                    subClickListener.onSubmitClick();
            }
        });

        // 取消按键的监听实现
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null to setOnCancleOnclickListener makes the cancel button inert.
                if (cancleOnclickListener != null)
                    cancleOnclickListener.onCancleClick();
            }
        });
    }

    /*
    提交按钮的接口
     */
    public interface onSubClickListener {
        void onSubmitClick();
    }


    public interface onCancleOnclickListener { // 取消按键的接口
        void onCancleClick();
    }

}
