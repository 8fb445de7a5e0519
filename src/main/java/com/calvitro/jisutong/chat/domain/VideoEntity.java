package com.calvitro.jisutong.chat.domain;

/**
 * video entity
 * 
 */
public class VideoEntity {
    /**
     * Plain public fields with no validation; duration and size carry no unit in this class.
     */
    public int ID;
    public String filePath;
    //the name of video
    public String title;
    public int duration;
    public int size;
}
