// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): a bottom dialog with one wheel over a list of options;
// confirming hands the chosen index to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        /** options1 is the index in the list; option2 and options3 are 0, as there is one wheel. */
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker wheel;
    private final TextView labelView;
    private ArrayList<T> items = new ArrayList<>();
    private int selected;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        wheel = addWheel(null);
        labelView = new TextView(context);
        labelView.setTextSize(16);
        labelView.setVisibility(View.GONE);
        wheelRow.addView(labelView);
    }

    public void setPicker(ArrayList<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
    }

    /** Unit text shown after the wheel; an empty label shows none. */
    public void setLabels(String label) {
        labelView.setText(label);
        labelView.setVisibility(label != null && label.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setSelectOptions(int option1) {
        this.selected = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    public void show() {
        String[] texts = new String[Math.max(items.size(), 1)];
        if (items.isEmpty()) texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        applyCyclic(wheel);
        showDialog();
    }

    @Override
    protected void onSubmit() {
        if (onOptionsSelectListener != null && !items.isEmpty()) {
            onOptionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0);
        }
    }
}
