package com.example.examda.module.own.bean;

/**
 * The user's mailing address from the user info response; filled by Gson, so the JSON keys are the
 * field names.
 */
public class UserAddress {
    /**
     * Keys missing from the JSON leave their field null.
     */
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String detailAddress;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
