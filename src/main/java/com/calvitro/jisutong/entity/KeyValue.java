/*
 * Serializable bean for one configuration entry: an id, a numeric type, a display key and a value,
 * with plain getters and setters.
 */
package com.calvitro.jisutong.entity;

import java.io.Serializable;

/**
 * 通用键值配置 (/Common/GetKeyValue, /Common/GetKeyValueList): Type 1 客服电话, Type 2 大使馆电话列表。
 * Key 是显示名称, Value 是号码。
 */
public class KeyValue implements Serializable {

    private int Id;
    /**
     * Any int is accepted; nothing here checks it against the two known types.
     */
    private int Type;
    private String Key;
    /**
     * Kept as a string, so leading zeros and symbols such as "+" in a number survive.
     */
    private String Value;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
