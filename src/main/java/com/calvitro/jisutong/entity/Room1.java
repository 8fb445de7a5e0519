/*
 * Stores one nested record as plain mutable objects: a room-level Room1 that holds one HouseBean,
 * one MemberBean, one HouseMemberBean and one RecordsBean, each a static nested Serializable
 * class. Each field is private and paired with a getter that returns it and a setter that
 * overwrites it; no method validates, converts, derives or cross-checks anything. Data enters
 * through setters or Java deserialization and leaves through getters, so no call order is needed.
 * Unset fields keep Java defaults: null for references, 0 or 0.0 for numbers, false for booleans.
 * No static state is shared and nothing is synchronized.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so a new Room1 starts with House, Member,
 * HouseMember and Records all null; a getter such as getHouse().getId() throws
 * NullPointerException until the matching setter has run. The class declares no serialVersionUID,
 * so the JVM derives one from the class shape. Adding, removing or retyping any field changes that
 * value, and bytes written under the earlier shape then fail to read back with
 * InvalidClassException.
 */
public class Room1 implements Serializable{

    /**
     * House : {"Id":0,"UserId":0,"Area":0,"SchoolId":0,"Address":"","ImgUrl":"","Long":0,"Lati":0,"HouseName":"","Introduce":"","EnIntroduce":"","Equipment":"","IDcardImage":null,"RCStatus":0,"RCRemark":"","HCImage":null,"HCStatus":null,"HCRemark":"","ContractGuarantee":null,"CommentStar":0,"CommunityCustody":null,"HouseArea":0,"HouseType":0,"RoomNumber":0,"MasterIdentity":0,"HaveDog":null,"StudentRequirement":"","Receive":null,"Food":null,"Wash":null,"Clean":null,"Status":0,"StatusTag":"","CreateDate":"","Member":null,"Columns":null,"IsRange":false,"Rooms":null,"NearBySchool":null,"Adapter":null,"IsWrite":false}
     * Msg : null
     * EnMsg : null
     * Member : null
     * HouseMember : {"Id":0,"Role":0,"Reference":null,"ParentId":null,"CountryCode":"","Mobile":"","Email":null,"Password":"","HeadImg":null,"Balance":0,"FirstName":"","LastName":"","Age":null,"Gender":null,"IDcardNo":null,"SchoolId":null,"ConfigureValue":null,"SelfEvaluation":null,"Status":0,"ManagerId":null,"CreateTime":"","ReferenceCode":"","Deposit":null,"Agreement":null,"ResidenceTime":null,"Contacts":null,"ContactNumber":null,"DrivingLicense":null,"Album":null,"IDcardIMG":null,"RealNameStatus":null,"ServiceType":null,"IsProfessional":null,"Long":null,"Lati":null,"Degrees":null,"QRCode":null,"AreaCode":0,"AreaName":null,"ParentCode":null,"ProvinceCode":null,"RoleTag":"","StatusTag":"","GenderTag":null,"Code":null,"Token":null}
     * Records : {"Id":0,"UserId":0,"RoomId":0,"Receive":null,"Food":null,"Wash":null,"Clean":null,"ServiceFee":0,"StartDate":"","Months":0,"Date":null,"Left":null,"RoomCharge":0,"TotalPay":0,"ExchangeRate":0,"PayWay":0,"Status":0,"CreateDate":""}
     * Num : 0
     * HouseStatus : null
     * Id : 0
     * HouseId : 0
     * RoomName :
     * Images :
     * Price : 0
     * Facilities :
     * Remarks :
     * EnRemarks : null
     * Status : 0
     * UserId : null
     * VerifiesRemarks : null
     * VerifiesTime : null
     * CheckedTime :
     * ContractImg : null
     * CreateTime :
     * Adapter : null
     */

