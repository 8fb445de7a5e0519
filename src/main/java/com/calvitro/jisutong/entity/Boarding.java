/*
 * Holds one boarding record as a tree of plain serializable objects: a member profile, a single
 * room record, a list of briefings that each carry their own nested member copy, and a list of
 * priced services. Every class stores and returns values only through get/set pairs; nothing here
 * computes, validates or links one field to another, so totals, status tags and ids come back
 * exactly as they were set. Callers build the tree by calling setters in any order and read it
 * back through getters. Because each nested class implements Serializable, the whole graph can go
 * through Java object serialization as long as the stored lists are serializable too.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor its nested classes declare a serialVersionUID, so the JVM derives one
 * from each class's structure. Adding, removing or changing a field or method alters that value,
 * and a stream written before the change then fails to read back with InvalidClassException.
 */
public class Boarding implements Serializable {

    /**
     * Object-typed fields start null and change only through their setters, so getMember and
     * getRoomRecords return null until something sets them.
     */
    private MemberBean Member;
    /**
     * A single RoomRecordsBean rather than a list, so a Boarding carries at most one room record;
     * calling setRoomRecords again replaces the earlier reference.
     */
    private RoomRecordsBean RoomRecords;
    /**
     * Both lists start null, not empty, so code that loops over getBriefing() or getService() on a
     * fresh Boarding throws NullPointerException unless it checks first. List is only an
     * interface, so serializing a Boarding also needs the list object stored here to be
     * serializable, as ArrayList is.
     */
    private List<BriefingBean> Briefing;
    private List<ServiceBean> Service;

    public MemberBean getMember() {
        return Member;
    }

    public void setMember(MemberBean Member) {
        this.Member = Member;
    }

    public RoomRecordsBean getRoomRecords() {
        return RoomRecords;
    }

