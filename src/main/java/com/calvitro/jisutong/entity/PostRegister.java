/*
 * Adds a UserInfo payload to BaseEntity and overrides isSucc to return the inherited Succ field
 * directly.
 */
package com.calvitro.jisutong.entity;

public class PostRegister extends BaseEntity {

    private UserInfo Model;

    public UserInfo getModel() {
        return Model;
    }

    public void setModel(UserInfo Model) {
        this.Model = Model;
    }

    @Override
    public boolean isSucc() {
        return Succ;
    }

}