    private HouseBean House;
    /**
     * Msg and EnMsg are typed Object, so any value can be stored and a reader must cast or test
     * with instanceof. When a Room1 is serialized, a value here that is not itself Serializable
     * makes writeObject throw NotSerializableException. The same holds for every Object-typed
     * field below.
     */
    private Object Msg;
    private Object EnMsg;
    /**
     * Typed as the nested MemberBean, unlike HouseBean's own Member field, which is plain Object.
     * The two are separate fields, so setting one leaves the other unchanged.
     */
    private MemberBean Member;
    /**
     * HouseMemberBean repeats MemberBean's key names with several fields widened to Object. An
     * unset Age, Gender, ParentId or SchoolId therefore reads null here but 0 or false through
     * getMember().
     */
    private HouseMemberBean HouseMember;
    /**
     * Holds a single RecordsBean, not a collection. A second record can only replace the first.
     */
    private RecordsBean Records;
    /**
     * Num is a primitive int, so a value that was never set and an explicit 0 look the same to any
     * caller.
     */
    private int Num;
    private Object HouseStatus;
    /**
     * Id and HouseId both default to 0. Nothing here compares HouseId with getHouse().getId(), so
     * the two can disagree after independent setter calls.
     */
    private int Id;
    private int HouseId;
    private String RoomName;
    /**
     * Images is one String rather than a list. Any splitting into several image references has to
     * be done by the code that reads it.
     */
    private String Images;
    /**
     * Price is a binary double. A value such as 0.1 is stored as the nearest double, and adding
     * two stored values like 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
     */
    private double Price;
    private String Facilities;
    private String Remarks;
    /**
     * Remarks is a String but EnRemarks is Object. Reading EnRemarks as text needs a cast or
     * toString(), and the sample shows it null.
     */
    private Object EnRemarks;
    /**
     * No range is enforced: setStatus accepts any int, including negatives. An unset Status reads
     * 0.
     */
    private int Status;
    /**
     * UserId is Object here while HouseBean.UserId and RecordsBean.UserId are int. An int passed
     * to setUserId is autoboxed to Integer, so comparing it with those fields needs unboxing or
     * equals rather than ==.
     */
    private Object UserId;
    private Object VerifiesRemarks;
    private Object VerifiesTime;
    /**
     * CheckedTime and CreateTime are kept as raw text. No parsing or format check happens, so an
     * empty string, as in the sample, is stored as given.
     */
    private String CheckedTime;
    private Object ContractImg;
    private String CreateTime;
    /**
     * The wildcard List<?> lets callers read elements only as Object and add nothing but null
     * through this reference. setAdapter stores the caller's list itself, not a copy, so later
     * changes the caller makes to that list are visible through getAdapter.
     */
    private List<?> Adapter;

    /**
     * Returns the stored HouseBean reference itself, so setters called on the result change this
     * Room1's house data directly. The result is null until setHouse runs.
     */
    public HouseBean getHouse() {
        return House;
    }

