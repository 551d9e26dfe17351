/*
 * A horizontal form row with a title label on the left and a right-aligned EditText, built in code
 * from XML attributes. init reads the titles, hints, initial value, allowed digits, input type and
 * maximum length. It then creates both child views and calls changeEnCn(false), so the Chinese
 * title and hint show first. setEnCn replaces these texts and reapplies them in the current
 * language. The getters give callers the entered text and both child views.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import mobile.junong.admin.R;

public class EditTxtView extends LinearLayout {
    private float dp;
    /**
     * Values for the etv_inputType attribute; any other value falls back to plain text input.
     */
    public static final int INPUT_TYPE_TXT = 0, INPUT_TYPE_INT = 1, INPUT_TYPE_DOUBLE = 2;
    private String titleCn, titleEn;
    private String hintCn, hintEn;
    /**
     * A positive value limits the input length and also, in changeEnCn, turns the field into an
     * 80dp tall multi-line box.
     */
    private int maxLength = 0;
    private boolean isEn = false;
    private TextView title;
    private EditText content;

    /**
     * Must run before changeEnCn or the getters, because it creates title and content;
     * removeAllViews makes it build from an empty row.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EditTxtView, defStyleAttr, 0);
        // Attributes are read by their R.styleable.EditTxtView names.
        titleCn = a.getString(R.styleable.EditTxtView_etv_titleCn);
        titleEn = a.getString(R.styleable.EditTxtView_etv_titleEn);
        hintCn = a.getString(R.styleable.EditTxtView_etv_hintCn);
        hintEn = a.getString(R.styleable.EditTxtView_etv_hintEn);
        String value = a.getString(R.styleable.EditTxtView_etv_value);
        String digits = a.getString(R.styleable.EditTxtView_etv_digits);

        // Missing attributes read as 0, so by default the field takes text input with no length
        // limit.
        int inputType = a.getInt(R.styleable.EditTxtView_etv_inputType, 0);
        maxLength = a.getInt(R.styleable.EditTxtView_etv_maxLength, 0);
        a.recycle();

        removeAllViews();
        setOrientation(HORIZONTAL);

        dp = getResources().getDisplayMetrics().density;
        // Horizontal padding of 10dp, converted to pixels.
        int lp = (int) (10 * dp);

        title = new TextView(getContext());
        title.setPadding(lp, 0, lp, 0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setBackgroundColor(Color.TRANSPARENT);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        content = new EditText(getContext());
        content.setPadding(lp, 0, lp, 0);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setHintTextColor(Color.parseColor("#aaaaaa"));
        content.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        content.setText(value);
        if (maxLength > 0) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        if (inputType == INPUT_TYPE_INT) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_TYPE_DOUBLE) {
            content.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            content.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // When digits is set, only those characters can be typed.
        if (StringUtils.isNotEmpty(digits)) {
            content.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        content.setBackgroundColor(Color.TRANSPARENT);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.setEnabled(true);
        changeEnCn(false);
    }

    public EditTxtView(Context context) {
        super(context);
        init(null, 0);
    }

    public EditTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EditTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public TextView getTitleView() {
        return title;
    }

    public EditText getContentView() {
        return content;
    }

    /**
     * Stores the new texts and limit, then refreshes the views in whichever language is current; a
     * limit of 0 leaves any earlier filter and height in place.
     */
    public void setEnCn(String titleEn, String titleCn, String hintEn, String hintCn, int maxLength) {
        this.titleEn = titleEn;
        this.titleCn = titleCn;
        this.hintEn = hintEn;
        this.hintCn = hintCn;
        this.maxLength = maxLength;
        changeEnCn(isEn);
    }

    public void changeEnCn(boolean isEn) {
        this.isEn = isEn;
        title.setText(isEn ? titleEn : titleCn);
        content.setHint(isEn ? hintEn : hintCn);
        if (maxLength > 0) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            // This fixed 80dp height replaces the full-height layout set in init.
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) (80 * dp)));
            content.setSingleLine(false);
        }
    }

    public void setContent(String def) {
        content.setText(def);
    }

    public String getContent() {
        return content.getText().toString();
    }

    /**
     * True when the field holds any text, as judged by StringUtils.isNotEmpty.
     */
    public boolean isNotEmpty() {
        return StringUtils.isNotEmpty(content.getText());
    }

    /**
     * Shows the current hint as a toast; does nothing when the hint is empty.
     */
    public void toastHint() {
        if (StringUtils.isNotEmpty(content.getHint())) {
            UiUtil.init().toast(getContext(), content.getHint().toString());
        }
    }
}
