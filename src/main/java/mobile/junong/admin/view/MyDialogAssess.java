/*
 * Shows a fixed-layout dialog with two buttons and a close icon, and passes each tap to a callback
 * the caller supplies. Callers register callbacks through the three setters. onCreate inflates the
 * layout, looks up the controls and then wires click handlers. The handlers read the callback
 * fields at click time, so a callback set after the dialog is shown still takes effect. No handler
 * dismisses the dialog, so the callbacks decide when it closes.
 */
package mobile.junong.admin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import mobile.junong.admin.R;

public class MyDialogAssess extends Dialog {

    private View view; // 加载的视图
    private Button btnFind, btnTest;
    private ImageView btnCancel;


    /**
     * Passing null removes the callback, and the cancel icon then does nothing when tapped.
     */
    public void setOnCancleOnclickListener(onCancleOnclickListener cancleOnclickListener) {
        this.cancleOnclickListener = cancleOnclickListener;
    }

    private onCancleOnclickListener cancleOnclickListener; // 取消点击事件的接口

    public void setOnTestclickListener(onTestOnclickListener testOnclickListener) {
        this.testOnclickListener = testOnclickListener;
    }

    private onTestOnclickListener testOnclickListener;

    public void setOnFindclickListener(onFindOnclickListener findOnclickListener) {
        this.findOnclickListener = findOnclickListener;
    }

    private onFindOnclickListener findOnclickListener;


    public MyDialogAssess(Context context) {
        super(context, R.style.MyDialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置视图
        view = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_assess, null);
        setContentView(view);

        // initView must run before initEvent, because initEvent calls setOnClickListener on the
        // fields that initView assigns.
        initView();
        // A tap outside the window does not close the dialog; the back key is not affected by this
        // call.
        setCanceledOnTouchOutside(false);
        initEvent(); // 初始化监听事件
    }

    private void initView() {
        btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        btnFind = (Button) view.findViewById(R.id.btn_find);
        btnTest = (Button) view.findViewById(R.id.btn_test);
    }

    private void initEvent() {

        this.btnFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog be shown and tapped before any find callback is
                // registered.
                if (findOnclickListener != null)
                    findOnclickListener.onFindClick();
            }
        });

        // 取消按键的监听实现
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancleOnclickListener != null)
                    cancleOnclickListener.onCancleClick();
            }
        });

        this.btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testOnclickListener != null)
                    testOnclickListener.onTestClick();
            }
        });
    }

    public interface onTestOnclickListener {
        void onTestClick();
    }


    public interface onFindOnclickListener {
        void onFindClick();
    }

    public interface onCancleOnclickListener { // 取消按键的接口
        void onCancleClick();
    }

}
