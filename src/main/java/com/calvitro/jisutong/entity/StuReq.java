/*
 * Holds one student requirement as a condition text in Chinese and English, with a Suitable flag.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.io.Serializable;

/**
 * 学生要求
 */
public class StuReq implements Serializable{
    private String CHN_Condition;
    private String ENG_Condition;
    private boolean Suitable;

    public String getCHN_Condition() {
        return CHN_Condition;
    }

    public void setCHN_Condition(String CHN_Condition) {
        this.CHN_Condition = CHN_Condition;
    }

    public String getENG_Condition() {
        return ENG_Condition;
    }

    public void setENG_Condition(String ENG_Condition) {
        this.ENG_Condition = ENG_Condition;
    }

    public boolean isSuitable() {
        return Suitable;
    }

    public void setSuitable(boolean suitable) {
        Suitable = suitable;
    }

    /**
     * Chooses the text with App.isZh() on each call. Suitable starts false until it is set.
     */
    public String getCondition() {
        return App.isZh() ? CHN_Condition : ENG_Condition;
    }
}
