/*
 * Plain data holder for an ad record: an id, a type code, a file type, a title, untyped content,
 * two URL strings, a sort value, a disabled flag, a creator id and a creation time kept as text.
 * Each field has a matching getter and setter with no checks. The field names start with capitals,
 * so any mapper that fills fields by name needs keys spelled the same way.
 */
package com.calvitro.jisutong.entity;

public class Ad {
    private int Id;
    private int TypeCode;
    private int FileType;
    private String Title;
    /**
     * Typed as Object, so the caller must check or cast the value before use.
     */
    private Object Content;
    private String SourceUrl;
    private String AdvUrl;
    private int Sort;
    private boolean Disabled;
    private int Creator;
    /**
     * Kept as raw text, not parsed into a date type.
     */
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(int TypeCode) {
        this.TypeCode = TypeCode;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public String getSourceUrl() {
        return SourceUrl;
    }

    public void setSourceUrl(String SourceUrl) {
        this.SourceUrl = SourceUrl;
    }

    public String getAdvUrl() {
        return AdvUrl;
    }

    public void setAdvUrl(String AdvUrl) {
        this.AdvUrl = AdvUrl;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    /**
     * Only reports the stored flag; nothing in this class acts on it.
     */
    public boolean isDisabled() {
        return Disabled;
    }

    public void setDisabled(boolean Disabled) {
        this.Disabled = Disabled;
    }

    public int getCreator() {
        return Creator;
    }

    public void setCreator(int Creator) {
        this.Creator = Creator;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
