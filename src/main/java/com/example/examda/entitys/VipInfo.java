/*
 * Holds VIP description text, an image address and a list of adverts, parsed from a server JSON
 * object by the static fromJson.
 */
package com.example.examda.entitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VipInfo {

    private String vipAbout;
    private String vipAboutImgUrl;
    private List<Advert> advertisements;

    public List<Advert> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<Advert> advertisements) {
        this.advertisements = advertisements;
    }

    public void setVipAbout(String vipAbout) {
        this.vipAbout = vipAbout;
    }


    public void setVipAboutImgUrl(String vipAboutImgUrl) {
        this.vipAboutImgUrl = vipAboutImgUrl;
    }

    public static VipInfo fromJson(JSONObject json) {
        VipInfo info = new VipInfo();
        info.setVipAbout(json.optString("vipAbout"));
        info.setVipAboutImgUrl(json.optString("vipAboutImgUrl"));
        // fromJson always sets a new list, which is empty when "advertisementList" is absent or
        // empty, so a parsed object never returns null from getAdvertisements. A VipInfo created
        // with new and never parsed still returns null.
        List<Advert> alist = new ArrayList<>();
        JSONArray advertisments = json.optJSONArray("advertisementList");
        if (advertisments != null && advertisments.length() > 0) {
            for (int i = 0; i < advertisments.length(); i++) {
                alist.add(Advert.fromJson(advertisments.optJSONObject(i)));
            }
        }
        info.setAdvertisements(alist);
        return info;
    }

    public List<Advert> getAdverts() {
        return getAdvertisements();
    }
}
