/*
 * One class serves as both an area and a school entry for a picker. Area entries fill the AreaName
 * fields and nest further entries in School; school entries leave both area names empty, and that
 * is what getPickerViewText tests.
 */
package com.calvitro.jisutong.entity;

import android.text.TextUtils;

import com.calvitro.jisutong.App;

import java.util.ArrayList;

/**
 * 简单的，学校区域
 */
public class SimpleSchoolArea {


    private int Id;

    private int AreaCode;

    private String CHNAreaName;

    private String ENGAreaName;

    private String CHNSchoolName;

    private String ENGSchoolName;

    /**
     * Child entries of the same type, so entries can nest; null until set.
     */
    private ArrayList<SimpleSchoolArea> School;

    public ArrayList<SimpleSchoolArea> getSchool() {
        return School;
    }

    public void setSchool(ArrayList<SimpleSchoolArea> school) {
        School = school;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(int areaCode) {
        AreaCode = areaCode;
    }

    public String getCHNAreaName() {
        return CHNAreaName;
    }

    public void setCHNAreaName(String CHNAreaName) {
        this.CHNAreaName = CHNAreaName;
    }

    public String getENGAreaName() {
        return ENGAreaName;
    }

    public void setENGAreaName(String ENGAreaName) {
        this.ENGAreaName = ENGAreaName;
    }

    public String getCHNSchoolName() {
        return CHNSchoolName;
    }

    public void setCHNSchoolName(String CHNSchoolName) {
        this.CHNSchoolName = CHNSchoolName;
    }

    public String getENGSchoolName() {
        return ENGSchoolName;
    }

    public void setENGSchoolName(String ENGSchoolName) {
        this.ENGSchoolName = ENGSchoolName;
    }


    /**
     * The conditional groups as bothAreaNamesEmpty ? (zh ? school name : English school name) :
     * (zh ? area name : English area name). For example, CHNAreaName "" with ENGAreaName "East" in
     * Chinese mode returns the empty CHNAreaName, because one area name being set is enough to
     * take the area branch.
     */
    public String getPickerViewText() {
        //没有区域名时视为学校，显示对应的中文名或英文名；否则显示区域名
       return   TextUtils.isEmpty(CHNAreaName)
               && TextUtils.isEmpty(ENGAreaName)?
               App.isZh()?CHNSchoolName:ENGSchoolName:App.isZh()?CHNAreaName:ENGAreaName;
    }
}
