/*
 * Plain holder of the signed-in user's fields with getters and setters and no logic; nothing here
 * checks or normalizes a value, and every field is null or 0 until set.
 */
package com.shop.xiaolancang.bean.user;

/**
 * The signed-in user, as returned by login and the user endpoints.
 */
public class UserInfo {

    private long id;
    /**
     * Stored as given; this class tracks no expiry or validity for it.
     */
    private String token;
    private String realName;
    private String phone;
    private String headPortrait;
    private String qrCode;
    /** 1 when the user owns a shop. */
    private int hasShop;

    public UserInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getHasShop() {
        return hasShop;
    }

    public void setHasShop(int hasShop) {
        this.hasShop = hasShop;
    }
}
