/*
 * Holds the signed-in user's profile and token in one process-wide instance. getInstance creates
 * it lazily with double-checked locking. The first null check avoids locking on later calls. The
 * second check, inside the lock, stops two threads that both saw null from each creating an
 * instance, and volatile makes the finished object visible to other threads. Only creation is
 * locked; the getters and setters are not synchronized, so values written from several threads at
 * once have no ordering guarantee.
 */
package com.example.examda.module.newQuesBank.entitys;

public class UserSession {
    /**
     * Nothing in this class resets it, so once created the same object is returned on every call.
     */
    private static volatile UserSession instance;
    private String avatar;
    private String city;
    private String email;
    private int level;
    private String phone;
    private String region;
    private String school;
    private String token;
    private String userId;
    private String userName;

    /**
     * Private, so getInstance is the only way to obtain the session.
     */
    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return this.school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
