/*
 * Pairs one member's UserInfo with a list of Briefing entries. Both are null until set, and the
 * getters return the stored references rather than copies.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

/**
 * 我的子女信息
 */
public class ViewChild {

    private UserInfo Member;
    private List<Briefing> Briefing;

    public UserInfo getMember() {
        return Member;
    }

    public void setMember(UserInfo member) {
        Member = member;
    }

    public List<Briefing> getBriefing() {
        return Briefing;
    }

    public void setBriefing(List<Briefing> briefing) {
        Briefing = briefing;
    }


}
