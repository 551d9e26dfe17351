/*
 * Builds a read-only label and value row in code from XML attributes: a horizontal LinearLayout
 * that holds a label TextView followed by a value TextView. Each attribute has a default, so an
 * instance without attributes shows two empty, left-aligned 14sp texts. setData and the two
 * setters only replace the text of the children built in init.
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

import mobile.junong.admin.R;

/**
 * 
 * 左边名字
 * 
 * 
 */
public class TagTxtView extends LinearLayout {

	public TagTxtView(Context context) {
		this(context, null);
	}

	public TagTxtView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagTxtView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private TextView tag;
	private TextView txt;

	private float dp;

	/**
	 * Attributes are read by their R.styleable.TagTxtView names (ttv_*), not TagEditView's.
	 */
	private void init(AttributeSet attrs, int defStyle) {
		this.removeAllViews();
		// Horizontal orientation places the value right after the label on a single line.
		this.setOrientation(LinearLayout.HORIZONTAL);
		dp = getResources().getDisplayMetrics().density;
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.TagTxtView, defStyle, 0);
		tag = new TextView(getContext());
		tag.setText(a.getText(R.styleable.TagTxtView_ttv_tag));
		tag.setTextColor(a.getColor(R.styleable.TagTxtView_ttv_tagColor,
				Color.parseColor("#9b9b9b")));
		// Sizes are read as integers and applied as sp.
		tag.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				a.getInteger(R.styleable.TagTxtView_ttv_tagSize, 14));
		// A value of 1, which is also the default, aligns left; any other value aligns right.
		int gravity = a.getInt(R.styleable.TagTxtView_ttv_tagGravity, 1);
		if (gravity == 1) {
			tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else {
			tag.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		tag.setPadding(a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_tagPaddingLeft, 0), 0,
				a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_tagPaddingRight, 0), 0);
		int tagW = a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_tagWidth,
				0);
		// A positive ttv_tagWidth fixes the label width; otherwise the label wraps its text.
		LinearLayout.LayoutParams lp_tag = new LinearLayout.LayoutParams(
				tagW > 0 ? tagW : LinearLayout.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.addView(tag, lp_tag);

		txt = new TextView(getContext());
		txt = new TextView(getContext());
		txt.setText(a.getText(R.styleable.TagTxtView_ttv_txt));
		txt.setTextColor(a.getColor(R.styleable.TagTxtView_ttv_txtColor, Color.parseColor("#4a4a4a")));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				a.getInteger(R.styleable.TagTxtView_ttv_txtSize, 14));
		int txtGravity = a.getInt(R.styleable.TagTxtView_ttv_txtGravity, 1);
		if ( txtGravity == 1) {
			txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		} else {
			txt.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
		txt.setPadding(a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_txtPaddingLeft, 0), 0, 
				a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_txtPaddingRight, 0), 0);
		int txtW = a.getDimensionPixelOffset(R.styleable.TagTxtView_ttv_txtWidth,
				0);
		// Without a positive ttv_txtWidth the value uses MATCH_PARENT and takes the width left
		// over after the label.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				txtW > 0 ? txtW : ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.addView(txt, lp);
		// Recycled after the last read from the TypedArray.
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
	
	public void setTxt(String str){
		if (txt != null) {
			txt.setText(str);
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
		setTagStr(tag);
		setTxt(txt);
	}


}
