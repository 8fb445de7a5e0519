/*
 * Holds one comment as a plain data object: the ids of the item and member it belongs to, its text
 * and images, and its author as a UserInfo. The three members that relate it to another comment
 * and to that comment's author are typed Object, so their content is untyped here.
 */
package com.calvitro.jisutong.entity;

public class Comment {

    private int Id;
    private int NewsId;
    private int MemberId;
    /**
     * CommentId and CommentMemberId are Object rather than int, so unlike NewsId and MemberId they
     * can stay null. Callers must check for null and the runtime type before using them.
     */
    private Object CommentId;
    private Object CommentMemberId;
    private String Content;
    private String Images;
    private String CreateTime;
    private UserInfo Member;
    /**
     * CommentMember is Object while Member is UserInfo, so the two cannot be handled the same way
     * without a cast.
     */
    private Object CommentMember;

    public Object getCommentMember() {
        return CommentMember;
    }

    public void setCommentMember(Object CommentMember) {
        this.CommentMember = CommentMember;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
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

    public Object getCommentId() {
        return CommentId;
    }

    public void setCommentId(Object CommentId) {
        this.CommentId = CommentId;
    }

    public Object getCommentMemberId() {
        return CommentMemberId;
    }

    public void setCommentMemberId(Object CommentMemberId) {
        this.CommentMemberId = CommentMemberId;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public UserInfo getMember() {
        return Member;
    }

    public void setMember(UserInfo member) {
        Member = member;
    }

}
