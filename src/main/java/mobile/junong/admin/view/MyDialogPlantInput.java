/*
 * Collects one strip's planting figures in a dialog that is set up before it is shown and read
 * afterwards. The title, button labels, listeners and starting field values are stored in fields
 * first. onCreate then inflates the layout, binds the views, copies the stored values in and wires
 * the two buttons to the listeners. The title and label setters also update a view that already
 * exists, but the setEditText methods only store a value, so one called after the first show
 * changes nothing on screen. Neither button closes the dialog itself; the listeners decide.
 */
package mobile.junong.admin.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * Form dialog for a strip's planting data: beet area (2), irrigation form (3), the other crops
 * 1..3 with their areas (4/5, 6/7, 8/9) and the crops of the three years before (10, 12, 14).
 * The values given to the setEditText methods fill the fields when the dialog is first shown;
 * the getters read the fields (trimmed) and so work once it has been shown.
 */
public class MyDialogPlantInput extends Dialog {
    /**
     * The inflated layout; initView looks up every view field below in it.
     */
    private View view;
    /**
     * Labels and title are kept here so that values set before onCreate can be applied by
     * initData.
     */
    private String yesStr, noStr;
    private String titleStr;

    private TextView tvTitle;
    private Button btnConfirm, btnCancel;
    private EditText et2, et3, et4, et5, et6, et7, et8, et9, et10, et12, et14;
    /**
     * Starting texts for the fields with the same number; null leaves the layout's text.
     */
    private String edit2, edit3, edit4, edit5, edit6, edit7, edit8, edit9, edit10, edit12, edit14;

    /**
     * Either may be null, and a click on its button then does nothing.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyDialogPlantInput(Context context) {
        super(context, R.style.MyDialog);
    }

    /** A null text keeps the button's label from the layout. */
    public void setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
        // Before onCreate the button is still null and initData applies the stored text later;
        // after onCreate the label changes at once.
        if (btnConfirm != null && str != null) {
            btnConfirm.setText(str);
        }
    }

    public void setNoOnclickListener(String str, onNoOnclickListener noOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
        // The cancel button follows the same rule as the confirm button: a stored label before
        // onCreate, an immediate one after.
        if (btnCancel != null && str != null) {
            btnCancel.setText(str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_plant, null);
        setContentView(view);
        // A tap outside does not close the form, so a stray touch cannot throw away typed values.
        setCanceledOnTouchOutside(false);
        // Order matters: initData writes into the views that initView found, and initEvent sets
        // listeners on the buttons found there.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        et2 = (EditText) view.findViewById(R.id.et2);
        et3 = (EditText) view.findViewById(R.id.et3);
        et4 = (EditText) view.findViewById(R.id.et4);
        et5 = (EditText) view.findViewById(R.id.et5);
        et6 = (EditText) view.findViewById(R.id.et6);
        et7 = (EditText) view.findViewById(R.id.et7);
        et8 = (EditText) view.findViewById(R.id.et8);
        et9 = (EditText) view.findViewById(R.id.et9);
        et10 = (EditText) view.findViewById(R.id.et10);
        et12 = (EditText) view.findViewById(R.id.et12);
        et14 = (EditText) view.findViewById(R.id.et14);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
    }

    private void initData() {
        // Each value is written only when it was set, so unset fields keep what the layout gives
        // them.
        if (titleStr != null)
            tvTitle.setText(titleStr);
        if (edit2 != null)
            et2.setText(edit2);
        if (edit3 != null)
            et3.setText(edit3);
        if (edit4 != null)
            et4.setText(edit4);
        if (edit5 != null)
            et5.setText(edit5);
        if (edit6 != null)
            et6.setText(edit6);
        if (edit7 != null)
            et7.setText(edit7);
        if (edit8 != null)
            et8.setText(edit8);
        if (edit9 != null)
            et9.setText(edit9);
        if (edit10 != null)
            et10.setText(edit10);
        if (edit12 != null)
            et12.setText(edit12);
        if (edit14 != null)
            et14.setText(edit14);
        if (yesStr != null)
            btnConfirm.setText(yesStr);
        if (noStr != null)
            btnCancel.setText(noStr);
    }

    private void initEvent() {
        // The listener field is read at click time, so a listener set after the dialog is shown
        // still takes effect.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null)
                    noOnclickListener.onNoClick();
            }
        });
    }

    /** Shown at the top of the dialog. */
    public void setTitle(String string) {
        // The title is stored as well as shown, so a title set before onCreate appears when
        // initData runs.
        titleStr = string;
        if (tvTitle != null) {
            tvTitle.setText(string);
        }
    }

    /** The first input field, e.g. to hide the soft keyboard from its window. */
    public EditText getEdittext() {
        return et2;
    }

    public String getEdittext2() {
        // Trimmed, so a field holding only spaces reads as an empty string.
        return et2.getText().toString().trim();
    }

    public String getEdittext3() {
        return et3.getText().toString().trim();
    }

    public String getEdittext4() {
        return et4.getText().toString().trim();
    }

    public String getEdittext5() {
        return et5.getText().toString().trim();
    }

    public String getEdittext6() {
        return et6.getText().toString().trim();
    }

    public String getEdittext7() {
        return et7.getText().toString().trim();
    }

    public String getEdittext8() {
        return et8.getText().toString().trim();
    }

    public String getEdittext9() {
        return et9.getText().toString().trim();
    }

    public String getEdittext10() {
        return et10.getText().toString().trim();
    }

    public String getEdittext12() {
        return et12.getText().toString().trim();
    }

    public String getEdittext14() {
        return et14.getText().toString().trim();
    }

    public void setEditText2(String str) {
        // Stored only; it reaches the field in initData on the first show.
        this.edit2 = str;
    }

    public void setEditText3(String str) {
        this.edit3 = str;
    }

    public void setEditText4(String str) {
        this.edit4 = str;
    }

    public void setEditText5(String str) {
        this.edit5 = str;
    }

    public void setEditText6(String str) {
        this.edit6 = str;
    }

    public void setEditText7(String str) {
        this.edit7 = str;
    }

    public void setEditText8(String str) {
        this.edit8 = str;
    }

    public void setEditText9(String str) {
        this.edit9 = str;
    }

    public void setEditText10(String str) {
        this.edit10 = str;
    }

    public void setEditText12(String str) {
        this.edit12 = str;
    }

    public void setEditText14(String str) {
        this.edit14 = str;
    }

    /**
     * Called from the confirm button, once the views exist, so the getters can be used inside it
     * to read the form.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
