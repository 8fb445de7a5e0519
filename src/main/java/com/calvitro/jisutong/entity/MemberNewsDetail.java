package com.calvitro.jisutong.entity;

import java.util.List;

/**
 * One friend-zone post with its comments, as GetMemberNewsDetail returns it (shaped like
 * BriefingDetail: each part under its own key).
 */
public class MemberNewsDetail {

    private MemberNews MemberNews;
    private List<Comment> Comment;

    public MemberNews getMemberNews() {
        return MemberNews;
    }

    public void setMemberNews(MemberNews memberNews) {
        MemberNews = memberNews;
    }

    public List<Comment> getComment() {
        return Comment;
    }

    public void setComment(List<Comment> comment) {
        Comment = comment;
    }
}
