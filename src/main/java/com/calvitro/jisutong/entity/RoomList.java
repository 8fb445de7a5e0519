/*
 * Plain bean pairing a house id with its Room entities, with plain getters and setters. Check
 * HouseId for -1 before using it.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

/**
 * 房东的房屋 id 和它的房间 (/house/GetRoomsByHouseUserId)。没有房屋时 HouseId 为 -1;
 * Room 可能为 null。
 */
public class RoomList {

    private int HouseId;
    private List<com.calvitro.jisutong.entity.Room> Room;

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int HouseId) {
        this.HouseId = HouseId;
    }

    public List<com.calvitro.jisutong.entity.Room> getRoom() {
        return Room;
    }

    public void setRoom(List<com.calvitro.jisutong.entity.Room> Room) {
        this.Room = Room;
    }
}
