/*
 * Holds one briefing record as a plain data object and adds one derived value: a year-and-month
 * label for display in two languages. Member links to a full UserInfo, while several fields are
 * typed Object, so their runtime type depends on whatever fills them. Unlike BordingRecoder and
 * Config, this class is not Serializable.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

public class Briefing {

    private UserInfo Member;
    /**
     * HeadImg, FirstName and LastName are declared Object, not String. A caller must check for
     * null and the runtime type before casting, since calling toString on a null field throws
     * NullPointerException.
     */
    private Object HeadImg;
    private Object FirstName;
    private Object LastName;
    /**
     * The getter isIsRead maps to the bean property isRead, not read.
     */
    private boolean IsRead;
    private String HealthDegreeTag;
    private int Id;
    private int MemberId;
    /**
     * LandlordId and ManagerId are plain ints that default to 0. Only Member is carried as a full
     * object; these two are ids only.
     */
    private int LandlordId;
    private int ManagerId;
    private String Friends;
    private String Evaluate;
    private int HealthDegree;
    private String EatOnTime;
    private String Images;
    private String ENSketch;
    private String CNSketch;
    private String Record;
    private int Year;
    private int Month;
    private int Status;
    /**
     * VerifiesTime is Object while CreateTime is a String, so the two cannot be compared or
     * formatted the same way without a type check.
     */
    private Object VerifiesTime;
    private String CreateTime;

    public UserInfo getMember() {
        return Member;
    }

    /**
     * The field is assigned without this because the lower-case parameter does not shadow Member.
     */
    public void setMember(UserInfo member) {
        Member = member;
    }

    public Object getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(Object HeadImg) {
        this.HeadImg = HeadImg;
    }

    public Object getFirstName() {
        return FirstName;
    }

    public void setFirstName(Object FirstName) {
        this.FirstName = FirstName;
    }

    public Object getLastName() {
        return LastName;
    }

    public void setLastName(Object LastName) {
        this.LastName = LastName;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }

    public String getHealthDegreeTag() {
        return HealthDegreeTag;
    }

    public void setHealthDegreeTag(String HealthDegreeTag) {
        this.HealthDegreeTag = HealthDegreeTag;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public int getLandlordId() {
        return LandlordId;
    }

    public void setLandlordId(int LandlordId) {
        this.LandlordId = LandlordId;
    }

    public int getManagerId() {
        return ManagerId;
    }

    public void setManagerId(int ManagerId) {
        this.ManagerId = ManagerId;
    }

    public String getFriends() {
        return Friends;
    }

    public void setFriends(String Friends) {
        this.Friends = Friends;
    }

    public String getEvaluate() {
        return Evaluate;
    }

    public void setEvaluate(String Evaluate) {
        this.Evaluate = Evaluate;
    }

    public int getHealthDegree() {
        return HealthDegree;
    }

    public void setHealthDegree(int HealthDegree) {
        this.HealthDegree = HealthDegree;
    }

    public String getEatOnTime() {
        return EatOnTime;
    }

    public void setEatOnTime(String EatOnTime) {
        this.EatOnTime = EatOnTime;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public String getENSketch() {
        return ENSketch;
    }

    public void setENSketch(String ENSketch) {
        this.ENSketch = ENSketch;
    }

    public String getCNSketch() {
        return CNSketch;
    }

    public void setCNSketch(String CNSketch) {
        this.CNSketch = CNSketch;
    }

    public String getRecord() {
        return Record;
    }

    public void setRecord(String Record) {
        this.Record = Record;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getVerifiesTime() {
        return VerifiesTime;
    }

    public void setVerifiesTime(Object VerifiesTime) {
        this.VerifiesTime = VerifiesTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Builds the label by string concatenation, with no padding or range check. For Year 100 and
     * Month 4 it gives 100年4月 when App.isZh() is true, and 100Year4Month, with no spaces,
     * otherwise. An unset Month gives 0, so the label ends in 0Month instead of failing.
     */
    public String getPickerViewText() {
        if (App.isZh())
            return Year + "年" + Month + "月";
        return Year + "Year" + Month + "Month";
    }

}
