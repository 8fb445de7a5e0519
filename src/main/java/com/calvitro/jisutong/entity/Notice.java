/*
 * Serializable bean for one notice, with plain getters and setters. It holds the id, owning
 * member, type, read status, title, content, target id and creation time.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 系统通知。Status 0 为未读; Type 决定点击后打开的页面, TargetId 是相关对象的 id (如房间 id)。
 */
public class Notice implements Serializable {

    private int Id;
    private int MemberId;
    private int Type;
    /**
     * setStatus stores any value as is; only 0 has a stated meaning.
     */
    private int Status;
    private String Title;
    private String Content;
    /**
     * The same number can point at different objects depending on Type, so always read it together
     * with Type.
     */
    private int TargetId;
    /**
     * Kept as text, with no date parsing.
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

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getTargetId() {
        return TargetId;
    }

    public void setTargetId(int TargetId) {
        this.TargetId = TargetId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
