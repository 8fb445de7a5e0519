/*
 * Plain data holder for one admire entry: the admirer's head image, first name, last name and
 * role, plus the news id, member id and creation time. Every accessor reads or writes its field
 * directly with no checks.
 */
package com.calvitro.jisutong.entity;

public class Admire {
    private String HeadImg;
    private String FirstName;
    private String LastName;
    private int Role;

    private int NewsId;
    private int MemberId;
    private String CreateTime;

    /**
     * Returns the raw int; this class does not map it to a named role.
     */
    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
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

    public int getNewsId() {
        return NewsId;
    }

    public void setNewsId(int NewsId) {
        this.NewsId = NewsId;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    /**
     * The time is stored as a string exactly as set.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
