/*
 * Holds one record as a plain data holder: five house and room values plus a nested HouseUserBean
 * that carries a long, flat list of person and account values. Nothing here computes or checks
 * anything. Every getter returns its field as stored, and every setter overwrites it with no
 * validation. Both classes implement Serializable, so an instance can be written out whole, with
 * the nested object included, through standard Java serialization, or handed to any API that
 * requires Serializable.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * Neither this class nor the nested one declares serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that id, and instances serialized
 * before the change then fail to deserialize with InvalidClassException.
 */
public class BordingRecoder implements Serializable {

    /**
     * Kept as a String exactly as set; this class neither loads nor parses it.
     */
    private String HouseImg;
    /**
     * Null until set, and getHouseUser returns it as is, so callers that read values through it
     * must check for null first.
     */
    private HouseUserBean HouseUser;
    /**
     * HouseId, RoomId and RoomRecordId default to 0 when never set, so a missing id and a real 0
     * look the same to this class.
     */
    private int HouseId;
    private int RoomId;
    private String HouseName;
    private int RoomRecordId;

    /**
     * Bean introspection takes the property name from the getter, so this pair is exposed as
     * houseId while the field is spelled HouseId. Code that maps by field name and code that maps
     * by property name therefore see different keys.
     */
    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int HouseId) {
        this.HouseId = HouseId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int RoomId) {
        this.RoomId = RoomId;
    }

    public int getRoomRecordId() {
        return RoomRecordId;
    }

    public void setRoomRecordId(int RoomRecordId) {
        this.RoomRecordId = RoomRecordId;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public HouseUserBean getHouseUser() {
        return HouseUser;
    }

    public void setHouseUser(HouseUserBean HouseUser) {
        this.HouseUser = HouseUser;
    }

    public String getHouseImg() {
        return HouseImg;
    }

    public void setHouseImg(String HouseImg) {
        this.HouseImg = HouseImg;
    }

    /**
     * This class must itself implement Serializable: the outer class holds an instance of it in
     * HouseUser, and serializing an outer object whose HouseUser is non-null would otherwise throw
     * NotSerializableException. Being static, it keeps no reference to an enclosing BordingRecoder
     * and can be created on its own.
     */
    public static class HouseUserBean implements Serializable {

        /**
         * No field is transient, so every value below is part of the serialized form. Until set,
         * each int, double and boolean field reads as 0, 0.0 or false, and each String as null.
         */
        private int Id;
        private int Role;
        private int Reference;
        private int ParentId;
        private String CountryCode;
        private String Mobile;
        private String Email;
        private String Password;
        private String HeadImg;
        private double Balance;
        private String FirstName;
        private String LastName;
        private int Age;
        /**
         * Stored as a plain boolean. GenderTag further down is a separate String that is never
         * derived from this flag, so the two can disagree if they are set independently.
         */
        private boolean Gender;
        private String IDcardNo;
        private int SchoolId;
        private String ConfigureValue;
        private String SelfEvaluation;
        private int Status;
        private int ManagerId;
        private String CreateTime;
        private String ReferenceCode;
        private double Deposit;
        private String Agreement;
        private int ResidenceTime;
        private String Contacts;
        private String ContactNumber;
        private boolean DrivingLicense;
        private String Album;
        private String IDcardIMG;
        private int RealNameStatus;
        private int ServiceType;
        private boolean IsProfessional;
        /**
         * A field named Long obscures java.lang.Long inside this class. In an expression,
         * Long.valueOf(...) or Long.MAX_VALUE resolves to this double field and fails to compile,
         * so write java.lang.Long in full here.
         */
        private double Long;
        private double Lati;
        private int Degrees;
        private String QRCode;
        private int AreaCode;
        private String AreaName;
        private int ParentCode;
        private int ProvinceCode;
        /**
         * RoleTag, StatusTag and GenderTag are set independently of Role, Status and Gender, and
         * nothing here keeps them consistent.
         */
        private String RoleTag;
        private String StatusTag;
        private String GenderTag;
        private String Code;
        private String Token;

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

        public int getReference() {
            return Reference;
        }

        public void setReference(int Reference) {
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

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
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

        /**
         * A boolean getter with the is prefix gives the bean property gender.
         */
        public boolean isGender() {
            return Gender;
        }

        public void setGender(boolean Gender) {
            this.Gender = Gender;
        }

        /**
         * Because the name starts with two capital letters, bean introspection keeps it unchanged.
         * This property is IDcardNo, unlike getId, which gives id.
         */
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

        public String getConfigureValue() {
            return ConfigureValue;
        }

        public void setConfigureValue(String ConfigureValue) {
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

        public int getManagerId() {
            return ManagerId;
        }

        public void setManagerId(int ManagerId) {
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

        public double getDeposit() {
            return Deposit;
        }

        public void setDeposit(double Deposit) {
            this.Deposit = Deposit;
        }

        public String getAgreement() {
            return Agreement;
        }

        public void setAgreement(String Agreement) {
            this.Agreement = Agreement;
        }

        public int getResidenceTime() {
            return ResidenceTime;
        }

        public void setResidenceTime(int ResidenceTime) {
            this.ResidenceTime = ResidenceTime;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getContactNumber() {
            return ContactNumber;
        }

        public void setContactNumber(String ContactNumber) {
            this.ContactNumber = ContactNumber;
        }

        public boolean isDrivingLicense() {
            return DrivingLicense;
        }

        public void setDrivingLicense(boolean DrivingLicense) {
            this.DrivingLicense = DrivingLicense;
        }

        public String getAlbum() {
            return Album;
        }

        public void setAlbum(String Album) {
            this.Album = Album;
        }

        public String getIDcardIMG() {
            return IDcardIMG;
        }

        public void setIDcardIMG(String IDcardIMG) {
            this.IDcardIMG = IDcardIMG;
        }

        public int getRealNameStatus() {
            return RealNameStatus;
        }

        public void setRealNameStatus(int RealNameStatus) {
            this.RealNameStatus = RealNameStatus;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }

        /**
         * The is prefix combined with a field already named IsProfessional yields a bean property
         * called isProfessional, not professional.
         */
        public boolean isIsProfessional() {
            return IsProfessional;
        }

        public void setIsProfessional(boolean IsProfessional) {
            this.IsProfessional = IsProfessional;
        }

        /**
         * Introspection turns getLong into a property named long. That is a Java keyword, so no
         * field or variable elsewhere can mirror that exact name.
         */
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

        public int getDegrees() {
            return Degrees;
        }

        public void setDegrees(int Degrees) {
            this.Degrees = Degrees;
        }

        /**
         * QRCode starts with two capital letters, so its bean property keeps the name QRCode
         * unchanged.
         */
        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public int getAreaCode() {
            return AreaCode;
        }

        public void setAreaCode(int AreaCode) {
            this.AreaCode = AreaCode;
        }

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getParentCode() {
            return ParentCode;
        }

        public void setParentCode(int ParentCode) {
            this.ParentCode = ParentCode;
        }

        public int getProvinceCode() {
            return ProvinceCode;
        }

        public void setProvinceCode(int ProvinceCode) {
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

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
