/*
 * Edits a land record in a dialog. Callers preload strings through the setEditText setters, the
 * dialog copies them into its fields when it is created, and callers read the edited values back
 * through the getEdittext methods. Longitude and latitude arrive as decimal strings;
 * convertToSexagesimal splits them into degree, minute and second fields for display, and
 * DataUtil.toValue joins those fields back into one number when they are read. The coordinate
 * strings and their parts are static, so all instances share them. Confirm and cancel taps are
 * forwarded to the registered callbacks without dismissing the dialog.
 */
package mobile.junong.admin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import mobile.junong.admin.R;
import mobile.junong.admin.same.InputFilterHelper;
import mobile.junong.admin.utils.DataUtil;

public class MyDialogLandInput extends Dialog {
    private static final String TAG = "MyDialogLandInput";
    private View view; // 加载的视图
    private String yesStr, noStr;//确定按钮和取消按钮的文字
    private String title;

    Button btnConfirm, btnCancel;
    EditText et2, et3, et4, et5, et7;
    EditText et6, et9, et8;
    EditText et_du, et_fen, et_miao;
    EditText et_du2, et_fen2, et_miao2;
    EditText et12;

    private String edit2, edit3, edit4, edit5, edit7;
    private String edit6, edit9, edit8;
    private String edit12;

    /**
     * These are static, so setEditText10 or setEditText11 on any instance changes what the next
     * created dialog shows. initData resets them to empty strings when they are null or empty.
     */
    private static String longtitude, latitude; // 用于经纬度进制转换
    private String titleStr;
    private static String longtitudeDu, longtitudeFen, longtitudeMiao;
    private static String latitudeDu, latitudeFen, latitudeMiao;


    /**
     * A null label keeps the previous text. The label is applied only in initData, so it must be
     * set before the dialog is created.
     */
    public void setNoOnclickListener(String str, onNoOnclickListener noOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
    }

    private onNoOnclickListener noOnclickListener;

    public void setYesOnclickListener(String str, onYesOnclickListener yesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
    }

    public void setDateOnclickListener(onDateOnclickListener dateOnclickListener) {
        this.dateOnclickListener = dateOnclickListener;
    }

    private onYesOnclickListener yesOnclickListener;
    private onDateOnclickListener dateOnclickListener;

    public MyDialogLandInput(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置视图
        view = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_land, null);
        setContentView(view);

