/*
 * Carries one room's data as a Serializable bean, linking the room to a UserInfo member, a Records
 * entry and a list of AdapterBean conditions. Most accessors pass values straight through. getMsg,
 * getRoomName and AdapterBean.getCondition instead call App.isZh() on every read and pick or build
 * Chinese or English text from it. Their result therefore follows the language in effect when they
 * are read, not when the object was filled.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

import java.io.Serializable;
import java.util.List;

public class Room implements Serializable {

    private String StartDate;
    private String EnMsg;
    private String ContractImg;
    private int HouseStatus;
    private String Num;
    private String EnRemarks;
    private String Msg;
    private UserInfo Member;
    /**
     * The field shares its name with its type Records. In an expression inside this class the
     * simple name Records means this field, so static members of the Records class cannot be
     * reached by that simple name here.
     */
    private Records Records;
    private int Id;
    private int HouseId;
    private String Images;
    private int Price;
    private String Facilities;
    private String Remarks;
    private int Status;
    private int UserId;
    private String VerifiesRemarks;
    private String VerifiesTime;
    private String CreateTime;
    private String RoomName;
    private String CheckedTime;
    private List<AdapterBean> Adapter;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEnMsg() {
        return EnMsg;
    }

    public void setEnMsg(String enMsg) {
        EnMsg = enMsg;
    }

    public String getContractImg() {
        return ContractImg;
    }

    public void setContractImg(String contractImg) {
        ContractImg = contractImg;
    }

    public int getHouseStatus() {
        return HouseStatus;
    }

    public void setHouseStatus(int houseStatus) {
        HouseStatus = houseStatus;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getEnRemarks() {
        return EnRemarks;
    }

    public void setEnRemarks(String enRemarks) {
        EnRemarks = enRemarks;
    }

    /**
     * Returns Msg only when App.isZh() is true and EnMsg otherwise. setMsg therefore affects only
     * the Chinese result, and getMsg can differ from the value last passed to setMsg.
     */
    public String getMsg() {
        return App.isZh() ? Msg : EnMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public UserInfo getMember() {
        return Member;
    }

    public void setMember(UserInfo Member) {
        this.Member = Member;
    }

    public Records getRecords() {
        return Records;
    }

    public void setRecords(Records Records) {
        this.Records = Records;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int HouseId) {
        this.HouseId = HouseId;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String Facilities) {
        this.Facilities = Facilities;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getVerifiesRemarks() {
        return VerifiesRemarks;
    }

    public void setVerifiesRemarks(String VerifiesRemarks) {
        this.VerifiesRemarks = VerifiesRemarks;
    }

    public String getVerifiesTime() {
        return VerifiesTime;
    }

    public void setVerifiesTime(String VerifiesTime) {
        this.VerifiesTime = VerifiesTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Builds a new String on each call by prefixing a localized label; with RoomName "3" the
     * English case gives "Number of rooms offered 3". A null RoomName comes out as the label
     * followed by "null". Passing this result back to setRoomName stores the label inside the
     * name, so the next read shows the label twice.
     */
    public String getRoomName() {
        return App.isZh() ? "提供的房间" + RoomName : "Number of rooms offered " + RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getCheckedTime() {
        return CheckedTime;
    }

    public void setCheckedTime(String CheckedTime) {
        this.CheckedTime = CheckedTime;
    }

    public List<AdapterBean> getAdapter() {
        return Adapter;
    }

    public void setAdapter(List<AdapterBean> Adapter) {
        this.Adapter = Adapter;
    }

    /**
     * One condition row for the room, holding Chinese and English text and a Suitable flag.
     */
    public static class AdapterBean implements Serializable {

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

        public void setSuitable(boolean Suitable) {
            this.Suitable = Suitable;
        }

        /**
         * Picks CHN_Condition or ENG_Condition by App.isZh() with no fallback. If the chosen text
         * is null the result is null, even when the other language is set.
         */
        public String getCondition() {
            return App.isZh() ? CHN_Condition : ENG_Condition;
        }

    }
}
