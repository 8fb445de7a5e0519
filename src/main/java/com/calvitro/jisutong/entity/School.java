/*
 * Holds one school's data as a Serializable bean: Chinese and English names, type and area codes,
 * coordinates, text fields and a distance string. Only getPickerViewText does any work, choosing
 * the name by App.isZh() at call time. All other accessors pass values through unchanged.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.io.Serializable;

public class School implements Serializable {

    private int Id;
    private String ImgUrl;
    private String CHNSchoolName;
    private String ENGSchoolName;
    private int SchooleType;
    private int AreaCode;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as 0.0, 0.0, the same as a real
     * point at that spot.
     */
    private double Lati;
    /**
     * A field named Long obscures java.lang.Long inside this class. In an expression,
     * Long.valueOf(x) resolves to this double field and fails to compile, so the wrapper type must
     * be written as java.lang.Long here.
     */
    private double Long;
    private String Content;
    private String Address;
    private String CreateDate;
    private boolean isRange;
    private String distance;
    private String AreaName;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    /**
     * The getter is named isIsRange, so JavaBeans introspection sees a property called isRange,
     * not range.
     */
    public boolean isIsRange() {
        return isRange;
    }

    public void setIsRange(boolean isRange) {
        this.isRange = isRange;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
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

    public int getSchooleType() {
        return SchooleType;
    }

    public void setSchooleType(int SchooleType) {
        this.SchooleType = SchooleType;
    }

    public int getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(int AreaCode) {
        this.AreaCode = AreaCode;
    }

    public double getLong() {
        return Long;
    }

    public void setLong(double aLong) {
        Long = aLong;
    }

    public double getLati() {
        return Lati;
    }

    public void setLati(double Lati) {
        this.Lati = Lati;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    /**
     * Returns the Chinese or English name with no fallback, so a school missing the name for the
     * current language yields null.
     */
    public String getPickerViewText() {
        return App.isZh() ? CHNSchoolName : ENGSchoolName;
    }
}
