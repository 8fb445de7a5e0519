package com.calvitro.jisutong.entity;

/**
 * 添加或修改房间的结果: 成功标志和提示 (BaseEntity) 加上保存后的房间 id。
 */
public class RoomAddResult extends BaseEntity {

    /**
     * Stays 0 unless the result sets it.
     */
    private int RoomId;

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int RoomId) {
        this.RoomId = RoomId;
    }
}
