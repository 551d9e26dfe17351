package alnolin.lib.onecode.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * The title bar: a back area on the left, the title in the middle and an action area on the
 * right. A tap on the left area is action 1 (back), on the right area action 2; see
 * {@link OnTitleViewAction}. With no listener set, action 1 presses back on the hosting activity.
 * <p>
 * What each side shows is chosen with {@link #setShow(int, int)}: -1 gone, 0 hidden (keeps its
 * space), 1 its icon, 2 its text. By default the left side shows the back icon and the right side
 * shows whatever the layout attributes give it (text first, else icon), or nothing.
 * <p>
 * Layout attributes (res/values/onecode.xml, styleable TitleView): onecode_title,
 * onecode_left_text, onecode_right_text, onecode_left_icon, onecode_right_icon,
 * onecode_show_left, onecode_show_right.
 */
public class TitleView extends RelativeLayout {

    public interface OnTitleViewAction {
        /**
         * @param action 1 the left (back) area was tapped, 2 the right area
         */
        void onAction(int action);
    }

    private static final int ACTION_BACK = 1;
    private static final int ACTION_RIGHT = 2;

    private final LinearLayout leftLayout;
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView titleText;
    private final LinearLayout rightLayout;
    private final ImageView rightIcon;
    private final TextView rightText;
    private int showLeft = 1;
    private int showRight = -1;
    private OnTitleViewAction onTitleViewAction;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = context.getResources().getDisplayMetrics().density;
        int side = (int) (12 * dp);
        setMinimumHeight((int) (48 * dp));
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.onecode_title_bg));
        }

        titleText = new TextView(context);
        titleText.setId(R.id.onecode_title_text);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setPadding((int) (50 * dp), 0, (int) (50 * dp), 0);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftLayout = new LinearLayout(context);
        leftLayout.setId(R.id.onecode_title_left);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(side, 0, side, 0);
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.onecode_icon_back_w);
        leftLayout.addView(leftIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        leftText = sideText(context);
        leftLayout.addView(leftText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        rightLayout = new LinearLayout(context);
        rightLayout.setId(R.id.onecode_title_right);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(side, 0, side, 0);
        rightText = sideText(context);
        rightLayout.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightIcon = new ImageView(context);
        rightLayout.addView(rightIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, lp);

        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action(ACTION_BACK);
            }
        });
        rightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action(ACTION_RIGHT);
            }
        });

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            titleText.setText(a.getString(R.styleable.TitleView_onecode_title));
            leftText.setText(a.getString(R.styleable.TitleView_onecode_left_text));
            rightText.setText(a.getString(R.styleable.TitleView_onecode_right_text));
            int icon = a.getResourceId(R.styleable.TitleView_onecode_left_icon, 0);
            if (icon != 0) {
                leftIcon.setImageResource(icon);
            }
            icon = a.getResourceId(R.styleable.TitleView_onecode_right_icon, 0);
            if (icon != 0) {
                rightIcon.setImageResource(icon);
            }
            showRight = !TextUtils.isEmpty(rightText.getText()) ? 2 : icon != 0 ? 1 : -1;
            showLeft = a.getInt(R.styleable.TitleView_onecode_show_left, showLeft);
            showRight = a.getInt(R.styleable.TitleView_onecode_show_right, showRight);
            a.recycle();
        }
        applyShow();
    }

    /** Wrapped, the bar is its minimum height (its parts fill it), not all the room the parent offers. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static TextView sideText(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        t.setSingleLine(true);
        return t;
    }

    /**
     * Chooses what each side shows: -1 gone, 0 hidden but keeping its space, 1 icon, 2 text.
     */
    public void setShow(int left, int right) {
        showLeft = left;
        showRight = right;
        applyShow();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Sets the title, the side texts and the side icons (0: no icon). What shows is still chosen
     * by {@link #setShow(int, int)}.
     */
    public void setTextIcon(String title, String left, String right, int leftIconId, int rightIconId) {
        titleText.setText(title);
        leftText.setText(left);
        rightText.setText(right);
        setIcon(leftIcon, leftIconId);
        setIcon(rightIcon, rightIconId);
    }

    public void setRightIcon(int iconId) {
        setIcon(rightIcon, iconId);
    }

    public TextView getTitleTextView() {
        return titleText;
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setOnTitleViewAction(OnTitleViewAction onTitleViewAction) {
        this.onTitleViewAction = onTitleViewAction;
    }

    private void action(int action) {
        if (onTitleViewAction != null) {
            onTitleViewAction.onAction(action);
        } else if (action == ACTION_BACK) {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    private static void setIcon(ImageView view, int iconId) {
        if (iconId != 0) {
            view.setImageResource(iconId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private void applyShow() {
        applySide(showLeft, leftLayout, leftIcon, leftText);
        applySide(showRight, rightLayout, rightIcon, rightText);
    }

    private static void applySide(int mode, View layout, ImageView icon, TextView text) {
        layout.setVisibility(mode < 0 ? View.GONE : mode == 0 ? View.INVISIBLE : View.VISIBLE);
        layout.setClickable(mode > 0);
        icon.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        text.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
