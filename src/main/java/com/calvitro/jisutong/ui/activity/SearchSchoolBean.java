/*
 * Holds one school record as plain mutable properties. Each private field has a matching getter
 * and setter that store and return the value unchanged, with no validation, copying or derived
 * values. Nothing here ties the fields together, so any combination may be set. Fields never set
 * keep Java defaults: null for strings, 0 or 0.0 for numbers, and false for booleans.
 */
package com.calvitro.jisutong.ui.activity;

public class SearchSchoolBean {

    /**
     * The boolean flags are read through isIsRange and isIsRecommend. The doubled "Is" comes from
     * the field names, so callers must use those exact method names.
     */
    private boolean IsRange;
    private double R;

    private String AreaName;

    /**
     * SchoolData and Content are free text, returned exactly as they were stored, with no trimming
     * or parsing.
     */
    private String SchoolData;
    /**
     * AreaCode is an int paired with the String AreaName. The two are set independently, and
     * nothing here keeps them consistent with each other.
     */
    private int AreaCode;
    /**
     * Coordinates are primitive doubles, so a record with no position set reads as 0.0 and 0.0
     * rather than null, and code that places it must handle that case itself. Inside this class
     * the field named Long hides java.lang.Long in expressions, so Long.valueOf written here would
     * refer to the field and fail to compile.
     */
    private double Long;
    private double Lati;
    private String Content;
    private boolean IsRecommend;
    private int Comprehensive;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public boolean isIsRange() {
        return IsRange;
    }

    public void setIsRange(boolean IsRange) {
        this.IsRange = IsRange;
    }

    public double getR() {
        return R;
    }

    public void setR(double R) {
        this.R = R;
    }

    /**
     * Id, SchooleType, Nature, Genre and LodgingsWay are plain ints with no range check, and an
     * unset value reads as 0.
     */
    private int Id;
    private String ImgUrl;
    private String CHNSchoolName;
    private String ENGSchoolName;
    private int SchooleType;
    private String Address;
    private String CreateDate;
    private int Nature;
    private int Genre;
    private int LodgingsWay;
    /**
     * These numeric-looking values, like CreateDate, are kept as text and never parsed here, so
     * any format, including empty text, passes through as given.
     */
    private String SAT;
    private String AP;
    private String YearAvgTuition;
    private String StudentQuantity;
    private String OfficialWebsite;
    private String ContactNumber;
    private String ContactMail;
    /**
     * Imgs is a single String, so several images, if present, arrive in one text value that this
     * class does not split.
     */
    private String Imgs;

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

    public void setLong(double Long) {
        this.Long = Long;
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

    public int getNature() {
        return Nature;
    }

    public void setNature(int Nature) {
        this.Nature = Nature;
    }

    public int getGenre() {
        return Genre;
    }

    public void setGenre(int Genre) {
        this.Genre = Genre;
    }

    public int getLodgingsWay() {
        return LodgingsWay;
    }

    public void setLodgingsWay(int LodgingsWay) {
        this.LodgingsWay = LodgingsWay;
    }

    public int getComprehensive() {
        return Comprehensive;
    }

    public void setComprehensive(int Comprehensive) {
        this.Comprehensive = Comprehensive;
    }

    public String getSAT() {
        return SAT;
    }

    public void setSAT(String SAT) {
        this.SAT = SAT;
    }

    public String getAP() {
        return AP;
    }

    public void setAP(String AP) {
        this.AP = AP;
    }

    public String getYearAvgTuition() {
        return YearAvgTuition;
    }

    public void setYearAvgTuition(String YearAvgTuition) {
        this.YearAvgTuition = YearAvgTuition;
    }

    public String getStudentQuantity() {
        return StudentQuantity;
    }

    public void setStudentQuantity(String StudentQuantity) {
        this.StudentQuantity = StudentQuantity;
    }

    public String getOfficialWebsite() {
        return OfficialWebsite;
    }

    public void setOfficialWebsite(String OfficialWebsite) {
        this.OfficialWebsite = OfficialWebsite;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String ContactNumber) {
        this.ContactNumber = ContactNumber;
    }

    public String getContactMail() {
        return ContactMail;
    }

    public void setContactMail(String ContactMail) {
        this.ContactMail = ContactMail;
    }

    public String getSchoolData() {
        return SchoolData;
    }

    public void setSchoolData(String SchoolData) {
        this.SchoolData = SchoolData;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String Imgs) {
        this.Imgs = Imgs;
    }

    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

}
