/*
 * Holds one friend relation between MemberId and TargetId, with the target's details as a UserInfo
 * and a type label in two languages. getTypeTag chooses the label by language; every other
 * accessor stores or returns its field unchanged. This class is not Serializable.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

public class Friend {

    private Object Reward;
    private int MemberId;
    private int TargetId;
    private int Type;
    private String TypeEnTag;
    private int Status;
    private String CreateTime;

    /**
     * TypeTag is declared further down, after its setter. Java allows fields to be declared in any
     * order, so this placement changes nothing.
     */
    private UserInfo TargetMember;
    public String getTypeEnTag() {
        return TypeEnTag;
    }

    public void setTypeEnTag(String typeEnTag) {
        TypeEnTag = typeEnTag;
    }

    public UserInfo getTargetMember() {
        return TargetMember;
    }

    public void setTargetMember(UserInfo targetMember) {
        TargetMember = targetMember;
    }

    public void setTypeTag(String TypeTag) {
        this.TypeTag = TypeTag;
    }

    private String TypeTag;

    public void setReward(Object Reward) {
        this.Reward = Reward;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public void setTargetId(int TargetId) {
        this.TargetId = TargetId;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Returns TypeTag when App.isZh() is true and TypeEnTag otherwise, so a value passed to
     * setTypeTag is read back only when App.isZh() is true. getTypeEnTag returns TypeEnTag
     * whatever App.isZh() returns.
     */
    public String getTypeTag() {
        return App.isZh() ? TypeTag : TypeEnTag;
    }


    public Object getReward() {
        return Reward;
    }

    public int getMemberId() {
        return MemberId;
    }

    public int getTargetId() {
        return TargetId;
    }

    public int getType() {
        return Type;
    }

    public int getStatus() {
        return Status;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
