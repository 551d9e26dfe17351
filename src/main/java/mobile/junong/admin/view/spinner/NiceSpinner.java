package mobile.junong.admin.view.spinner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down chooser that looks like a text field: it shows the chosen item's text, and a tap
 * opens the list of items under it. Items are shown by their toString(). The first item is
 * chosen when a list is attached.
 */
public class NiceSpinner extends TextView {

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private ListPopupWindow popup;
    private AdapterView.OnItemClickListener onItemClickListener;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public NiceSpinner(Context context) {
        super(context);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && !items.isEmpty()) {
                    showDropDown();
                }
            }
        });
    }

    /**
     * Shows these items (strings, or beans with a toString) and chooses the first. The
     * listeners are not told of this first choice.
     */
    public <T> void attachDataSource(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        selectedIndex = 0;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    /** Told of every item the user taps, with the item's position in the attached list. */
    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Told when the user chooses an item, with the item's position in the attached list. */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Chooses an item by its position and shows its text; the listeners are not told. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
        }
    }

    private void showDropDown() {
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    popup.dismiss();
                    choose(parent, view, position);
                }
            });
        }
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        popup.show();
        popup.setSelection(selectedIndex);
    }

    /** What a tap on the item at the position does: choose it and tell the listeners. */
    void choose(AdapterView<?> parent, View view, int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        setSelectedIndex(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, position);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(parent, view, position, position);
        }
    }
}
