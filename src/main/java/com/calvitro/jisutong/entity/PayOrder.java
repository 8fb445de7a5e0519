/*
 * Holds the result of a pay-order request. An outer envelope carries a success flag plus a Chinese
 * and an English message, and wraps a nested ModelBean with the order's own fields. Both classes
 * are plain Serializable holders with no logic; they are filled through setters and read back
 * unchanged through getters.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

public class PayOrder implements Serializable {

    /**
     * Null until set. Nothing here ties Model to Succ, so readers should null-check it before
     * dereferencing, whatever the flag says.
     */
    private ModelBean Model;
    private boolean Succ;
    private String CNMsg;
    private String ENMsg;

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    /**
     * Named getSucc rather than isSucc; JavaBeans introspection accepts either form for a boolean,
     * so the property is still found as "succ".
     */
    public boolean getSucc() {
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

    /**
     * Every order field here, including Price, PaymentPrice and Createtime, is a String, so
     * amounts and times arrive unparsed. Any arithmetic or date comparison must parse them first
     * and handle null or malformed text.
     */
    public static class ModelBean implements Serializable {

        private String Id;
        private String Pay;
        private String Source;
        private String PrimaryKey;
        private String SpareKey;
        private String Price;
        private String PaymentPrice;
        private String Status;
        private String Createtime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getPay() {
            return Pay;
        }

        public void setPay(String Pay) {
            this.Pay = Pay;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getPrimaryKey() {
            return PrimaryKey;
        }

        public void setPrimaryKey(String PrimaryKey) {
            this.PrimaryKey = PrimaryKey;
        }

        public String getSpareKey() {
            return SpareKey;
        }

        public void setSpareKey(String SpareKey) {
            this.SpareKey = SpareKey;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getPaymentPrice() {
            return PaymentPrice;
        }

        public void setPaymentPrice(String PaymentPrice) {
            this.PaymentPrice = PaymentPrice;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }
    }
}
