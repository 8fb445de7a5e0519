/*
 * Extends BaseEntity with a single FileModel payload, Model, exposed through a plain getter and
 * setter.
 */
package com.calvitro.jisutong.entity;

public class PostUploadFile extends BaseEntity {

    private FileModel Model;

    public FileModel getModel() {
        return Model;
    }

    public void setModel(FileModel Model) {
        this.Model = Model;
    }

}
