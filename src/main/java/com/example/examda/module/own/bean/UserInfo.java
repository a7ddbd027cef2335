package com.example.examda.module.own.bean;

import com.google.gson.Gson;

/**
 * The user's profile from the user info response: birthday and mailing address.
 */
public class UserInfo {
    private String birthday;
    private UserAddress userAddress;

    public String getBirthday() {
        return birthday;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    /**
     * Gson fills the fields by name, so the JSON keys must match them. An empty string gives null.
     */
    public static UserInfo getUserInfo(String json) {
        // When the userAddress key is missing, getUserAddress() returns null.
        return new Gson().fromJson(json, UserInfo.class);
    }
}
