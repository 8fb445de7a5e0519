/*
 * Extends BaseEntity with one String payload, Model, read and written through plain accessors.
 */
package com.calvitro.jisutong.entity;

public class PostHeadImgEdit extends BaseEntity {

    private String Model;

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }
}
