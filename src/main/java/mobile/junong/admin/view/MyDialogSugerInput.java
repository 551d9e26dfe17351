/*
 * Collects one strip's sugar-test figures in a dialog that is set up before it is shown and read
 * afterwards, with a date field added. The stored title, labels, listeners and starting texts are
 * applied in onCreate after the views are bound, and the getters then read what the user entered.
 * The test date is a text view that opens a date picker when tapped, and this needs
 * setActivityContext to be called first. Neither button closes the dialog on its own; the
 * listeners decide.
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

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;

/**
 * Form dialog for a strip's sugar test: seedling area (1), beet variety (2), yield per mu (3),
 * brix (4), sugar content (5), cost per mu (7), profit per mu (8) and the test date (text 16,
 * picked from a calendar).
 * The values given to the setEditText methods fill the fields when the dialog is first shown;
 * the getters read the fields (trimmed) and so work once it has been shown.
 */
public class MyDialogSugerInput extends Dialog {
    /**
     * The inflated layout; initView looks up every view field below in it.
     */
    private View view;
    /**
     * Labels and title are kept so that values set before onCreate are applied by initData.
     */
    private String yesStr, noStr;
    private String titleStr;

    private TextView tvTitle;
    private Button btnConfirm, btnCancel;
    private EditText et1, et2, et3, et4, et5, et7, et8;
    /**
     * Starting texts for the fields with the same number; null keeps the layout's text. The
     * numbering skips 6, in step with the layout ids.
     */
    private String edit1, edit2, edit3, edit4, edit5, edit7, edit8;
    private TextView textView16;
    /**
     * Starting text of the date view, applied in the same way as the edit fields.
     */
    private String text16;
    /** The screen that shows the date picker of the test date. */
    private Activity activityContext;

    /**
     * Either may be null, and a click on its button then does nothing.
     */
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyDialogSugerInput(Context context) {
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
        // The cancel button follows the same rule as the confirm button.
        if (btnCancel != null && str != null) {
            btnCancel.setText(str);
        }
    }

    public void setActivityContext(Activity activity) {
        // Without this call the date view ignores taps, because its click handler returns while
        // this is null.
        this.activityContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_suger, null);
        setContentView(view);
        // A tap outside does not close the form, so a stray touch cannot throw away typed values.
        setCanceledOnTouchOutside(false);
        // Order matters: initData writes into the views that initView found, and initEvent sets
        // listeners on the buttons and the date view found there.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        et1 = (EditText) view.findViewById(R.id.et1);
        et2 = (EditText) view.findViewById(R.id.et2);
        et3 = (EditText) view.findViewById(R.id.et3);
        et4 = (EditText) view.findViewById(R.id.et4);
        et5 = (EditText) view.findViewById(R.id.et5);
        et7 = (EditText) view.findViewById(R.id.et7);
        et8 = (EditText) view.findViewById(R.id.et8);
        textView16 = (TextView) view.findViewById(R.id.textview16);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
    }

    /**
     * Only values that were set are written, so the others keep the layout's own texts.
     */
    private void initData() {
        if (titleStr != null)
            tvTitle.setText(titleStr);
        if (edit1 != null)
            et1.setText(edit1);
        if (edit2 != null)
            et2.setText(edit2);
        if (edit3 != null)
            et3.setText(edit3);
        if (edit4 != null)
            et4.setText(edit4);
        if (edit5 != null)
            et5.setText(edit5);
        if (edit7 != null)
            et7.setText(edit7);
        if (edit8 != null)
            et8.setText(edit8);
        if (text16 != null)
            textView16.setText(text16);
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
        // The test date is picked, not typed: up to today, written as yyyy-MM-dd.
        textView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is shown on an Activity, which is taken from setActivityContext and
                // not from the dialog's own context.
                if (activityContext == null) {
                    return;
                }
                DataUtil.showTimeSelect(activityContext, DataUtil.TIME_END_NOW, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date replaces the view's text, so getTextView16 then returns
                        // it in the yyyy-MM-dd form.
                        textView16.setText(DateUtils.getSelf().getTimeStr(date, "yyyy-MM-dd"));
                    }
                });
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

    public String getEdittext1() {
        // Trimmed, so a field holding only spaces reads as an empty string.
        return et1.getText().toString().trim();
    }

    public String getEdittext2() {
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

    public String getEdittext7() {
        return et7.getText().toString().trim();
    }

    public String getEdittext8() {
        return et8.getText().toString().trim();
    }

    public void setEditText1(String str) {
        // Stored only; it reaches the field in initData on the first show.
        this.edit1 = str;
    }

    public void setEditText2(String str) {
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

    public void setEditText7(String str) {
        this.edit7 = str;
    }

    public void setEditText8(String str) {
        this.edit8 = str;
    }

    public String getTextView16() {
        // Returns whatever the date view shows, trimmed: a date picked in the dialog, the text
        // from setTextview16, or the layout's own text.
        return textView16.getText().toString().trim();
    }

    public void setTextview16(String str) {
        // Like the setEditText methods, this is applied only in initData on the first show.
        this.text16 = str;
    }

    /**
     * Called from the confirm button, once the views exist, so the getters and getTextView16 can
     * be used inside it.
     */
    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
