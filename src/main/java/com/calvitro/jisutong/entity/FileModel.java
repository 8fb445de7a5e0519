/*
 * Bean holding two strings with plain getters and setters. Being Serializable, it can be passed in
 * an Intent or Bundle.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 上传结果 (PostUploadFile / PostUploadMore 的 Model): 服务器保存的文件路径和文件名。
 */
public class FileModel implements Serializable {

    private String FilePath;
    private String FileName;

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }
}
