/*
 * Holds one member post as mutable data: the poster's identity, content, images, counts and flags,
 * several loosely typed Object fields, and a creation time kept both raw and as a display tag.
 * Only getCreateTimeTag does any work: when App.isZh() is false it rewrites the tag's Chinese
 * relative-time suffix into English. Every other accessor stores or returns its field as it is.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

public class MemberNews {

    private boolean Self;
    private boolean SelfAdmire;
    private int Id;
    private int Role;
    private String HeadImg;
    private String FirstName;
    private String LastName;
    /**
     * MemberShip, TaskId, Admire and Comment are typed Object, so they hold whatever was assigned,
     * and callers must check the type and cast before use.
     */
    private Object MemberShip;
    private int Type;
    private int Visit;
    private int MemberId;
    private Object TaskId;
    private String Title;
    private String Content;
    private String Images;
    private Object Admire;
    private Object Comment;
    /**
     * AdmireTotal and CommentTotal are stored counts, not derived from Admire or Comment, so
     * updating one side leaves the other untouched.
     */
    private int AdmireTotal;
    private int CommentTotal;
    private boolean Dispable;
    private String CreateTime;
    private String CreateTimeTag;

    public String getCreateTimeTag() {
        // Returns the tag untouched when App.isZh() is true. Otherwise it tests the suffixes in
        // the order day, hour, minute, month and replaces every occurrence of the first one found
        // with a singular English unit: 3天前 becomes 3 day ago and 2个月前 becomes 2 month ago. A tag
        // with none of these suffixes comes back unchanged. A null tag is returned as null on the
        // Chinese path but throws NullPointerException on the other path.
        return App.isZh()?CreateTimeTag:(CreateTimeTag.contains("天前")?CreateTimeTag.replace("天前", " day ago"):(CreateTimeTag.contains("小时前")?CreateTimeTag.replace("小时前", " hour ago"):(CreateTimeTag.contains("分钟前")?CreateTimeTag.replace("分钟前", " min ago"):(CreateTimeTag.contains("个月前")?CreateTimeTag.replace("个月前", " month ago"):CreateTimeTag))));
    }

    public void setCreateTimeTag(String createTimeTag) {
        CreateTimeTag = createTimeTag;
    }

    public boolean isSelf() {
        return Self;
    }

    public void setSelf(boolean Self) {
        this.Self = Self;
    }

    public boolean isSelfAdmire() {
        return SelfAdmire;
    }

    public void setSelfAdmire(boolean SelfAdmire) {
        this.SelfAdmire = SelfAdmire;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int Role) {
        this.Role = Role;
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

    public Object getMemberShip() {
        return MemberShip;
    }

    public void setMemberShip(Object MemberShip) {
        this.MemberShip = MemberShip;
    }

    public Object getAdmire() {
        return Admire;
    }

    public void setAdmire(Object Admire) {
        this.Admire = Admire;
    }

    public Object getComment() {
        return Comment;
    }

    public void setComment(Object Comment) {
        this.Comment = Comment;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getVisit() {
        return Visit;
    }

    public void setVisit(int Visit) {
        this.Visit = Visit;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int MemberId) {
        this.MemberId = MemberId;
    }

    public Object getTaskId() {
        return TaskId;
    }

    public void setTaskId(Object TaskId) {
        this.TaskId = TaskId;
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

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public int getAdmireTotal() {
        return AdmireTotal;
    }

    public void setAdmireTotal(int AdmireTotal) {
        this.AdmireTotal = AdmireTotal;
    }

    public int getCommentTotal() {
        return CommentTotal;
    }

    public void setCommentTotal(int CommentTotal) {
        this.CommentTotal = CommentTotal;
    }

    public boolean isDispable() {
        return Dispable;
    }

    public void setDispable(boolean Dispable) {
        this.Dispable = Dispable;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
