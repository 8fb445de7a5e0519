/*
 * Serializable summary record of a house with plain getters and setters for id, name, image, star,
 * count, price, type, an IsOver flag and boxed Lati and Long values; no field is derived, and
 * unset int fields read as 0.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding or
 * removing fields makes earlier serialized forms unreadable.
 */
public class GoodHouse implements Serializable {

    private int HouseId;
    private String HouseName;
    private String HouseImg;
    private int Star;
    private int Num;
    private int HousePrice;
    /**
     * Lati and Long are boxed Double, so they are null until set, and unboxing a null one into a
     * double throws NullPointerException.
     */
    private Double Lati;
    private Double Long;
    private int HouseType;

    private boolean IsOver;

    /**
     * The field IsOver is exposed through isOver and setOver, so bean-style tools name this
     * property over, not isOver.
     */
    public boolean isOver() {
        return IsOver;
    }

    public void setOver(boolean over) {
        IsOver = over;
    }

    public Double getLati() {
        return Lati;
    }

    public void setLati(Double lati) {
        Lati = lati;
    }

    public Double getLong() {
        return Long;
    }

    public void setLong(Double aLong) {
        Long = aLong;
    }

    public int getHouseId() {
        return HouseId;
    }

    public void setHouseId(int HouseId) {
        this.HouseId = HouseId;
    }

    public String getHouseImg() {
        return HouseImg;
    }

    public void setHouseImg(String HouseImg) {
        this.HouseImg = HouseImg;
    }

    public int getHousePrice() {
        return HousePrice;
    }

    public void setHousePrice(int HousePrice) {
        this.HousePrice = HousePrice;
    }

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String HouseName) {
        this.HouseName = HouseName;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getStar() {
        return Star;
    }

    public void setStar(int Star) {
        this.Star = Star;
    }

    public int getHouseType() {
        return HouseType;
    }

    public void setHouseType(int houseType) {
        HouseType = houseType;
    }
}