    /**
     * Stores the reference without copying it, so two Room1 objects given the same HouseBean share
     * one set of house fields.
     */
    public void setHouse(HouseBean House) {
        this.House = House;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getEnMsg() {
        return EnMsg;
    }

    public void setEnMsg(Object EnMsg) {
        this.EnMsg = EnMsg;
    }

    public MemberBean getMember() {
        return Member;
    }

    public void setMember(MemberBean Member) {
        this.Member = Member;
    }

    public HouseMemberBean getHouseMember() {
        return HouseMember;
    }

    public void setHouseMember(HouseMemberBean HouseMember) {
        this.HouseMember = HouseMember;
    }

    /**
     * Returns the single stored RecordsBean, or null if setRecords was never called.
     */
    public RecordsBean getRecords() {
        return Records;
    }

    public void setRecords(RecordsBean Records) {
        this.Records = Records;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public Object getHouseStatus() {
        return HouseStatus;
    }

    public void setHouseStatus(Object HouseStatus) {
        this.HouseStatus = HouseStatus;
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

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    /**
     * Returns the stored double unchanged; no rounding or currency handling happens here.
     */
    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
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

    public Object getEnRemarks() {
        return EnRemarks;
    }

    public void setEnRemarks(Object EnRemarks) {
        this.EnRemarks = EnRemarks;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public Object getUserId() {
        return UserId;
    }

    public void setUserId(Object UserId) {
        this.UserId = UserId;
    }

    public Object getVerifiesRemarks() {
        return VerifiesRemarks;
    }

    public void setVerifiesRemarks(Object VerifiesRemarks) {
        this.VerifiesRemarks = VerifiesRemarks;
    }

    public Object getVerifiesTime() {
        return VerifiesTime;
    }

    public void setVerifiesTime(Object VerifiesTime) {
        this.VerifiesTime = VerifiesTime;
    }

    public String getCheckedTime() {
        return CheckedTime;
    }

    public void setCheckedTime(String CheckedTime) {
        this.CheckedTime = CheckedTime;
    }

    public Object getContractImg() {
        return ContractImg;
    }

    public void setContractImg(Object ContractImg) {
        this.ContractImg = ContractImg;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Hands out the same list object that was stored, so callers can mutate it in place.
     */
    public List<?> getAdapter() {
        return Adapter;
    }

    public void setAdapter(List<?> Adapter) {
        this.Adapter = Adapter;
    }

    /**
     * Declared static, so an instance holds no hidden reference to an enclosing Room1. It can be
     * built alone with new Room1.HouseBean() and serialized without dragging a Room1 along. It
     * also lacks a serialVersionUID, so the same shape-change rule applies to its bytes.
     */
    public static class HouseBean implements Serializable {
        /**
         * Id : 0
         * UserId : 0
         * Area : 0
         * SchoolId : 0
         * Address :
         * ImgUrl :
         * Long : 0
         * Lati : 0
         * HouseName :
         * Introduce :
         * EnIntroduce :
         * Equipment :
         * IDcardImage : null
         * RCStatus : 0
         * RCRemark :
         * HCImage : null
         * HCStatus : null
         * HCRemark :
         * ContractGuarantee : null
         * CommentStar : 0
         * CommunityCustody : null
         * HouseArea : 0
         * HouseType : 0
         * RoomNumber : 0
         * MasterIdentity : 0
         * HaveDog : null
         * StudentRequirement :
         * Receive : null
         * Food : null
         * Wash : null
         * Clean : null
         * Status : 0
         * StatusTag :
         * CreateDate :
         * Member : null
         * Columns : null
         * IsRange : false
         * Rooms : null
         * NearBySchool : null
         * Adapter : null
         * IsWrite : false
         */

        private int Id;
        /**
         * UserId is a primitive int here, but Object in Room1. An unset value reads 0 here and
         * null there.
         */
        private int UserId;
        private int Area;
        private int SchoolId;
        private String Address;
        private String ImgUrl;
        /**
         * A field named Long obscures java.lang.Long in expressions inside HouseBean. By Java's
         * obscuring rule, Long.parseLong("5") written here resolves Long to this double field and
         * fails to compile, so the class must be written as java.lang.Long. Type positions such as
         * a declaration are unaffected.
         */
        private double Long;
        /**
         * Long and Lati default to 0.0. An unset position therefore reads as 0.0, 0.0 and cannot
         * be told apart from a real zero coordinate.
         */
        private double Lati;
        private String HouseName;
        private String Introduce;
        private String EnIntroduce;
        private String Equipment;
        private Object IDcardImage;
        /**
         * RCStatus is an int, but HCStatus below is Object. An unset RCStatus reads 0 while an
         * unset HCStatus reads null, so code checking either must handle its own default.
         */
        private int RCStatus;
        private String RCRemark;
        private Object HCImage;
        private Object HCStatus;
        private String HCRemark;
        private Object ContractGuarantee;
        /**
         * No bounds are checked. setCommentStar stores any int, so a star count outside whatever
         * range the reader expects is kept as given.
         */
        private int CommentStar;
        private Object CommunityCustody;
        private int HouseArea;
        private int HouseType;
        /**
         * RoomNumber is independent of the Rooms field below. Nothing keeps the number in step
         * with what Rooms holds.
         */
        private int RoomNumber;
        private int MasterIdentity;
        private Object HaveDog;
        private String StudentRequirement;
        /**
         * Receive, Food, Wash and Clean also appear in RecordsBean. Each class keeps its own
         * copies and no method copies values between them.
         */
        private Object Receive;
        private Object Food;
        private Object Wash;
        private Object Clean;
        /**
         * Status and StatusTag are stored separately. Calling setStatus does not update StatusTag,
         * so the two can drift apart.
         */
        private int Status;
        private String StatusTag;
        private String CreateDate;
        /**
         * Typed Object here, unlike Room1's Member, which is MemberBean. A MemberBean stored here
         * must be cast back by whoever reads it.
         */
        private Object Member;
        private Object Columns;
        /**
         * The primitive boolean defaults to false, so "never set" and "explicitly false" are
         * indistinguishable. IsWrite below behaves the same way.
         */
        private boolean IsRange;
        private Object Rooms;
        private Object NearBySchool;
        /**
         * Object here but List<?> in Room1. Both fields are named Adapter and are unrelated
         * stores.
         */
        private Object Adapter;
        private boolean IsWrite;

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

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public double getLong() {
            return Long;
        }

        public void setLong(double Long) {
            this.Long = Long;
        }

        public double getLati() {
            return Lati;
        }

        public void setLati(double Lati) {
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

        public String getEnIntroduce() {
            return EnIntroduce;
        }

        public void setEnIntroduce(String EnIntroduce) {
            this.EnIntroduce = EnIntroduce;
        }

        public String getEquipment() {
            return Equipment;
        }

        public void setEquipment(String Equipment) {
            this.Equipment = Equipment;
        }

        public Object getIDcardImage() {
            return IDcardImage;
        }

        public void setIDcardImage(Object IDcardImage) {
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

        public Object getHCImage() {
            return HCImage;
        }

        public void setHCImage(Object HCImage) {
            this.HCImage = HCImage;
        }

        public Object getHCStatus() {
            return HCStatus;
        }

        public void setHCStatus(Object HCStatus) {
            this.HCStatus = HCStatus;
        }

        public String getHCRemark() {
            return HCRemark;
        }

        public void setHCRemark(String HCRemark) {
            this.HCRemark = HCRemark;
        }

        public Object getContractGuarantee() {
            return ContractGuarantee;
        }

        public void setContractGuarantee(Object ContractGuarantee) {
            this.ContractGuarantee = ContractGuarantee;
        }

        public int getCommentStar() {
            return CommentStar;
        }

        public void setCommentStar(int CommentStar) {
            this.CommentStar = CommentStar;
        }

        public Object getCommunityCustody() {
            return CommunityCustody;
        }

        public void setCommunityCustody(Object CommunityCustody) {
            this.CommunityCustody = CommunityCustody;
        }

        public int getHouseArea() {
            return HouseArea;
        }

        public void setHouseArea(int HouseArea) {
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

        public Object getHaveDog() {
            return HaveDog;
        }

        public void setHaveDog(Object HaveDog) {
            this.HaveDog = HaveDog;
        }

        public String getStudentRequirement() {
            return StudentRequirement;
        }

        public void setStudentRequirement(String StudentRequirement) {
            this.StudentRequirement = StudentRequirement;
        }

        public Object getReceive() {
            return Receive;
        }

        public void setReceive(Object Receive) {
            this.Receive = Receive;
        }

        public Object getFood() {
            return Food;
        }

        public void setFood(Object Food) {
            this.Food = Food;
        }

        public Object getWash() {
            return Wash;
        }

        public void setWash(Object Wash) {
            this.Wash = Wash;
        }

        public Object getClean() {
            return Clean;
        }

        public void setClean(Object Clean) {
            this.Clean = Clean;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusTag() {
            return StatusTag;
        }

        public void setStatusTag(String StatusTag) {
            this.StatusTag = StatusTag;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getMember() {
            return Member;
        }

        public void setMember(Object Member) {
            this.Member = Member;
        }

        public Object getColumns() {
            return Columns;
        }

        public void setColumns(Object Columns) {
            this.Columns = Columns;
        }

        /**
         * The getter is named isIsRange. Under JavaBeans introspection, an is-prefixed boolean
         * getter yields the property name isRange, not IsRange, and setIsRange matches it as the
         * setter.
         */
        public boolean isIsRange() {
            return IsRange;
        }

        public void setIsRange(boolean IsRange) {
            this.IsRange = IsRange;
        }

        public Object getRooms() {
            return Rooms;
        }

        public void setRooms(Object Rooms) {
            this.Rooms = Rooms;
        }

        public Object getNearBySchool() {
            return NearBySchool;
        }

        public void setNearBySchool(Object NearBySchool) {
            this.NearBySchool = NearBySchool;
        }

        public Object getAdapter() {
            return Adapter;
        }

        public void setAdapter(Object Adapter) {
            this.Adapter = Adapter;
        }

        /**
         * Same naming pattern as isIsRange: introspection sees a boolean property called isWrite.
         */
        public boolean isIsWrite() {
            return IsWrite;
        }

        public void setIsWrite(boolean IsWrite) {
            this.IsWrite = IsWrite;
        }
    }

    /**
     * Also static and Serializable with no serialVersionUID. Most fields are Object, so unset
     * values read null rather than numeric or boolean defaults. Its Long field obscures
     * java.lang.Long in expressions here, as in HouseBean.
     */
    public static class HouseMemberBean implements Serializable {
        /**
         * Id : 0
         * Role : 0
         * Reference : null
         * ParentId : null
         * CountryCode :
         * Mobile :
         * Email : null
         * Password :
         * HeadImg : null
         * Balance : 0
         * FirstName :
         * LastName :
         * Age : null
         * Gender : null
         * IDcardNo : null
         * SchoolId : null
         * ConfigureValue : null
         * SelfEvaluation : null
         * Status : 0
         * ManagerId : null
         * CreateTime :
         * ReferenceCode :
         * Deposit : null
         * Agreement : null
         * ResidenceTime : null
         * Contacts : null
         * ContactNumber : null
         * DrivingLicense : null
         * Album : null
         * IDcardIMG : null
         * RealNameStatus : null
         * ServiceType : null
         * IsProfessional : null
         * Long : null
         * Lati : null
         * Degrees : null
         * QRCode : null
         * AreaCode : 0
         * AreaName : null
         * ParentCode : null
         * ProvinceCode : null
         * RoleTag :
         * StatusTag :
         * GenderTag : null
         * Code : null
         * Token : null
         */

        private int Id;
        private int Role;
        private Object Reference;
        private Object ParentId;
        private String CountryCode;
        private String Mobile;
        private Object Email;
        /**
         * Password is a plain, non-transient String. It is written out with the rest of the object
         * whenever this bean, or a Room1 holding it, is serialized.
         */
        private String Password;
        private Object HeadImg;
        /**
         * Balance is a binary double, with the same rounding behaviour as Room1's Price.
         */
        private double Balance;
        private String FirstName;
        private String LastName;
        /**
         * Age and Gender are Object here. An int 20 passed to setAge is autoboxed to Integer, and
         * getAge returns Object, so the reader needs a cast such as (Integer) getAge() and must
         * handle null.
         */
        private Object Age;
        private Object Gender;
        private Object IDcardNo;
        private Object SchoolId;
        private Object ConfigureValue;
        private Object SelfEvaluation;
        private int Status;
        private Object ManagerId;
        private String CreateTime;
        private String ReferenceCode;
        private Object Deposit;
        private Object Agreement;
        private Object ResidenceTime;
        private Object Contacts;
        private Object ContactNumber;
        private Object DrivingLicense;
        private Object Album;
        private Object IDcardIMG;
        private Object RealNameStatus;
        private Object ServiceType;
        private Object IsProfessional;
        /**
         * Long and Lati are Object here, not double as in HouseBean. A reader cannot assume a
         * numeric type and gets null when unset.
         */
        private Object Long;
        private Object Lati;
        private Object Degrees;
        private Object QRCode;
        /**
         * AreaCode is a primitive int here but Object in MemberBean, the reverse of most pairs
         * between the two classes. It reads 0 here and null there when unset.
         */
        private int AreaCode;
        private Object AreaName;
        private Object ParentCode;
        private Object ProvinceCode;
        private String RoleTag;
        private String StatusTag;
        private Object GenderTag;
        private Object Code;
        private Object Token;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getRole() {
            return Role;
        }

        public void setRole(int Role) {
            this.Role = Role;
        }

        public Object getReference() {
            return Reference;
        }

        public void setReference(Object Reference) {
            this.Reference = Reference;
        }

        public Object getParentId() {
            return ParentId;
        }

        public void setParentId(Object ParentId) {
            this.ParentId = ParentId;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public Object getEmail() {
            return Email;
        }

        public void setEmail(Object Email) {
            this.Email = Email;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public Object getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(Object HeadImg) {
            this.HeadImg = HeadImg;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public Object getAge() {
            return Age;
        }

        public void setAge(Object Age) {
            this.Age = Age;
        }

        public Object getGender() {
            return Gender;
        }

        public void setGender(Object Gender) {
            this.Gender = Gender;
        }

        public Object getIDcardNo() {
            return IDcardNo;
        }

        public void setIDcardNo(Object IDcardNo) {
            this.IDcardNo = IDcardNo;
        }

        public Object getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(Object SchoolId) {
            this.SchoolId = SchoolId;
        }

        public Object getConfigureValue() {
            return ConfigureValue;
        }

        public void setConfigureValue(Object ConfigureValue) {
            this.ConfigureValue = ConfigureValue;
        }

        public Object getSelfEvaluation() {
            return SelfEvaluation;
        }

        public void setSelfEvaluation(Object SelfEvaluation) {
            this.SelfEvaluation = SelfEvaluation;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getManagerId() {
            return ManagerId;
        }

        public void setManagerId(Object ManagerId) {
            this.ManagerId = ManagerId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getReferenceCode() {
            return ReferenceCode;
        }

        public void setReferenceCode(String ReferenceCode) {
            this.ReferenceCode = ReferenceCode;
        }

        public Object getDeposit() {
            return Deposit;
        }

        public void setDeposit(Object Deposit) {
            this.Deposit = Deposit;
        }

        public Object getAgreement() {
            return Agreement;
        }

        public void setAgreement(Object Agreement) {
            this.Agreement = Agreement;
        }

        public Object getResidenceTime() {
            return ResidenceTime;
        }

        public void setResidenceTime(Object ResidenceTime) {
            this.ResidenceTime = ResidenceTime;
        }

        public Object getContacts() {
            return Contacts;
        }

        public void setContacts(Object Contacts) {
            this.Contacts = Contacts;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public Object getDrivingLicense() {
            return DrivingLicense;
        }

        public void setDrivingLicense(Object DrivingLicense) {
            this.DrivingLicense = DrivingLicense;
        }

        public Object getAlbum() {
            return Album;
        }

        public void setAlbum(Object Album) {
            this.Album = Album;
        }

        public Object getIDcardIMG() {
            return IDcardIMG;
        }

        public void setIDcardIMG(Object IDcardIMG) {
            this.IDcardIMG = IDcardIMG;
        }

        public Object getRealNameStatus() {
            return RealNameStatus;
        }

        public void setRealNameStatus(Object RealNameStatus) {
            this.RealNameStatus = RealNameStatus;
        }

        public Object getServiceType() {
            return ServiceType;
        }

        public void setServiceType(Object ServiceType) {
            this.ServiceType = ServiceType;
        }

        public Object getIsProfessional() {
            return IsProfessional;
        }

        public void setIsProfessional(Object IsProfessional) {
            this.IsProfessional = IsProfessional;
        }

        public Object getLong() {
            return Long;
        }

        public void setLong(Object Long) {
            this.Long = Long;
        }

        public Object getLati() {
            return Lati;
        }

        public void setLati(Object Lati) {
            this.Lati = Lati;
        }

        public Object getDegrees() {
            return Degrees;
        }

        public void setDegrees(Object Degrees) {
            this.Degrees = Degrees;
        }

        public Object getQRCode() {
            return QRCode;
        }

        public void setQRCode(Object QRCode) {
            this.QRCode = QRCode;
        }

        public int getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(int AreaCode) {
            this.AreaCode = AreaCode;
        }

        public Object getAreaName() {
            return AreaName;
        }

        public void setAreaName(Object AreaName) {
            this.AreaName = AreaName;
        }

        public Object getParentCode() {
            return ParentCode;
        }

        public void setParentCode(Object ParentCode) {
            this.ParentCode = ParentCode;
        }

        public Object getProvinceCode() {
            return ProvinceCode;
        }

        public void setProvinceCode(Object ProvinceCode) {
            this.ProvinceCode = ProvinceCode;
        }

        public String getRoleTag() {
            return RoleTag;
        }

        public void setRoleTag(String RoleTag) {
            this.RoleTag = RoleTag;
        }

        public String getStatusTag() {
            return StatusTag;
        }

        public void setStatusTag(String StatusTag) {
            this.StatusTag = StatusTag;
        }

        public Object getGenderTag() {
            return GenderTag;
        }

        public void setGenderTag(Object GenderTag) {
            this.GenderTag = GenderTag;
        }

        public Object getCode() {
            return Code;
        }

        public void setCode(Object Code) {
            this.Code = Code;
        }

        public Object getToken() {
            return Token;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }
    }

    /**
     * Holds the same key names as HouseMemberBean, with ParentId, Age, SchoolId as int, Gender as
     * boolean, and HeadImg, IDcardNo, SelfEvaluation, GenderTag as String. Those fields read 0,
     * false or null by Java default when unset. It is static, Serializable and has no
     * serialVersionUID.
     */
    public static class MemberBean implements Serializable {
        /**
         * Id : 0
         * Role : 0
         * Reference : null
         * ParentId : 0
         * CountryCode :
         * Mobile :
         * Email : null
         * Password :
         * HeadImg :
         * Balance : 0
         * FirstName :
         * LastName :
         * Age : 0
         * Gender : false
         * IDcardNo :
         * SchoolId : 0
         * ConfigureValue : null
         * SelfEvaluation :
         * Status : 0
         * ManagerId : null
         * CreateTime :
         * ReferenceCode :
         * Deposit : null
         * Agreement : null
         * ResidenceTime : null
         * Contacts : null
         * ContactNumber : null
         * DrivingLicense : null
         * Album : null
         * IDcardIMG : null
         * RealNameStatus : null
         * ServiceType : null
         * IsProfessional : null
         * Long : null
         * Lati : null
         * Degrees : null
         * QRCode : null
         * AreaCode : null
         * AreaName : null
         * ParentCode : null
         * ProvinceCode : null
         * RoleTag :
         * StatusTag :
         * GenderTag :
         * Code : null
         * Token : null
         */

        private int Id;
        private int Role;
        private Object Reference;
        /**
         * ParentId is an int, so a missing parent and an id of 0 look the same.
         */
        private int ParentId;
        private String CountryCode;
        private String Mobile;
        private Object Email;
        private String Password;
        private String HeadImg;
        private double Balance;
        private String FirstName;
        private String LastName;
        /**
         * Age defaults to 0. No range check runs, so negative values are stored as given.
         */
        private int Age;
        /**
         * Gender is a primitive boolean, read through isGender, so introspection names the
         * property gender. An unset value reads false and cannot be told apart from an explicit
         * false.
         */
        private boolean Gender;
        private String IDcardNo;
        private int SchoolId;
        private Object ConfigureValue;
        private String SelfEvaluation;
        private int Status;
        private Object ManagerId;
        private String CreateTime;
        private String ReferenceCode;
        private Object Deposit;
        private Object Agreement;
        private Object ResidenceTime;
        private Object Contacts;
        private Object ContactNumber;
        private Object DrivingLicense;
        private Object Album;
        private Object IDcardIMG;
        private Object RealNameStatus;
        private Object ServiceType;
        private Object IsProfessional;
        /**
         * Long and Lati are Object here too. The field named Long obscures java.lang.Long in
         * expressions inside MemberBean.
         */
        private Object Long;
        private Object Lati;
        private Object Degrees;
        private Object QRCode;
        /**
         * AreaCode is Object in this class, so an int passed in is boxed to Integer and comes back
         * as Object.
         */
        private Object AreaCode;
        private Object AreaName;
        private Object ParentCode;
        private Object ProvinceCode;
        private String RoleTag;
        private String StatusTag;
        /**
         * GenderTag is stored separately from Gender. setGender does not update it, so the text
         * and the boolean can disagree.
         */
        private String GenderTag;
        private Object Code;
        private Object Token;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getRole() {
            return Role;
        }

        public void setRole(int Role) {
            this.Role = Role;
        }

        public Object getReference() {
            return Reference;
        }

        public void setReference(Object Reference) {
            this.Reference = Reference;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String CountryCode) {
            this.CountryCode = CountryCode;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public Object getEmail() {
            return Email;
        }

        public void setEmail(Object Email) {
            this.Email = Email;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public boolean isGender() {
            return Gender;
        }

        public void setGender(boolean Gender) {
            this.Gender = Gender;
        }

        public String getIDcardNo() {
            return IDcardNo;
        }

        public void setIDcardNo(String IDcardNo) {
            this.IDcardNo = IDcardNo;
        }

        public int getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(int SchoolId) {
            this.SchoolId = SchoolId;
        }

        public Object getConfigureValue() {
            return ConfigureValue;
        }

        public void setConfigureValue(Object ConfigureValue) {
            this.ConfigureValue = ConfigureValue;
        }

        public String getSelfEvaluation() {
            return SelfEvaluation;
        }

        public void setSelfEvaluation(String SelfEvaluation) {
            this.SelfEvaluation = SelfEvaluation;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getManagerId() {
            return ManagerId;
        }

        public void setManagerId(Object ManagerId) {
            this.ManagerId = ManagerId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getReferenceCode() {
            return ReferenceCode;
        }

        public void setReferenceCode(String ReferenceCode) {
            this.ReferenceCode = ReferenceCode;
        }

        public Object getDeposit() {
            return Deposit;
        }

        public void setDeposit(Object Deposit) {
            this.Deposit = Deposit;
        }

        public Object getAgreement() {
            return Agreement;
        }

        public void setAgreement(Object Agreement) {
            this.Agreement = Agreement;
        }

        public Object getResidenceTime() {
            return ResidenceTime;
        }

        public void setResidenceTime(Object ResidenceTime) {
            this.ResidenceTime = ResidenceTime;
        }

        public Object getContacts() {
            return Contacts;
        }

        public void setContacts(Object Contacts) {
            this.Contacts = Contacts;
        }

        public Object getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(Object ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public Object getDrivingLicense() {
            return DrivingLicense;
        }

        public void setDrivingLicense(Object DrivingLicense) {
            this.DrivingLicense = DrivingLicense;
        }

        public Object getAlbum() {
            return Album;
        }

        public void setAlbum(Object Album) {
            this.Album = Album;
        }

        public Object getIDcardIMG() {
            return IDcardIMG;
        }

        public void setIDcardIMG(Object IDcardIMG) {
            this.IDcardIMG = IDcardIMG;
        }

        public Object getRealNameStatus() {
            return RealNameStatus;
        }

        public void setRealNameStatus(Object RealNameStatus) {
            this.RealNameStatus = RealNameStatus;
        }

        public Object getServiceType() {
            return ServiceType;
        }

        public void setServiceType(Object ServiceType) {
            this.ServiceType = ServiceType;
        }

        public Object getIsProfessional() {
            return IsProfessional;
        }

        public void setIsProfessional(Object IsProfessional) {
            this.IsProfessional = IsProfessional;
        }

        public Object getLong() {
            return Long;
        }

        public void setLong(Object Long) {
            this.Long = Long;
        }

        public Object getLati() {
            return Lati;
        }

        public void setLati(Object Lati) {
            this.Lati = Lati;
        }

        public Object getDegrees() {
            return Degrees;
        }

        public void setDegrees(Object Degrees) {
            this.Degrees = Degrees;
        }

        public Object getQRCode() {
            return QRCode;
        }

        public void setQRCode(Object QRCode) {
            this.QRCode = QRCode;
        }

        public Object getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(Object AreaCode) {
            this.AreaCode = AreaCode;
        }

        public Object getAreaName() {
            return AreaName;
        }

        public void setAreaName(Object AreaName) {
            this.AreaName = AreaName;
        }

        public Object getParentCode() {
            return ParentCode;
        }

        public void setParentCode(Object ParentCode) {
            this.ParentCode = ParentCode;
        }

        public Object getProvinceCode() {
            return ProvinceCode;
        }

        public void setProvinceCode(Object ProvinceCode) {
            this.ProvinceCode = ProvinceCode;
        }

        public String getRoleTag() {
            return RoleTag;
        }

        public void setRoleTag(String RoleTag) {
            this.RoleTag = RoleTag;
        }

        public String getStatusTag() {
            return StatusTag;
        }

        public void setStatusTag(String StatusTag) {
            this.StatusTag = StatusTag;
        }

        public String getGenderTag() {
            return GenderTag;
        }

        public void setGenderTag(String GenderTag) {
            this.GenderTag = GenderTag;
        }

        public Object getCode() {
            return Code;
        }

        public void setCode(Object Code) {
            this.Code = Code;
        }

        public Object getToken() {
            return Token;
        }

        public void setToken(Object Token) {
            this.Token = Token;
        }
    }

    /**
     * Static, Serializable and without a serialVersionUID. Every amount is stored exactly as set,
     * and no method here computes one field from another.
     */
    public static class RecordsBean implements Serializable {
        /**
         * Id : 0
         * UserId : 0
         * RoomId : 0
         * Receive : null
         * Food : null
         * Wash : null
         * Clean : null
         * ServiceFee : 0
         * StartDate :
         * Months : 0
         * Date : null
         * Left : null
         * RoomCharge : 0
         * TotalPay : 0
         * ExchangeRate : 0
         * PayWay : 0
         * Status : 0
         * CreateDate :
         */

        private int Id;
        private int UserId;
        private int RoomId;
        private Object Receive;
        private Object Food;
        private Object Wash;
        private Object Clean;
        /**
         * ServiceFee, RoomCharge and TotalPay are independent doubles. For example, setting Months
         * to 3 or RoomCharge to 100.0 leaves TotalPay at whatever was last passed to setTotalPay.
         */
        private double ServiceFee;
        private String StartDate;
        /**
         * Months is an int with no range check. Zero and negative values are accepted and stored.
         */
        private int Months;
        /**
         * Date and Left are Object, so a reader must cast and handle null. Inside RecordsBean, the
         * simple name Date in an expression refers to this field.
         */
        private Object Date;
        private Object Left;
        private double RoomCharge;
        private double TotalPay;
        /**
         * ExchangeRate defaults to 0.0. Any amount multiplied by an unset rate gives 0.0; dividing
         * by it gives Infinity, or NaN when the amount is also 0.0.
         */
        private double ExchangeRate;
        /**
         * PayWay is an int with no allowed set enforced. An unset value reads 0.
         */
        private int PayWay;
        private int Status;
        private String CreateDate;

        /**
         * The accessor order differs from the field order; getDate and setDate come first.
         * Placement has no effect on behaviour or serialization.
         */
        public Object getDate() {
            return Date;
        }

        public void setDate(Object Date) {
            this.Date = Date;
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

        public int getRoomId() {
            return RoomId;
        }

        public void setRoomId(int RoomId) {
            this.RoomId = RoomId;
        }

        public Object getReceive() {
            return Receive;
        }

        public void setReceive(Object Receive) {
            this.Receive = Receive;
        }

        public Object getFood() {
            return Food;
        }

        public void setFood(Object Food) {
            this.Food = Food;
        }

        public Object getWash() {
            return Wash;
        }

        public void setWash(Object Wash) {
            this.Wash = Wash;
        }

        public Object getClean() {
            return Clean;
        }

        public void setClean(Object Clean) {
            this.Clean = Clean;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(double ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        /**
         * StartDate is returned as stored text. No date parsing or validation happens, so an empty
         * string comes back unchanged.
         */
        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public int getMonths() {
            return Months;
        }

        public void setMonths(int Months) {
            this.Months = Months;
        }

        public Object getLeft() {
            return Left;
        }

        public void setLeft(Object Left) {
            this.Left = Left;
        }

        public double getRoomCharge() {
            return RoomCharge;
        }

        public void setRoomCharge(double RoomCharge) {
            this.RoomCharge = RoomCharge;
        }

        public double getTotalPay() {
            return TotalPay;
        }

        public void setTotalPay(double TotalPay) {
            this.TotalPay = TotalPay;
        }

        public double getExchangeRate() {
            return ExchangeRate;
        }

        public void setExchangeRate(double ExchangeRate) {
            this.ExchangeRate = ExchangeRate;
        }

        public int getPayWay() {
            return PayWay;
        }

        public void setPayWay(int PayWay) {
            this.PayWay = PayWay;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            // Overwrites the stored text with the argument, null included. As with every setter in
            // this document, the previous value is simply replaced.
            this.CreateDate = CreateDate;
        }
    }
}
