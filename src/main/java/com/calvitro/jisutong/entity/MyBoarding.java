/*
 * Plain bean holding a boarding detail's parts, each under its own key: one member, one room
 * record, and lists of briefings and services. Each part reuses a type nested in Boarding.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

/**
 * 我的寄宿详情 (POST /Nursing/GetCharacteristicService), 和 Boarding 的形状相同: 会员、入住记录、
 * 简报列表和服务列表, 使用 Boarding 的内部类型。
 */
public class MyBoarding {

    private Boarding.MemberBean Member;
    private Boarding.RoomRecordsBean RoomRecords;
    /**
     * Both lists stay null until set, so callers check before iterating.
     */
    private List<Boarding.BriefingBean> Briefing;
    private List<Boarding.ServiceBean> Service;

    public Boarding.MemberBean getMember() {
        return Member;
    }

    public void setMember(Boarding.MemberBean Member) {
        this.Member = Member;
    }

    public Boarding.RoomRecordsBean getRoomRecords() {
        return RoomRecords;
    }

    public void setRoomRecords(Boarding.RoomRecordsBean RoomRecords) {
        this.RoomRecords = RoomRecords;
    }

    public List<Boarding.BriefingBean> getBriefing() {
        return Briefing;
    }

    public void setBriefing(List<Boarding.BriefingBean> Briefing) {
        this.Briefing = Briefing;
    }

    public List<Boarding.ServiceBean> getService() {
        return Service;
    }

    public void setService(List<Boarding.ServiceBean> Service) {
        this.Service = Service;
    }
}
