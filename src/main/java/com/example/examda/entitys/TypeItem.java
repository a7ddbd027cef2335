/*
 * Holds an id, a name and an int type parsed from a JSON object by the static fromJson; missing
 * keys give "" and 0.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

/**
 * 类型对象
 *
 */
public class TypeItem {
    private String id;
    private String name;
    private int types;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public static TypeItem fromJson(JSONObject json) {
        TypeItem item = new TypeItem();
        item.setTypes(json.optInt("types"));
        item.setId(json.optString("id"));
        item.setName(json.optString("name"));
        return item;
    }
}
