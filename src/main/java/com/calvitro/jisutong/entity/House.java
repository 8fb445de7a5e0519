/*
 * Describes a house listing as a Serializable data holder: scalar details such as names and
 * introductions in two languages, address, type, status flags and review fields, plus lists of
 * Room, School and FamilyMember objects and a nested Adapter. Getters return the stored references
 * unchanged and setters replace them, with no validation or copying, so a caller that changes a
 * returned list also changes this object. Adapter pairs a String Num with a list of StuReq and is
 * itself Serializable, so it can travel inside a serialized House.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a House succeeds only if every object it reaches is serializable,
 * including the list implementations and every Room, School, FamilyMember and StuReq in them; with
 * no serialVersionUID declared, changing the fields changes the derived id and stops older
 * serialized forms from being read.
 */
public class House implements Serializable{

    private int Id;
    private int UserId;
    private String HouseEnName;
    private String HouseName;
    private String Introduce;
    private String EnIntroduce;
    private int Area;
    private String Equipment;
    private int SchoolId;
    private String Address;
    private String ImgUrl;
    /**
     * Long and Lati are boxed Double and may be null, and unboxing an unset one throws
     * NullPointerException. Inside this class the bare name Long in an expression means this
     * field, so an expression such as Long.MAX_VALUE written here is looked up on Double and
     * yields Double.MAX_VALUE.
     */
    private Double Long;
    private Double Lati;
    /**
     * Wash, Food and Clean are ints with no range check, and each reads as 0 when unset.
     */
    private int Wash;
    private int Food;
    private int Clean;
    private int Status;
    private String CreateDate;
    private boolean IsRange;
    private boolean ContractGuarantee;
    private int CommentStar;
    private boolean CommunityCustody;
    private String HouseArea;
    private int HouseType;
    private int RoomNumber;
    private int MasterIdentity;
    private boolean HaveDog;
    private String StudentRequirement;
    private int Receive;
    private String Columns;
    /**
     * Rooms, NearBySchool and Member are null until set, and the getters return those same list
     * objects, so callers must null-check before iterating.
     */
    private List<Room> Rooms;
    private List<School> NearBySchool;
    private boolean IsWrite;
    private List<FamilyMember> Member;
    /**
     * This field has the same name as the nested Adapter type; in expressions inside House the
     * name Adapter means the field, so write House.Adapter where the type is meant.
     */
    private Adapter Adapter;


    /**
     * RCStatus and HCStatus are plain ints and their remarks plain Strings; nothing here links a
     * status to its remark or image, so each must be set separately.
     */
    private int RCStatus;
    private String RCRemark;
    private String HCImage;
    private int HCStatus;
    private String HCRemark;

    private String IDcardImage;

    public String getHouseEnName() {
        return HouseEnName;
    }

