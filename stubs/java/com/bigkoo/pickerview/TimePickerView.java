// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview): a bottom dialog with year, month and day wheels; confirming
// hands the chosen day (at 00:00) to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private int startYear = 1900;
    private int endYear = 2100;
    private Date time;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        yearWheel = addWheel("年");
        monthWheel = addWheel("月");
        dayWheel = addWheel("日");
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearWheel.setOnValueChangedListener(fixDays);
        monthWheel.setOnValueChangedListener(fixDays);
    }

    /** First and last selectable year. */
    public void setRange(int startYear, int endYear) {
        this.startYear = Math.min(startYear, endYear);
        this.endYear = Math.max(startYear, endYear);
    }

    /** The day shown first; null means today. */
    public void setTime(Date date) {
        this.time = date;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void show() {
        Calendar cal = Calendar.getInstance();
        if (time != null) cal.setTime(time);
        int year = Math.max(startYear, Math.min(endYear, cal.get(Calendar.YEAR)));

        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(year);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(cal.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        updateDayRange();
        dayWheel.setValue(Math.min(cal.get(Calendar.DAY_OF_MONTH), dayWheel.getMaxValue()));
        applyCyclic(yearWheel);
        applyCyclic(monthWheel);
        applyCyclic(dayWheel);
        showDialog();
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getValue();
        dayWheel.setMaxValue(max);
        if (day > max) dayWheel.setValue(max);
        applyCyclic(dayWheel);
    }

    @Override
    protected void onSubmit() {
        if (onTimeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1, 0, 0, 0);
        c.set(Calendar.DAY_OF_MONTH, Math.min(dayWheel.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        onTimeSelectListener.onTimeSelect(c.getTime());
    }
}
