/*
 * Holds one search keyword entry, with a numeric code and type plus a Chinese and an English name,
 * and picks the name to show from the app's language.
 */
package com.calvitro.jisutong.entity;

import com.calvitro.jisutong.App;

/**
 * 搜索关键字
 */
public class Search {
    private int Code;
    private String CHNName;
    private String ENGName;
    private int Type;

    public void setCode(int Code){
        this.Code = Code;
    }

    public void setCHNName(String CHNName){
        this.CHNName = CHNName;
    }

    public void setENGName(String ENGName){
        this.ENGName = ENGName;
    }

    public void setType(int Type){
        this.Type = Type;
    }

    public int getCode(){
        return this.Code;
    }

    public String getCHNName(){
        return this.CHNName;
    }

    public String getENGName(){
        return this.ENGName;
    }

    public int getType(){
        return this.Type;
    }

    /**
     * Reads App.isZh() on every call, so a language change takes effect at once. A null name in
     * the chosen language is returned as null even when the other name is set.
     */
    public String getName(){
        return App.isZh()==true?CHNName:ENGName;
    }
}