    public void setRoomRecords(RoomRecordsBean RoomRecords) {
        this.RoomRecords = RoomRecords;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing through the result changes
     * this Boarding's contents.
     */
    public List<BriefingBean> getBriefing() {
        return Briefing;
    }

    /**
     * Keeps the caller's reference with no copy, so later changes the caller makes to that list
     * show up here too; passing null returns the field to its unset state.
     */
    public void setBriefing(List<BriefingBean> Briefing) {
        this.Briefing = Briefing;
    }

    public List<ServiceBean> getService() {
        return Service;
    }

    /**
     * Same sharing rule as setBriefing: the list reference is stored as given and later edits
     * through it are visible here.
     */
    public void setService(List<ServiceBean> Service) {
        this.Service = Service;
    }

    /**
     * Member profile kept as flat fields, each reachable only through its getter and setter.
     * Primitive fields default to 0, 0.0 or false, so an Id of 0 or a Balance of 0.0 cannot be
     * told apart from a value that was never set, while String fields default to null. Tag strings
     * such as RoleTag, StatusTag and GenderTag sit beside the coded fields Role, Status and
     * Gender, and nothing keeps a pair in step.
     */
    public static class MemberBean implements Serializable {
        private int Id;
        private int Role;
        private int Reference;
        private int ParentId;
        private String CountryCode;
        private String Code;
        private String Mobile;
        private String Email;
        private String Password;
        private String HeadImg;
        /**
         * Balance and Deposit are independent doubles; neither setter reads or adjusts the other,
         * and negative values are stored as given.
         */
        private double Balance;
        private String FirstName;
        private String LastName;
        private int Age;
        private boolean Gender;
        private String IDcardNo;
        private int SchoolId;
        private String ConfigureValue;
        private String SelfEvaluation;
        private int Status;
        private int ManagerId;
        /**
         * Kept as raw text with no parsing or format check, so whatever string is set comes back
         * unchanged.
         */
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
         * A field named Long obscures the type java.lang.Long in expression contexts inside this
         * class: a call written here as Long.valueOf(x) or Long.MAX_VALUE resolves to this double
         * field and fails to compile, so such code must spell out java.lang.Long.
         */
        private double Long;
        private double Lati;
        private int Degrees;
        private String RoleTag;
        private String StatusTag;
        private String GenderTag;
        private String Token;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            // The this. qualifier is required because the parameter has the field's exact name;
            // without it the line would assign the parameter to itself and the field would stay 0.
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
         * With a boolean field the accessor uses the is prefix, so JavaBeans introspection exposes
         * this as a property named gender; a tool that binds by property name must use gender, not
         * isGender.
         */
        public boolean isGender() {
            return Gender;
        }

        public void setGender(boolean Gender) {
            this.Gender = Gender;
        }

        /**
         * JavaBeans decapitalization leaves a name alone when its first two letters are both upper
         * case, so this pair yields the property IDcardNo, while getId yields id and getFirstName
         * yields firstName.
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
         * The doubled prefix follows from the field name IsProfessional; introspection reads
         * isIsProfessional as the boolean property isProfessional, so that is the name a
         * property-based tool expects, not professional.
         */
        public boolean isIsProfessional() {
            return IsProfessional;
        }

        public void setIsProfessional(boolean IsProfessional) {
            this.IsProfessional = IsProfessional;
        }

        /**
         * Introspection turns getLong and setLong into a property named long, the same spelling as
         * the primitive keyword; lookup by property name through reflection still works, but that
         * name cannot be written as a Java identifier.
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

        public void setCode(String code) {
            // The unqualified assignment works only because the parameter is lower-case code and
            // Java is case-sensitive, so Code names the field. Renaming the parameter to Code
            // would turn this into a self-assignment that leaves the field null.
            Code = code;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            // Same case-difference pattern as setCode: the lower-case parameter lets the bare
            // Token refer to the field.
            Token = token;
        }
    }

    /**
     * One room record: several charge amounts, a start date with month counts, a rate and payment
     * fields. No method adds Receive, Food, Wash, Clean, ServiceFee and RoomCharge into TotalPay
     * or applies ExchangeRate, so TotalPay holds whatever was set and can differ from the sum of
     * the parts; code that needs a consistent total must compute it and call setTotalPay itself.
     */
    public static class RoomRecordsBean implements Serializable {

        private int Id;
        /**
         * UserId and RoomId are plain ints with no object behind them, and nothing compares UserId
         * with the id of the enclosing Boarding's Member.
         */
        private int UserId;
        private int RoomId;
        private double Receive;
        private double Food;
        private double Wash;
        private double Clean;
        private double ServiceFee;
        /**
         * Dates here are plain Strings with no parsing, so comparing two of them as text orders
         * them correctly only if every value uses the same fixed-width, most-significant-first
         * layout; as text, "9" sorts after "10".
         */
        private String StartDate;
        /**
         * Months and Left are independent ints; setting Months does not update Left or the
         * reverse, and no range is checked, so negative values are stored as given.
         */
        private int Months;
        private int Left;
        private double RoomCharge;
        private double TotalPay;
        private double ExchangeRate;
        private int PayWay;
        private int Status;
        private String CreateDate;
        /**
         * A field named Date obscures any type called Date in expression contexts within this
         * class, so a static call such as Date.from(...) written here would resolve to this String
         * and not compile; type positions, such as a variable declaration, still see the type.
         */
        private String Date;

        public String getDate() {
            return Date;
        }

        /**
         * The lower-case parameter is what lets the unqualified Date on the next line refer to the
         * field.
         */
        public void setDate(String date) {
            Date = date;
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

        public double getReceive() {
            return Receive;
        }

        public void setReceive(double Receive) {
            this.Receive = Receive;
        }

        public double getFood() {
            return Food;
        }

        public void setFood(double Food) {
            this.Food = Food;
        }

        public double getWash() {
            return Wash;
        }

        public void setWash(double Wash) {
            this.Wash = Wash;
        }

        public double getClean() {
            return Clean;
        }

        public void setClean(double Clean) {
            this.Clean = Clean;
        }

        public double getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(double ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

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

        public int getLeft() {
            return Left;
        }

        public void setLeft(int Left) {
            this.Left = Left;
        }

        public double getRoomCharge() {
            return RoomCharge;
        }

        public void setRoomCharge(double RoomCharge) {
            this.RoomCharge = RoomCharge;
        }

        /**
         * Returns the stored value only; a record with Food set to 40.0 and RoomCharge to 300.0
         * but TotalPay never set still returns 0.0 here.
         */
        public double getTotalPay() {
            return TotalPay;
        }

        public void setTotalPay(double TotalPay) {
            this.TotalPay = TotalPay;
        }

        /**
         * Defaults to 0.0 when never set, so a caller that multiplies an amount by it gets 0.0
         * rather than the unconverted amount: 100.0 * 0.0 = 0.0.
         */
        public double getExchangeRate() {
            return ExchangeRate;
        }

        public void setExchangeRate(double ExchangeRate) {
            this.ExchangeRate = ExchangeRate;
        }

        public int getPayWay() {
            return PayWay;
        }

        /**
         * Any int is stored; no set of allowed values is checked here.
         */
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
            this.CreateDate = CreateDate;
        }
    }

    /**
     * One report entry for a member, identified by Year and Month and carrying ids, free-text
     * fields, image data as a String, a status and its own copy of a member profile. As in the
     * other beans, each coded value and its tag are set separately, and nothing derives one from
     * the other.
     */
    public static class BriefingBean implements Serializable {

        private int Id;
        /**
         * Nothing keeps MemberId equal to getMember().getId(); a briefing can hold a MemberId with
         * a null Member, or a Member whose Id differs.
         */
        private int MemberId;
        private int LandlordId;
        private int ManagerId;
        private String Friends;
        private String Evaluate;
        /**
         * HealthDegree and HealthDegreeTag are set separately; changing the number leaves the tag
         * text as it was.
         */
        private int HealthDegree;
        private String HealthDegreeTag;
        private String EatOnTime;
        private String Images;
        /**
         * Two separate text fields; setting one never fills or clears the other, so either can be
         * null while the other holds text.
         */
        private String ENSketch;
        private String CNSketch;
        private String Record;
        /**
         * Year and Month are plain ints with no range check, so Month 0 or 13 is stored as given.
         * Ordering briefings by period means comparing Year first and then Month: Year 2, Month 1
         * comes after Year 1, Month 12.
         */
        private int Year;
        private int Month;
        private int Status;
        private String VerifiesTime;
        private String CreateTime;
        /**
         * Typed as MemberBeanX, not Boarding.MemberBean, so the profile from the enclosing
         * Boarding's getMember() cannot be assigned here; each field has to be copied across
         * through the accessors.
         */
        private MemberBeanX Member;
        /**
         * A briefing whose flag was never set returns false from isIsRead, and introspection names
         * this property isRead.
         */
        private boolean IsRead;

        public MemberBeanX getMember() {
            return Member;
        }

        /**
         * Stores the reference with no copy, so later edits to that MemberBeanX object are visible
         * through this briefing; the lower-case parameter lets the bare Member refer to the field.
         */
        public void setMember(MemberBeanX member) {
            Member = member;
        }

        public boolean isIsRead() {
            return IsRead;
        }

        public void setIsRead(boolean isRead) {
            IsRead = isRead;
        }

        public String getHealthDegreeTag() {
            return HealthDegreeTag;
        }

        public void setHealthDegreeTag(String healthDegreeTag) {
            HealthDegreeTag = healthDegreeTag;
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
         * Has the same fields, in the same order, with the same accessors as Boarding.MemberBean,
         * yet is a separate class sharing no supertype with it beyond Object and Serializable, so
         * the two are not interchangeable. A change to one profile shape has to be repeated in the
         * other by hand to keep them aligned, and each class gets its own serialization identity.
         */
        public static class MemberBeanX implements Serializable {

            private int Id;
            private int Role;
            private int Reference;
            private int ParentId;
            private String CountryCode;
            private String Code;
            private String Mobile;
            private String Email;
            private String Password;
            private String HeadImg;
            private double Balance;
            private String FirstName;
            private String LastName;
            private int Age;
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
             * The same obscuring of java.lang.Long described for MemberBean applies inside this
             * class.
             */
            private double Long;
            private double Lati;
            private int Degrees;
            private String RoleTag;
            private String StatusTag;
            private String GenderTag;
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

            public boolean isIsProfessional() {
                return IsProfessional;
            }

            public void setIsProfessional(boolean IsProfessional) {
                this.IsProfessional = IsProfessional;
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

            public int getDegrees() {
                return Degrees;
            }

            public void setDegrees(int Degrees) {
                this.Degrees = Degrees;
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

            public void setCode(String code) {
                Code = code;
            }

            public String getToken() {
                return Token;
            }

            public void setToken(String token) {
                Token = token;
            }
        }
    }

    /**
     * A single priced service entry as held in Boarding's Service list. Price is a raw double with
     * no currency or rounding applied here, and Status and StatusTag are stored independently.
     */
    public static class ServiceBean implements Serializable {

        private int Id;
        private String Title;
        private double Price;
        private int Status;
        private String StatusTag;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getStatus() {
            return Status;
        }

        /**
         * Any int is accepted, including negatives; StatusTag is not recomputed when this changes.
         */
        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusTag() {
            return StatusTag;
        }

        public void setStatusTag(String StatusTag) {
            this.StatusTag = StatusTag;
        }
    }
}
