/*
 * Base for responses whose keys may come in either lowercase or capitalised form. Each field
 * exists in both spellings, and the getters combine the two pairs.
 */
package com.calvitro.jisutong.entity;

public class BaseEntity {
    protected String msg;
    protected String Msg;
    protected boolean succ;
    protected boolean Succ;

    protected String CNMsg;
    protected String ENMsg;


    public String getMsg() {
        // Prefers lowercase msg and falls back to Msg only when msg is null.
        return msg != null ? msg : Msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSucc() {
        // True if either spelling is true.
        return Succ || succ;

    }

    /**
     * Writes only the capitalised field, so isSucc can still return true from the lowercase one.
     */
    public void setSucc(boolean succ) {
        this.Succ = succ;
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
}