    public void setHouseEnName(String houseEnName) {
        HouseEnName = houseEnName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * isWrite and setWrite wrap the field IsWrite, so bean-style tools see a property named write,
     * while isIsRange and setIsRange produce a property named isRange.
     */
    public boolean isWrite() {
        return IsWrite;
    }

    public void setWrite(boolean write) {
        IsWrite = write;
    }

    public Adapter getAdapter() {
        return Adapter;
    }

    public void setAdapter(Adapter adapter) {
        Adapter = adapter;
    }

    public String getEnIntroduce() {
        return EnIntroduce;
    }

    public void setEnIntroduce(String enIntroduce) {
        EnIntroduce = enIntroduce;
    }

    /**
     * A static nested class, so it can be created without an outer House; Num is a String here,
     * unlike the int Num in GoodHouse.
     */
    public static class Adapter implements Serializable{
        private String Num;
        private List<StuReq> Adaptation;

        public List<StuReq> getAdaptation() {
            return Adaptation;
        }

        public void setAdaptation(List<StuReq> adaptation) {
            Adaptation = adaptation;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getArea() {
        return Area;
    }

    public void setArea(int Area) {
        this.Area = Area;
    }

    public int getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(int SchoolId) {
        this.SchoolId = SchoolId;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public Double getLong() {
        return Long;
    }

    public void setLong(Double Long) {
        this.Long = Long;
    }

    public Double getLati() {
        return Lati;
    }

    public void setLati(Double Lati) {
        this.Lati = Lati;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public String getEquipment() {
        return Equipment;
    }

    public void setEquipment(String Equipment) {
        this.Equipment = Equipment;
    }

    public String getIDcardImage() {
        return IDcardImage;
    }

    public void setIDcardImage(String IDcardImage) {
        this.IDcardImage = IDcardImage;
    }

    public int getRCStatus() {
        return RCStatus;
    }

    public void setRCStatus(int RCStatus) {
        this.RCStatus = RCStatus;
    }

    public String getRCRemark() {
        return RCRemark;
    }

    public void setRCRemark(String RCRemark) {
        this.RCRemark = RCRemark;
    }

    public String getHCImage() {
        return HCImage;
    }

    public void setHCImage(String HCImage) {
        this.HCImage = HCImage;
    }

    public int getHCStatus() {
        return HCStatus;
    }

    public void setHCStatus(int HCStatus) {
        this.HCStatus = HCStatus;
    }

    public String getHCRemark() {
        return HCRemark;
    }

    public void setHCRemark(String HCRemark) {
        this.HCRemark = HCRemark;
    }

    /**
     * This boolean getter uses the get prefix rather than is; JavaBeans introspection accepts both
     * for a primitive boolean, and getCommunityCustody and getHaveDog follow the same form.
     */
    public boolean getContractGuarantee() {
        return ContractGuarantee;
    }

    public void setContractGuarantee(boolean ContractGuarantee) {
        this.ContractGuarantee = ContractGuarantee;
    }

    public int getCommentStar() {
        return CommentStar;
    }

    public void setCommentStar(int CommentStar) {
        this.CommentStar = CommentStar;
    }

    public boolean getCommunityCustody() {
        return CommunityCustody;
    }

    public void setCommunityCustody(boolean CommunityCustody) {
        this.CommunityCustody = CommunityCustody;
    }

    public String getHouseArea() {
        return HouseArea;
    }

    public void setHouseArea(String HouseArea) {
        this.HouseArea = HouseArea;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int HouseType) {
        this.HouseType = HouseType;
    }

    public int getRoomNumber() {
        return RoomNumber;
    }

    public void setRoomNumber(int RoomNumber) {
        this.RoomNumber = RoomNumber;
    }

    public int getMasterIdentity() {
        return MasterIdentity;
    }

    public void setMasterIdentity(int MasterIdentity) {
        this.MasterIdentity = MasterIdentity;
    }

    public boolean getHaveDog() {
        return HaveDog;
    }

    public void setHaveDog(boolean HaveDog) {
        this.HaveDog = HaveDog;
    }

    public String getStudentRequirement() {
        return StudentRequirement;
    }

    public void setStudentRequirement(String StudentRequirement) {
        this.StudentRequirement = StudentRequirement;
    }

    public int getReceive() {
        return Receive;
    }

    public void setReceive(int Receive) {
        this.Receive = Receive;
    }

    public int getFood() {
        return Food;
    }

    public void setFood(int Food) {
        this.Food = Food;
    }

    public int getWash() {
        return Wash;
    }

    public void setWash(int Wash) {
        this.Wash = Wash;
    }

    public int getClean() {
        return Clean;
    }

    public void setClean(int Clean) {
        this.Clean = Clean;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public List<FamilyMember> getMember() {
        return Member;
    }

    public void setMember(List<FamilyMember> member) {
        Member = member;
    }

    public String getColumns() {
        return Columns;
    }

    public void setColumns(String Columns) {
        this.Columns = Columns;
    }

    public boolean isIsRange() {
        return IsRange;
    }

    public void setIsRange(boolean IsRange) {
        this.IsRange = IsRange;
    }

    public List<Room> getRooms() {
        return Rooms;
    }

    public void setRooms(List<Room> Rooms) {
        this.Rooms = Rooms;
    }

    public List<School> getNearBySchool() {
        return NearBySchool;
    }

    public void setNearBySchool(List<School> NearBySchool) {
        this.NearBySchool = NearBySchool;
    }
}
