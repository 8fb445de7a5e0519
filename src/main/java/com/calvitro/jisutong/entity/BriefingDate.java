/*
 * Wraps the briefing payload under a single Model field in a BaseEntity subclass. The nested Model
 * carries the same three fields, with the same types, as BriefingDetail: one Briefing, one Records
 * and a list of MemberNews.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

public class BriefingDate extends BaseEntity {

    /**
     * The field Model has the same name as its type. In setModel the parameter shadows it, so
     * this.Model is needed to reach the field.
     */
    private Model Model;

    public Model getModel() {
        return Model;
    }

    public void setModel(Model Model) {
        this.Model = Model;
    }

    public static class Model {

        private Briefing Briefing;
        private Records RoomRecords;
        private List<MemberNews> MemberNews;

        public Briefing getBriefing() {
            return Briefing;
        }

        public void setBriefing(Briefing briefing) {
            Briefing = briefing;
        }

        public Records getRoomRecords() {
            return RoomRecords;
        }

        public void setRoomRecords(Records roomRecords) {
            RoomRecords = roomRecords;
        }

        public List<MemberNews> getMemberNews() {
            return MemberNews;
        }

        public void setMemberNews(List<MemberNews> memberNews) {
            MemberNews = memberNews;
        }
    }
}
