/*
 * Holds one record's fields as a Serializable bean with no logic: ids, per-service integer fields,
 * fees and totals, dates kept as Strings, and a boxed exchange rate. Values come in through
 * setters and go out unchanged through getters.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

public class Records implements Serializable {

    /**
     * Primitive int fields default to 0 when never set, so a zero read back cannot be told apart
     * from a missing value.
     */
    private int Id;
    private int UserId;
    private int RoomId;
    private int Receive;
    private int Food;
    private int Wash;
    private int Clean;
    /**
     * float keeps about seven significant decimal digits, so fee and total amounts are
     * approximate. For example, 0.1f is stored as 0.100000001..., and above 16,777,216 not every
     * whole number fits, so 16,777,217f becomes 16,777,216.
     */
    private float ServiceFee;
    /**
     * StartDate, CreateDate and Date are raw Strings with no parsing or format check in this
     * class.
     */
    private String StartDate;
    private int Months;
    private int RoomCharge;
    private float TotalPay;
    private int PayWay;
    private int Status;
    private String CreateDate;
    /**
     * Boxed Double, unlike the primitive fields, so it is null when unset. Unboxing a null, as in
     * double r = getExchangeRate(), throws NullPointerException.
     */
    private Double ExchangeRate;
    private String Date;

    public Double getExchangeRate() {
        return ExchangeRate;
    }

    public void setExchangeRate(Double exchangeRate) {
        ExchangeRate = exchangeRate;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int RoomId) {
        this.RoomId = RoomId;
    }

    public int getReceive() {
        return Receive;
    }

    public void setReceive(int Receive) {
        this.Receive = Receive;
    }

    public int getFood() {
        return Food;
    }

    public void setFood(int Food) {
        this.Food = Food;
    }

    public int getWash() {
        return Wash;
    }

    public void setWash(int Wash) {
        this.Wash = Wash;
    }

    public int getClean() {
        return Clean;
    }

    public void setClean(int Clean) {
        this.Clean = Clean;
    }

    public float getServiceFee() {
        return ServiceFee;
    }

    public void setServiceFee(float ServiceFee) {
        this.ServiceFee = ServiceFee;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public int getMonths() {
        return Months;
    }

    public void setMonths(int Months) {
        this.Months = Months;
    }

    public int getRoomCharge() {
        return RoomCharge;
    }

    public void setRoomCharge(int RoomCharge) {
        this.RoomCharge = RoomCharge;
    }

    public float getTotalPay() {
        return TotalPay;
    }

    public void setTotalPay(float TotalPay) {
        this.TotalPay = TotalPay;
    }

    public int getPayWay() {
        return PayWay;
    }

    public void setPayWay(int PayWay) {
        this.PayWay = PayWay;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }
}
