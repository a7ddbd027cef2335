/*
 * Holds a title and a URL string, filled by the static fromJson from the "title" and "url" keys,
 * each falling back to "" when absent.
 */
package com.example.examda.entitys;

import org.json.JSONObject;

public class WebLink {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static WebLink fromJson(JSONObject json) {
        WebLink link = new WebLink();
        link.setTitle(json.optString("title"));
        link.setUrl(json.optString("url"));
        return link;
    }
}