        // initView has to run first because initData and initEvent both use the views it looks up.
        // Values passed to the setters after this point do not reach the fields, since initData
        // copies them only here.
        initView();
        setCanceledOnTouchOutside(false);
        initData();
        initEvent();
    }

    private void initView() {

        et2 = (EditText) view.findViewById(R.id.et2);
        et3 = (EditText) view.findViewById(R.id.et3);

        et4 = (EditText) view.findViewById(R.id.et4);
        et5 = (EditText) view.findViewById(R.id.et5);
        et6 = (EditText) view.findViewById(R.id.et6);
        et7 = (EditText) view.findViewById(R.id.et7);
        et8 = (EditText) view.findViewById(R.id.et8);
        et9 = (EditText) view.findViewById(R.id.et9);

        et_du = (EditText) view.findViewById(R.id.et_du);
        et_fen = (EditText) view.findViewById(R.id.et_fen);
        et_miao = (EditText) view.findViewById(R.id.et_miao);

        et_du2 = (EditText) view.findViewById(R.id.et_du2);
        et_fen2 = (EditText) view.findViewById(R.id.et_fen2);
        et_miao2 = (EditText) view.findViewById(R.id.et_miao2);

        et12 = (EditText) view.findViewById(R.id.et12);

        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);

    }

    private void initEvent() {

        this.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null)
                    yesOnclickListener.onYesClick();
            }
        });

        // 取消按键的监听实现
        this.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null)
                    noOnclickListener.onNoClick();
            }
        });

    }

    private void initData() {
        //将经纬度转换成度分秒
        if (!TextUtils.isEmpty(longtitude)) {
            try {
                convertToSexagesimal(1, longtitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Empty or null input clears the decimal value and all three parts, so the fields
            // below show nothing.
            this.longtitude = "";
            this.longtitudeDu = "";
            this.longtitudeFen = "";
            this.longtitudeMiao = "";
        }
        if (!TextUtils.isEmpty(latitude)) {
            try {
                convertToSexagesimal(0, latitude);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            this.latitude = "";
            this.latitudeDu = "";
            this.latitudeFen = "";
            this.latitudeMiao = "";
        }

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

        et6.setText(edit6);
        et8.setText(edit8);
        et9.setText(edit9);

        // When the parts read "0", "0" and "0.00", the fields are left blank rather than showing
        // zeros. As a result, a coordinate of exactly 0 looks the same as no coordinate.
        if (longtitudeDu.equals("0") && longtitudeFen.equals("0") && longtitudeMiao.equals("0.00")) {
            et_du.setText("");
            et_fen.setText("");
            et_miao.setText("");
        } else {
            et_du.setText(longtitudeDu);
            et_fen.setText(longtitudeFen);
            et_miao.setText(longtitudeMiao);
        }
        if (latitudeDu.equals("0") && latitudeFen.equals("0") && latitudeMiao.equals("0.00")) {
            et_du2.setText("");
            et_fen2.setText("");
            et_miao2.setText("");
        } else {
            et_du2.setText(latitudeDu);
            et_fen2.setText(latitudeFen);
            et_miao2.setText(latitudeMiao);
        }
        et12.setText(edit12);

        if (yesStr != null)
            btnConfirm.setText(yesStr);
        if (noStr != null)
            btnCancel.setText(noStr);

        // The filters are attached after the text is set. They cover the six coordinate fields and
        // et3.
        InputFilterHelper.setEditText(et_du, et_fen, et_miao, et_du2, et_fen2, et_miao2, et3);
    }


    public void setTitle(String string) {
        titleStr = string;
    }

    /**
     * Returns the widget itself, unlike the other getters, which return trimmed text. All getters
     * need the dialog to have been created, because the fields are assigned in initView.
     */
    public EditText getEdittext() {
        return et2;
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

    public String getEdittext6() {
        return et6.getText().toString().trim();
    }

    public String getEdittext8() {
        return et8.getText().toString().trim();
    }

    public String getEdittext9() {
        return et9.getText().toString().trim();
    }

    /**
     * Rebuilds a decimal longitude from the three longitude fields through DataUtil.toValue. Any
     * exception gives "" instead of a number, so callers must handle an empty result. The value
     * comes from the fields, not from the static longtitude.
     */
    public String getEdittext10()  {

        String s = "";
        try {
            s = String.valueOf(DataUtil.toValue(et_du.getText().toString().trim(), et_fen.getText().toString().trim(), et_miao.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Same as getEdittext10, but for the three latitude fields; a failure returns "".
     */
    public String getEdittext11() {
        String s = "";
        try {
            s = String.valueOf(DataUtil.toValue(et_du2.getText().toString().trim(), et_fen2.getText().toString().trim(), et_miao2.getText().toString().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return s;
    }

    public String getEdittext12() {
        return et12.getText().toString().trim();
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

    /**
     * Stores into the static longitude, which takes effect only when initData next runs during a
     * dialog's creation.
     */
    public void setEditText10(String str) {
        this.longtitude = str;
    }

    public void setEditText11(String str) {
        this.latitude = str;
    }

    public void setEditText12(String str) {
        this.edit12 = str;
    }


    /**
     * 将十进制坐标转换为度分秒
     *
     * @param type 作为标准，当为0时，进行 纬度度分秒转换，不为0时，进行经度转换
     * @param str  需要转换的坐标
     * @return 坐标格式编码
     * @throws Exception 坐标无法解析时
     */
    public static String convertToSexagesimal(int type, String str) throws Exception {
        // Non-numeric text makes parseDouble throw, and the exception propagates to the caller;
        // initData catches and prints it.
        double du = Double.parseDouble(str);
        // Degrees and minutes use the absolute value, so the stored parts never carry a sign. Only
        // the returned string marks a negative input, with a leading "-".
        int originDu = (int) Math.floor(Math.abs(du));//获取整数
        double originFenDouble = DataUtil.getdPoint(Math.abs(du)) * 60;//通过余数乘以60获取分
        int originFen = (int) Math.floor(originFenDouble);// 获取整数
        double originMiao = DataUtil.getdPoint(originFenDouble) * 60;// 获取秒
        // Type 0 writes the latitude parts, and any other value writes the longitude parts;
        // initData passes 1 for longitude.
        if (type == 0) {
            latitudeDu = String.valueOf(originDu);
            latitudeFen = String.valueOf(originFen);
            latitudeMiao = DataUtil.df.format(originMiao);
        } else {
            longtitudeDu = String.valueOf(originDu);
            longtitudeFen = String.valueOf(originFen);
            longtitudeMiao = DataUtil.df.format(originMiao);
        }
        // The returned string puts each part over 1 and uses the raw double for seconds, not the
        // stored formatted text. For example, parts 87, 30 and 15.0 give "87/1,30/1,15.0/1", and a
        // negative input gives "-87/1,30/1,15.0/1". initData ignores this return value.
        String result;
        if (du < 0) {
            result = "-" + originDu + "/1," + originFen + "/1," + originMiao + "/1";
        } else {
            Log.d(TAG, "convertToSexagesimal:  " + originDu + "/1," + originFen + "/1," + originMiao + "/1");
            result = originDu + "/1," + originFen + "/1," + originMiao + "/1";
        }
        return result;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onDateOnclickListener {
        void onDateClick();
    }


}
