/*
 * Builds a labelled input row in code from XML attributes: a label TextView on the left, an
 * EditText filling the rest of the width to its right, and a thin divider line under the input.
 * The three children are tied together by RelativeLayout rules that refer to the item_name and
 * item_desc ids. Each attribute falls back to a default when absent. setTagStr, setEdit and
 * setData only change the text of the children already built in init.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * 
 * 左边名字，右边输入框
 * 
 * 
 */
public class TagEditView extends RelativeLayout {

	public TagEditView(Context context) {
		this(context, null);
	}

	public TagEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private TextView tag;
	private EditText edit;
	private View line;

	private float dp;

	/**
	 * Attributes are read by their R.styleable.TagEditView names (tev_*). tev_txtGravity is read
	 * both as the edit gravity and as the edit's right padding.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		// The layout is emptied before the label, input and line are added.
		this.removeAllViews();
		dp = getResources().getDisplayMetrics().density;
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.TagEditView, defStyle, 0);
		tag = new TextView(getContext());
		tag.setText(a.getText(R.styleable.TagEditView_tev_tag));
		tag.setTextColor(a.getColor(R.styleable.TagEditView_tev_tagColor,
				Color.parseColor("#9b9b9b")));
		// Sizes come in as plain integers and are applied as sp, so a value of 14 means 14sp.
		tag.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				a.getInteger(R.styleable.TagEditView_tev_tagSize, 14));
		// A value of 1, which is also the default, aligns the label left; any other value aligns
		// it right.
		int gravity = a.getInt(R.styleable.TagEditView_tev_tagGravity, 1);
		if (gravity == 1) {
			tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			tag.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		tag.setPadding(a.getDimensionPixelOffset(R.styleable.TagEditView_tev_tagPaddingLeft, 0), 0,
				a.getDimensionPixelOffset(R.styleable.TagEditView_tev_tagPaddingRight, 0), 0);

		int tagW = a.getDimensionPixelOffset(R.styleable.TagEditView_tev_tagWidth,
				0);
		// A positive tev_tagWidth fixes the label width; zero or an absent attribute lets the
		// label wrap its text.
		RelativeLayout.LayoutParams lp_tag = new LayoutParams(
				tagW > 0 ? tagW : LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tag.setId(R.id.item_name);
		this.addView(tag, lp_tag);

		edit = new EditText(getContext());
		// A transparent background replaces the EditText's default underline background, which
		// leaves the separate line view as the only divider.
		edit.setBackgroundColor(Color.TRANSPARENT);
		edit.setText(a.getText(R.styleable.TagEditView_tev_txt));
		edit.setHint(a.getText(R.styleable.TagEditView_tev_hint));
		edit.setTextColor(a.getColor(R.styleable.TagEditView_tev_txtColor, Color.parseColor("#333333")));
		edit.setHintTextColor(a.getColor(R.styleable.TagEditView_tev_hintColor, Color.parseColor("#4a4a4a")));
		edit.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				a.getInteger(R.styleable.TagEditView_tev_txtSize, 14));
		
		int editGravity = a.getInt(R.styleable.TagEditView_tev_txtGravity, 1);
		if ( editGravity == 1) {
			edit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		} else {
			edit.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
		edit.setPadding(a.getDimensionPixelOffset(R.styleable.TagEditView_tev_txtPaddingLeft, 0), 0, 
				a.getDimensionPixelOffset(R.styleable.TagEditView_tev_txtGravity, 0), 0);
		RelativeLayout.LayoutParams lp = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// MATCH_PARENT combined with RIGHT_OF makes the input span from the label's right edge to
		// this view's right edge.
		lp.addRule(RelativeLayout.RIGHT_OF, R.id.item_name);
		edit.setId(R.id.item_desc);
		this.addView(edit, lp);

		line = new View(getContext());
		int line_heigth = a.getDimensionPixelOffset(R.styleable.TagEditView_tev_lineHeight, 0);
		line.setBackgroundColor(a.getColor(R.styleable.TagEditView_tev_lineColor, Color.parseColor("#dddddd")));
		// Without a positive tev_lineHeight the line is half a dp; at density 3.0 that becomes 1
		// px after the cast.
		if(line_heigth<=0){
			line_heigth = (int)(dp * 0.5f);
		}
		RelativeLayout.LayoutParams lp2 = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				line_heigth);
		lp2.topMargin = a.getDimensionPixelOffset(R.styleable.TagEditView_tev_lineMarginTop, 0);
		// ALIGN_LEFT and ALIGN_RIGHT on the input keep the divider under the input only, not under
		// the label.
		lp2.addRule(RelativeLayout.ALIGN_LEFT, R.id.item_desc);
		lp2.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_desc);
		lp2.addRule(RelativeLayout.BELOW, R.id.item_desc);
		this.addView(line, lp2);
		// The TypedArray is recycled only after the last attribute read.
		a.recycle();
	}

	/**
	 * 名字
	 * 
	 * @param str
	 */
	public void setTagStr(String str) {
		if (tag != null) {
			tag.setText(str);
		}
	}
	
	public void setEdit(String str){
		if (edit != null) {
			edit.setText(str);
		}
	}

	/**
	 * 设置内容
	 * 
	 * @param tag
	 *            名字
	 * @param txt
	 *            内容
	 */
	public void setData(String tag, String txt) {
		// Sets the label and then the input text; passing null to either leaves that child empty,
		// since TextView treats null text as empty.
		setTagStr(tag);
		setEdit(txt);
	}


}
