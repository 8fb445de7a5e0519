/*
 * Holds the reply to a special service request: a success flag, Chinese and English messages, and
 * a ModelBean with member, service, price, quantity, subtotal, status and time fields. No getter
 * here picks a message by language, so callers choose between CNMsg and ENMsg themselves. Both
 * classes are Serializable, which Java serialization of the outer object requires of Model's type
 * whenever Model is non-null.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 特殊服务
 */
public class SpecialService implements Serializable{

    private ModelBean Model;
    /**
     * Succ starts false and Model null until they are set.
     */
    private boolean Succ;
    private String CNMsg;
    private String ENMsg;

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    public boolean isSucc() {
        return Succ;
    }

    public void setSucc(boolean Succ) {
        this.Succ = Succ;
    }

    public String getCNMsg() {
        return CNMsg;
    }

    public void setCNMsg(String CNMsg) {
        this.CNMsg = CNMsg;
    }

    public String getENMsg() {
        return ENMsg;
    }

    public void setENMsg(String ENMsg) {
        this.ENMsg = ENMsg;
    }

    public static class ModelBean implements Serializable {

        private int Id;
        private int MemberId;
        private int ServiceId;
        /**
         * Price, Quantity and Subtotal are stored independently, and nothing here computes
         * Subtotal from the other two. For Price 2.5 and Quantity 4, the stored Subtotal need not
         * be 10.0.
         */
        private double Price;
        private int Quantity;
        private double Subtotal;
        /**
         * Status is an int code with no named values in this class; it reads 0 when unset.
         */
        private int Status;
        /**
         * Both times are Strings held as given, with no parsing.
         */
        private String EffectiveTime;
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getMemberId() {
            return MemberId;
        }

        public void setMemberId(int MemberId) {
            this.MemberId = MemberId;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int ServiceId) {
            this.ServiceId = ServiceId;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(double Subtotal) {
            this.Subtotal = Subtotal;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getEffectiveTime() {
            return EffectiveTime;
        }

        public void setEffectiveTime(String EffectiveTime) {
            this.EffectiveTime = EffectiveTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
