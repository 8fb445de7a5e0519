/*
 * Carries a single UserInfo as Model on top of the BaseEntity base type.
 */
package com.calvitro.jisutong.entity;

/**
 * 单独请求用户信息
 */
public class UserApplyInfo extends BaseEntity {
    private UserInfo Model;

    public UserInfo getModel() {
        return Model;
    }

    public void setModel(UserInfo model) {
        Model = model;
    }
}
