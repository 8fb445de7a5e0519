/*
 * Stand-in for Android-PickerView 2.0.x's TimePickerView (not served): year, month and day wheels
 * (years 1990 to 2100, as in the library); 确定 reports that day at 00:00.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    /**
     * Only YEAR_MONTH_DAY exists in this stub; the library's enum also has other types, such as
     * ALL and HOURS_MINS.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final Calendar time = Calendar.getInstance();
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored here, so year, month and day wheels always show; the library
     * picks its wheels by the type.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker year = new NumberPicker(context);
        final NumberPicker month = new NumberPicker(context);
        final NumberPicker day = new NumberPicker(context);
        String[] years = new String[END_YEAR - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (START_YEAR + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
        }
        fill(year, years, time.get(Calendar.YEAR) - START_YEAR);
        fill(month, months, time.get(Calendar.MONTH));
        fill(day, days(year.getValue(), month.getValue()), time.get(Calendar.DAY_OF_MONTH) - 1);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(day, days(year.getValue(), month.getValue()), day.getValue());
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        showDialog(year, month, day);
    }

    @Override
    void onConfirm(NumberPicker[] wheels) {
        time.clear();
        time.set(START_YEAR + wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue() + 1);
        if (listener != null) {
            listener.onTimeSelect(time.getTime());
        }
    }

    /** "1日" to "31日" as the given month of the given year has them (indexes as on the wheels). */
    private static String[] days(int yearIndex, int monthIndex) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + yearIndex, monthIndex, 1);
        String[] days = new String[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        return days;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
