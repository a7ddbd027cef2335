/*
 * Turns a JSON object into an id and name pair through fromJson. A missing key becomes an empty
 * string, and only the name has a getter.
 */
package com.example.examda.module.payment.order;

import org.json.JSONObject;

public class GiftItem {
    private String id;
    private String name;

    public static GiftItem fromJson(JSONObject json) {
        GiftItem item = new GiftItem();
        item.setId(json.optString("id"));
        item.setName(json.optString("name"));
        return item;
    }

    // Getters and Setters
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
