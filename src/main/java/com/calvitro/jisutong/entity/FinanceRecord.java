/*
 * Serializable bean for one finance entry, with plain getters and setters. It holds the record and
 * member ids, the amount, remarks and creation time, each stored exactly as set.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 财务明细的一条记录。Quota 是带符号的金额文本 (例如 "-20.00"), 列表按它的正负显示收入或支出。
 */
public class FinanceRecord implements Serializable {

    private int Id;
    private int MemberId;
    /**
     * Stored as text, so a caller must parse it before comparing or adding amounts, and a null
     * value has no sign.
     */
    private String Quota;
    private String Remarks;
    /**
     * Kept as the received text, with no date parsing.
     */
    private String CreateTime;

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

    public String getQuota() {
        return Quota;
    }

    public void setQuota(String Quota) {
        this.Quota = Quota;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
