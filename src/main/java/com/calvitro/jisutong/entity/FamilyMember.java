/*
 * Holds one family member as a Serializable plain data object: ids, name, head image, age, role
 * and degrees. Each field has a getter and a setter that store and return values exactly as given,
 * with no checks.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

public class FamilyMember implements Serializable {

    private int Id;
    /**
     * HouseId is a plain int and is not tied to any loaded object. Like Id, Age, Role and Degrees,
     * it reads 0 when never set, so a missing value and a real 0 look the same.
     */
    private int HouseId;
    private String Name;
    private String HeadImg;
    private int Age;
    private int Role;
    private int Degrees;
    private String CreateTime;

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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int Role) {
        this.Role = Role;
    }

    public int getDegrees() {
        return Degrees;
    }

    public void setDegrees(int Degrees) {
        this.Degrees = Degrees;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
