/*
 * Pairs an integer order id with a success flag; unset values read as 0 and false.
 */
package com.calvitro.jisutong.entity;

public class OrderNum {

    private int Id;
    private boolean Success;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }
}
