/*
 * Mutable holder for a user's name, phone and email, filled through setters; every field stays
 * null until it is set.
 */
package com.example.examda.module.own.bean;

public class UserInfoBean {
    private String name;
    private String phone;
    private String email;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
