/*
 * Extends BaseEntity with a list of FileModel payloads; setModel keeps the caller's list itself,
 * not a copy.
 */
package com.calvitro.jisutong.entity;

import java.util.List;

public class PostUploadMore extends BaseEntity {

    List<FileModel> Model;

    public List<FileModel> getModel() {
        return Model;
    }

    public void setModel(List<FileModel> model) {
        Model = model;
    }
}
