/*
 * Groups one Briefing, its Records and a list of MemberNews in a plain holder with the same shape
 * as BriefingDate.Model, but without a BaseEntity parent.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

public class BriefingDetail {

    private Briefing Briefing;
    private Records RoomRecords;
    /**
     * Null until set. getMemberNews hands back the stored list object itself, so changes made to
     * it are seen through this holder.
     */
    private List<MemberNews> MemberNews;

    public List<MemberNews> getMemberNews() {
        return MemberNews;
    }

    public void setMemberNews(List<MemberNews> memberNews) {
        MemberNews = memberNews;
    }

    public Briefing getBriefing() {
        return Briefing;
    }

    public void setBriefing(Briefing Briefing) {
        this.Briefing = Briefing;
    }

    public Records getRoomRecords() {
        return RoomRecords;
    }

    public void setRoomRecords(Records RoomRecords) {
        this.RoomRecords = RoomRecords;
    }
}
