/*
 * Holds one school's full profile as a Serializable bean with no logic. It covers names in both
 * languages, codes, coordinates, integer category fields, test and tuition data kept as Strings,
 * contact details, images and two boolean flags. Every getter returns its field unchanged and
 * every setter overwrites it, so any localization, parsing or validation happens in the code that
 * uses the object.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

public class School1 implements Serializable {

    private int Id;
    private String ImgUrl;
    private String CHNSchoolName;
    private String ENGSchoolName;
    private int SchooleType;
    private int AreaCode;
    /**
     * The field name Long obscures java.lang.Long in this class. An expression such as
     * Long.valueOf(x) inside it resolves to this double field and does not compile, so the wrapper
     * type has to be written fully qualified.
     */
    private double Long;
    private double Lati;
    private String Content;
    private String Address;
    private String CreateDate;
    /**
     * Nature, Genre, LodgingsWay and Comprehensive are plain ints with no range check here, and
     * they default to 0 when never set.
     */
    private int Nature;
    private int Genre;
    private int LodgingsWay;
    private int Comprehensive;
    /**
     * The field R and the setter's parameter r differ only by case; setR relies on that to assign
     * without this.
     */
    private double R;
    private String SAT;
    private String AP;
    /**
     * YearAvgTuition and StudentQuantity are Strings, as are SAT and AP above, so sorting or
     * comparing them uses text order, where "900" sorts after "1200".
     */
    private String YearAvgTuition;
    private String StudentQuantity;
    private String OfficialWebsite;
    private String ContactNumber;
    private String ContactMail;
    private String SchoolData;
    private String Imgs;
    private boolean IsRecommend;
    /**
     * Boolean fields default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean isRange;
    private String AreaName;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    /**
     * Named isIsRange, so JavaBeans introspection reports a property called isRange rather than
     * range.
     */
    public boolean isIsRange() {
        return isRange;
    }

    public void setIsRange(boolean isRange) {
        this.isRange = isRange;
    }


    public double getR() {
        return R;
    }

    public void setR(double r) {
        R = r;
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

    /**
     * The parameter named Long hides the field, so this.Long is required. A bare Long = Long would
     * assign the parameter to itself and leave the field unchanged.
     */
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

    /**
     * Named isIsRecommend, which introspection reads as a property called isRecommend.
     */
    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean IsRecommend) {
        this.IsRecommend = IsRecommend;
    }
}
