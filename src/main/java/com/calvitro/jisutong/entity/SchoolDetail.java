/*
 * Holds one school's detail record as plain fields with a getter and a setter each, and no logic
 * links them. Numeric codes (type, area, nature, genre, lodging, comprehensive) sit beside
 * separate text tag fields, and nothing here keeps a code and its text in step, so each must be
 * set on its own. Being Serializable, an instance can go through Java serialization whole, since
 * every field is a String, int, double or boolean.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 学校详情
 */
public class SchoolDetail implements Serializable{
    /**
     * 中文名称
     */
    private String CHNSchoolName;
    /**
     * 英文名称
     */
    private String ENGSchoolName;
    /**
     * 学校类型
     */
    private int SchooleType;
    /**
     * Display text for the school's categories. These are set apart from the int codes, so
     * changing a code does not change its tag.
     */
    private String TypeTag;
    private String NatureTag;
    private String GenreTag;
    private String LodgingsWayTag;
    /**
     * 区域编码
     */
    private int AreaCode;
    /**
     * Text name of the area, kept apart from AreaCode. An unset AreaCode reads as 0 and an unset
     * AreaName as null.
     */
    private String AreaName;
    /**
     * 经度
     */
    private double Long;
    /**
     * 纬度
     */
    private double Lati;
    /**
     * Free-text fields held exactly as set. CreateDate is a String, so no date parsing or format
     * check happens here.
     */
    private String Content;
    private String Address;
    private String CreateDate;
    /**
     * 公/私立.性质
     */
    private int Nature;
    /**
     * 走读/寄宿 ，种类
     */
    private int Genre;
    /**
     * 住宿方式
     */
    private int LodgingsWay;
    /**
     * 学校综合
     */
    private int Comprehensive;
    /**
     * SAT考试开放
     */
    private String SAT;
    /**
     * AP考试开放
     */
    private String AP;
    /**
     * 年平均学费
     */
    private String YearAvgTuition;
    /**
     * 学生数量
     */
    private String StudentQuantity;
    /**
     * 学校官网地址
     */
    private String OfficialWebsite;
    /**
     * 联系方式
     */
    private String ContactNumber;
    /**
     * 联系邮箱
     */
    private String ContactMail;
    /**
     * SchoolData, Imgs and ImgUrl are plain Strings, and this class does not split, check or
     * combine them.
     */
    private String SchoolData;
    private String Imgs;
    private String ImgUrl;

    /**
     * These four read 0, 0.0, false and false until set, and none of them is checked or derived
     * from other fields.
     */
    private int Id;
    private double R;
    private boolean IsRange;
    private boolean IsRecommend;

    public String getTypeTag() {
        return TypeTag;
    }

    public void setTypeTag(String typeTag) {
        TypeTag = typeTag;
    }

    public String getNatureTag() {
        return NatureTag;
    }

    public void setNatureTag(String natureTag) {
        NatureTag = natureTag;
    }

    public String getGenreTag() {
        return GenreTag;
    }

    public void setGenreTag(String genreTag) {
        GenreTag = genreTag;
    }

    public String getLodgingsWayTag() {
        return LodgingsWayTag;
    }

    public void setLodgingsWayTag(String lodgingsWayTag) {
        LodgingsWayTag = lodgingsWayTag;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    /**
     * The getter isIsRange and the setter setIsRange share the stem IsRange, so both map to one
     * bean property; renaming only one of them splits that property.
     */
    public boolean isIsRange() {
        return IsRange;
    }

    public void setIsRange(boolean range) {
        IsRange = range;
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

    public void setId(int id) {
        Id = id;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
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

    public void setSchooleType(int schooleType) {
        SchooleType = schooleType;
    }

    public int getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(int areaCode) {
        AreaCode = areaCode;
    }

    /**
     * Inside this class the simple name Long in an expression resolves to this double field, not
     * to java.lang.Long, so any use of the wrapper type here has to be written as java.lang.Long.
     */
    public double getLong() {
        return Long;
    }

    /**
     * Stores the longitude paired with Lati without any range check, so a value outside -180 to
     * 180 is kept as given.
     */
    public void setLong(double aLong) {
        Long = aLong;
    }

    public double getLati() {
        return Lati;
    }

    public void setLati(double lati) {
        Lati = lati;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getNature() {
        return Nature;
    }

    public void setNature(int nature) {
        Nature = nature;
    }

    public int getGenre() {
        return Genre;
    }

    public void setGenre(int genre) {
        Genre = genre;
    }

    public int getLodgingsWay() {
        return LodgingsWay;
    }

    public void setLodgingsWay(int lodgingsWay) {
        LodgingsWay = lodgingsWay;
    }

    public int getComprehensive() {
        return Comprehensive;
    }

    public void setComprehensive(int comprehensive) {
        Comprehensive = comprehensive;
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

    public void setYearAvgTuition(String yearAvgTuition) {
        YearAvgTuition = yearAvgTuition;
    }

    public String getStudentQuantity() {
        return StudentQuantity;
    }

    public void setStudentQuantity(String studentQuantity) {
        StudentQuantity = studentQuantity;
    }

    public String getOfficialWebsite() {
        return OfficialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        OfficialWebsite = officialWebsite;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getContactMail() {
        return ContactMail;
    }

    public void setContactMail(String contactMail) {
        ContactMail = contactMail;
    }

    public String getSchoolData() {
        return SchoolData;
    }

    public void setSchoolData(String schoolData) {
        SchoolData = schoolData;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String imgs) {
        Imgs = imgs;
    }

    /**
     * Named like isIsRange: the is prefix is followed by the full field name, so both accessors
     * stay one bean property.
     */
    public boolean isIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(boolean recommend) {
        IsRecommend = recommend;
    }
}
