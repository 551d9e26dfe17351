/*
 * Shows one horizontal row pairing a fixed-width title with a right-aligned content text that
 * fills the remaining space. init reads the titles, hints, initial content and optional right icon
 * from XML attributes, builds both TextViews in code, and starts with the Cn pair. changeEnCn
 * switches which stored title and hint are shown, and setEnCn replaces all four strings and
 * reapplies the current choice. The remaining methods read or write the content and show its hint
 * as a toast.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import mobile.junong.admin.R;

public class ShowTxtView extends LinearLayout {

    public ShowTxtView(Context context) {
        super(context);
        init(null, 0);
    }

    public ShowTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ShowTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private TextView title;
    private TextView content;

    private String titleCn;
    private String titleEn;
    private String hintCn;
    private String hintEn;

    private float dp;

    private boolean isEn = false;

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray attrArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ShowTxtView, defStyleAttr, 0);
        // attributes by their R.styleable.ShowTxtView names
        titleCn = attrArray.getString(R.styleable.ShowTxtView_stv_titleCn);
        titleEn = attrArray.getString(R.styleable.ShowTxtView_stv_titleEn);
        hintCn = attrArray.getString(R.styleable.ShowTxtView_stv_hintCn);
        hintEn = attrArray.getString(R.styleable.ShowTxtView_stv_hintEn);
        // stv_content is the initial content text and stv_rightIcon an optional right-hand
        // drawable.
        String cStr = attrArray.getString(R.styleable.ShowTxtView_stv_content);
        // -1 is the default when no icon attribute is set, and it is checked below to skip the
        // drawable.
        int ri = attrArray.getResourceId(R.styleable.ShowTxtView_stv_rightIcon, -1);
        // Recycled only after every attribute has been read; the TypedArray must not be used past
        // this point.
        attrArray.recycle();

        removeAllViews();

        setOrientation(LinearLayout.HORIZONTAL);

        dp = getResources().getDisplayMetrics().density;
        // 10 dp converted to pixels for the side padding, e.g. 20 px at density 2.
        int i = (int) (10 * dp);

        title = new TextView(getContext());
        title.setPadding(i,0,i,0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setBackgroundColor(Color.TRANSPARENT);
        addView(title, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        content = new TextView(getContext());
        content.setPadding(i,0,i,0);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setHintTextColor(Color.parseColor("#aaaaaa"));
        content.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        content.setText(cStr);
        content.setBackgroundColor(Color.TRANSPARENT);
        if(ri != -1){
            content.setCompoundDrawablesWithIntrinsicBounds(0,0,ri,0);
        }
        // MATCH_PARENT width after a wrap-content title gives the content all the space the title
        // leaves.
        addView(content, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        changeEnCn(false);
    }

    public TextView getTitleView(){
        return title;
    }

    public TextView getContentView(){
        return content;
    }

    /**
     * Setting all four strings and then calling changeEnCn with the stored flag keeps the current
     * language and only refreshes the texts.
     */
    public void setEnCn(String title_e, String title_c, String hint_e, String hint_c){
        titleEn = title_e;
        titleCn = title_c;
        hintEn = hint_e;
        hintCn = hint_c;
        changeEnCn(isEn);
    }

    public void changeEnCn(boolean isEn){
        this.isEn = isEn;
        title.setText(isEn ? titleEn : titleCn);
        content.setHint(isEn ? hintEn : hintCn);
    }

    public void setContent(String text){
        content.setText(text);
    }

    public String getContent(){
        return content.getText().toString();
    }

    /**
     * Checks only the entered text; a visible hint does not count as content.
     */
    public boolean isNotEmpty(){
        return StringUtils.isNotEmpty(content.getText());
    }

    /**
     * Shows the hint for the current language and does nothing when that hint is empty.
     */
    public void toastHint(){
        if(StringUtils.isNotEmpty(content.getHint())){
            UiUtil.init().toast(getContext(), content.getHint().toString());
        }
    }

}
