/*
 * Serializable bean for one house review, with plain getters and setters. It holds ids for the
 * review, the reviewer and the house, the review text, four integer ratings, a creation date, and
 * the reviewer's name and image path. The setters do no range checks, so keeping ratings within 1
 * to 5 is up to the code that fills them.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 房屋评价: 四项 1-5 星评分和评语。getHouseCommentByHouseId 读取它, postAddHouseComment 把它作为
 * JSON 提交, 所以字段名就是服务器的键名。UserName 和 ImgUrl (评价人头像路径) 只在读取时由服务器填写。
 */
public class HouseComment implements Serializable {

    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int Id;
    private int UserId;
    private int HouseId;
    private String Comment;
    /**
     * The four ratings, Friendly, Location, LiftQuality and Health, each hold a star count as
     * given. A rating left unset reads as 0, which lies outside the 1-5 range.
     */
    private int Friendly;
    private int Location;
    private int LiftQuality;
    private int Health;
    /**
     * Kept as text, with no date parsing.
     */
    private String CreateDate;
    private String UserName;
    private String ImgUrl;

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

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int HouseId) {
        this.HouseId = HouseId;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public int getFriendly() {
        return Friendly;
    }

    public void setFriendly(int Friendly) {
        this.Friendly = Friendly;
    }

    public int getLocation() {
        return Location;
    }

    public void setLocation(int Location) {
        this.Location = Location;
    }

    public int getLiftQuality() {
        return LiftQuality;
    }

    public void setLiftQuality(int LiftQuality) {
        this.LiftQuality = LiftQuality;
    }

    public int getHealth() {
        return Health;
    }

    public void setHealth(int Health) {
        this.Health = Health;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
