/*
 * Stand-in for Android-PickerView 2.0.x's OptionsPickerView (not served): one wheel of options,
 * or two where the second lists the entries belonging to the first; 确定 reports the indexes.
 * An item shows its getPickerViewText(), else its toString(), as the library read it.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private ArrayList<T> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<T>> options2Items;
    private int selected1;
    private int selected2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /** The second wheel always follows the first (the callers pass linkage true). */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        // The linkage flag is ignored in this stub, so the second wheel always follows the first;
        // the library keeps the flag and uses it to decide whether the wheels are linked.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        NumberPicker wheel1 = new NumberPicker(context);
        fill(wheel1, texts(options1Items), selected1);
        if (options2Items == null) {
            showDialog(wheel1);
            return;
        }
        final NumberPicker wheel2 = new NumberPicker(context);
        fill(wheel2, texts(second(wheel1.getValue())), selected2);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, texts(second(newVal)), 0);
            }
        });
        showDialog(wheel1, wheel2);
    }

    @Override
    void onConfirm(NumberPicker[] wheels) {
        if (options1Items.isEmpty()) {
            return;
        }
        selected1 = wheels[0].getValue();
        selected2 = wheels.length > 1 ? wheels[1].getValue() : 0;
        if (listener != null) {
            listener.onOptionsSelect(selected1, selected2, 0);
        }
    }

    private List<T> second(int index) {
        return index < options2Items.size() ? options2Items.get(index) : new ArrayList<T>();
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = String.valueOf(item);
            try {
                Method m = item.getClass().getMethod("getPickerViewText");
                text = String.valueOf(m.invoke(item));
            } catch (Exception e) {
                // no getPickerViewText: toString() stays
            }
            texts[i] = text;
        }
        return texts;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
