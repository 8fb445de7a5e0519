/*
 * Holds one friend-relation record as plain mutable data: a member id, an integer type, a reward
 * amount and a nested TargetMemberBean that carries the other member's profile. Nothing is
 * computed, and each getter returns the field as last set. Unset fields keep Java defaults (0,
 * 0.0, false or null), so getTargetMember returns null until setTargetMember is called. Field
 * names start with a capital letter and are used as written, so anything that reads fields by
 * reflection sees those exact names.
 */
package com.calvitro.jisutong.entity;

public class Friends {

    /**
     * A primitive int, so an id that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int MemberId;
    private int Type;
    /**
     * A reference to a separate profile object that stays null until setTargetMember is called, so
     * callers of getTargetMember must handle null.
     */
    private TargetMemberBean TargetMember;
    /**
     * Stored as a double; the setter accepts any value, including negatives or NaN, without
     * checks.
     */
    private double Reward;

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public TargetMemberBean getTargetMember() {
        return TargetMember;
    }

    public void setTargetMember(TargetMemberBean TargetMember) {
        // Stores the given bean reference itself, so later changes made through that reference are
        // also seen through getTargetMember.
        this.TargetMember = TargetMember;
    }

    public double getReward() {
        return Reward;
    }

    public void setReward(double Reward) {
        this.Reward = Reward;
    }

    /**
     * A static nested class, so it can be created without an enclosing Friends instance, for
     * example to build the profile before attaching it with setTargetMember.
     */
    public static class TargetMemberBean {

        /**
         * Id, Role, Reference, ParentId, Status and the other int fields are primitives, so a
         * missing value reads as 0 rather than null.
         */
        private int Id;
        private int Role;
        private int Reference;
        private String CountryCode;
        private String Mobile;
        private String Email;
        private String Password;
        private String HeadImg;
        /**
         * Balance and Deposit are double fields with no range checks, and their setters store any
         * value as given.
         */
        private double Balance;
        private String FirstName;
        private String LastName;
        private int Age;
        /**
         * A boolean, so it holds only two states; its getter uses the is-prefix (isGender) rather
         * than get.
         */
        private boolean Gender;
        private String IDcardNo;
        private int SchoolId;
        private String ConfigureValue;
        private String SelfEvaluation;
        private int ParentId;
        private int Status;
        private int ManagerId;
        /**
         * Kept as a raw String with no parsing or format check, so any date handling happens in
         * the caller.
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
         * Inside this class the simple name Long in an expression resolves to this double field,
         * not to java.lang.Long, so a call such as Long.valueOf here will not compile; write
         * java.lang.Long to reach the wrapper class.
         */
        private double Long;
        /**
         * Lati and Long are primitive doubles, so when never set both read as 0.0 rather than
         * null, unlike the boxed Double pair used in GoodHouse and House.
         */
        private double Lati;
        private int Degrees;
        private String QRCode;
        private int AreaCode;
        private String AreaName;
        private int ParentCode;
        private int ProvinceCode;
        /**
         * RoleTag, StatusTag and GenderTag are strings held beside the numeric Role and Status and
         * the boolean Gender; nothing here keeps each pair consistent, so both halves must be set
         * separately.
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

        /**
         * The parameter is selfEvaluation in lower case while the field is SelfEvaluation, and
         * because Java is case-sensitive the bare assignment writes the field; renaming the
         * parameter to match the field would make this a self-assignment unless this. is added.
         */
        public void setSelfEvaluation(String selfEvaluation) {
            SelfEvaluation = selfEvaluation;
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

        /**
         * Uses the is-prefix boolean convention, so bean introspection names this property
         * drivingLicense.
         */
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
         * Named isIsProfessional because the field already starts with Is; under JavaBeans rules
         * this getter and setIsProfessional define a property called isProfessional, not
         * professional.
         */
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

        /**
         * Assigns without this. because the parameter token differs from the field Token only by
         * case; keep the names distinct or add this. when editing.
         */
        public void setToken(String token) {
            Token = token;
        }
    }
}
