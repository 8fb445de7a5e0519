/*
 * Holds a member's account and profile data, which can be passed between Android components as a
 * Parcelable or stored through Java serialization. writeToParcel and the Parcel constructor handle
 * the same fields in one fixed order, so the two must change together. Only some fields travel
 * through the Parcel: Token, GenderTag, ReferenceCode, School, loginName and loginPsd are not
 * written, so an instance rebuilt from a Parcel has them null.
 */
package com.calvitro.jisutong.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserInfo implements Parcelable,Serializable {
  /**
   * Role codes that Role can be compared against: ROLE_STU is 4, ROLE_HOME is 1 and ROLE_PARENT is
   * 2. An unset Role is 0, which equals none of them.
   */
  public  static int ROLE_STU = 4;
  public  static int ROLE_HOME = 1;
  public  static int ROLE_PARENT = 2;

    public String getReferenceCode() {
        return ReferenceCode;
    }

    public void setReferenceCode(String referenceCode) {
        ReferenceCode = referenceCode;
    }


    /**
     * ReferenceCode and Token live only in memory and in Java serialization; they are not part of
     * the Parcel format below.
     */
    private String ReferenceCode;
    private String Token;
    private String GenderTag;
    private String RoleTag;
    private String StatusTag;
    private int Id;
    private String Reference;
    private int Role;
    private String CountryCode;
    private String Mobile;
    private String Email;
    private String Password;
    private String HeadImg;
    /**
     * Balance is a boxed Double so it can be null. writeValue and readValue carry that null
     * through a Parcel, which writeDouble and readDouble could not.
     */
    private Double Balance;
    private String FirstName;
    private String LastName;
    private String Age;
    private String Gender;
    private String IDcardNo;
    private String SchoolId;
    private String ConfigureValue;
    private String SelfEvaluation;
    private int Status;
    private String ManagerId;
    private String CreateTime;
    private String Code;
    /**
     * School is not written to the Parcel, so it is lost when the object crosses one. Java
     * serialization of a UserInfo does include it, which requires School's type to be Serializable
     * whenever the field is non-null.
     */
    private School School;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getGenderTag() {
        return GenderTag;
    }

    public void setGenderTag(String genderTag) {
        GenderTag = genderTag;
    }

    public School getSchool() {
        return School;
    }

    public void setSchool(School school) {
        School = school;
    }


    /**
     * loginName and loginPsd are separate from Mobile, Email and Password and, like Token, are
     * left out of the Parcel.
     */
    private String loginName;
  private String loginPsd;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPsd() {
        return loginPsd;
    }

    public void setLoginPsd(String loginPsd) {
        this.loginPsd = loginPsd;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String Reference) {
        this.Reference = Reference;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int Role) {
        this.Role = Role;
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

    public Double getBalance() {
        return Balance;
    }

    public void setBalance(Double Balance) {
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

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getIDcardNo() {
        return IDcardNo;
    }

    public void setIDcardNo(String IDcardNo) {
        this.IDcardNo = IDcardNo;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String SchoolId) {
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

    public String getManagerId() {
        return ManagerId;
    }

    public void setManagerId(String ManagerId) {
        this.ManagerId = ManagerId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
  /**
   * Returns 0 because no file descriptors are written into the Parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // Each write here has a matching read at the same position in UserInfo(Parcel). Parcel
      // values carry no names, so adding or reordering a field on one side only shifts every later
      // value; for example, an int would be read where a String was written.
      dest.writeInt(this.Id);
      dest.writeString(this.Reference);
      dest.writeInt(this.Role);
      dest.writeString(this.CountryCode);
      dest.writeString(this.Mobile);
      dest.writeString(this.Email);
      dest.writeString(this.Password);
      dest.writeString(this.HeadImg);
      // Balance 可能为 null
      dest.writeValue(this.Balance);
      dest.writeString(this.FirstName);
      dest.writeString(this.LastName);
      dest.writeString(this.Age);
      dest.writeString(this.Gender);
      dest.writeString(this.IDcardNo);
      dest.writeString(this.SchoolId);
      dest.writeString(this.ConfigureValue);
      dest.writeString(this.SelfEvaluation);
      dest.writeInt(this.Status);
      dest.writeString(this.ManagerId);
      dest.writeString(this.CreateTime);
      dest.writeString(this.RoleTag);
      dest.writeString(this.StatusTag);
      dest.writeString(this.Code);
  }

   /**
    * Needed because declaring the Parcel constructor removes the implicit no-argument one; a
    * UserInfo built by hand starts from this.
    */
   public UserInfo(){}

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Fields that are never written,
     * such as Token, stay null.
     */
    protected UserInfo(Parcel in) {
      this.Id = in.readInt();
      this.Reference = in.readString();
      this.Role = in.readInt();
      this.CountryCode = in.readString();
      this.Mobile = in.readString();
      this.Email = in.readString();
      this.Password = in.readString();
      this.HeadImg = in.readString();
      // readValue returns the null or Double that writeValue wrote, and the cast turns it back
      // into the field's type.
      this.Balance = (Double) in.readValue(Double.class.getClassLoader());
      this.FirstName = in.readString();
      this.LastName = in.readString();
      this.Age = in.readString();
      this.Gender = in.readString();
      this.IDcardNo = in.readString();
      this.SchoolId = in.readString();
      this.ConfigureValue = in.readString();
      this.SelfEvaluation = in.readString();
      this.Status = in.readInt();
      this.ManagerId = in.readString();
      this.CreateTime = in.readString();
      this.RoleTag = in.readString();
      this.StatusTag = in.readString();
      this.Code = in.readString();
  }

  /**
   * Android looks up this public static field named CREATOR to rebuild UserInfo objects, so its
   * name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
    @Override
    public UserInfo createFromParcel(Parcel source) {
      return new UserInfo(source);
    }

    @Override
    public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };
}
