/*
 * Serializable picker option with Chinese and English labels and a value boxed as Integer or
 * Boolean. The label is chosen by the app language at each call.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.io.Serializable;

/**
 * 滚轮选择项: 中文名、英文名和取值 (Integer 或 Boolean)。
 */
public class WheelConfig implements Serializable {

    private String cnname;
    private String enname;
    private Object value;

    public WheelConfig(String cnname, String enname, int value) {
        this.cnname = cnname;
        this.enname = enname;
        // Autoboxed to Integer, so callers must cast getValue to match the constructor used.
        this.value = value;
    }

    public WheelConfig(String cnname, String enname, boolean value) {
        this.cnname = cnname;
        this.enname = enname;
        this.value = value;
    }

    public String getCnname() {
        return cnname;
    }

    public Object getValue() {
        return value;
    }

    /**
     * 按当前语言显示的名称
     */
    public String getPickerViewText() {
        return App.isZh() ? cnname : enname;
    }

    @Override
    public String toString() {
        // Widgets that display toString show the same localized label as the picker.
        return getPickerViewText();
    }
}
