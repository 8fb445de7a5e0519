/*
 * Holds one area record: its codes, a parent code, Chinese and English names, a creation date, an
 * image URL, a house count, a name and a list of schools. Apart from the plain accessors,
 * getPickerViewText chooses which name to show based on the language setting in App.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.util.ArrayList;

public class Area {

    private int Id;

    /**
     * The parent code lets a caller link an area to the one above it.
     */
    private int AreaCode;
    private int ParentCode;
    private String CHNAreaName;
    private String ENGAreaName;
    private String CreateDate;
    private String ImgUrl;

    private int HouseNum;

    private String Name;

    /**
     * The field has the same name as the School type. Inside this class the getter and setter must
     * therefore name the type in full.
     */
    private ArrayList<School> School;

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up here.
     */
    public ArrayList<com.calvitro.jisutong.entity.School> getSchool() {
        return School;
    }

    public void setSchool(ArrayList<com.calvitro.jisutong.entity.School> school) {
        School = school;
    }

    public int getHouseNum() {
        return HouseNum;
    }

    public void setHouseNum(int houseNum) {
        HouseNum = houseNum;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(int AreaCode) {
        this.AreaCode = AreaCode;
    }

    public int getParentCode() {
        return ParentCode;
    }

    public void setParentCode(int ParentCode) {
        this.ParentCode = ParentCode;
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    /**
     * Returns CHNAreaName when App.isZh1() is true and ENGAreaName otherwise. Either may be null
     * if it was never set.
     */
    public String getPickerViewText() {
        return App.isZh1() ? CHNAreaName : ENGAreaName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
