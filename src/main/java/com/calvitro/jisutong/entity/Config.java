/*
 * Holds one configuration entry with a name in two languages, and getName picks which name to
 * show. All setters come first and all getters after; apart from getName, each one only stores or
 * returns its field. It implements Serializable without declaring serialVersionUID, so any field
 * change alters the derived id and breaks reading instances stored earlier.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.io.Serializable;

public class Config implements Serializable {
    private int Id;
    private int Type;
    private String ENName;
    private String CNName;
    private String Icon;
    private int Value;
    private String Remarks;
    private boolean Disabled;
    private int Sort;
    private String CreateTime;

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setENName(String ENName) {
        this.ENName = ENName;
    }

    public void setCNName(String CNName) {
        this.CNName = CNName;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public void setValue(int Value) {
        this.Value = Value;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setDisabled(boolean Disabled) {
        this.Disabled = Disabled;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getId() {
        return Id;
    }

    public int getType() {
        return Type;
    }

    public String getENName() {
        return ENName;
    }

    public String getCNName() {
        return CNName;
    }

    public String getIcon() {
        return Icon;
    }

    public int getValue() {
        return Value;
    }

    public String getRemarks() {
        return Remarks;
    }

    public boolean isDisabled() {
        return Disabled;
    }

    public int getSort() {
        return Sort;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * Returns CNName when App.isZh() is true and ENName otherwise, with no fallback. If the chosen
     * name is null, it returns null even when the other name is set.
     */
    public String getName() {
        return App.isZh() ? CNName : ENName;
    }
}
