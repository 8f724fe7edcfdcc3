package com.landeza.integrate.bean;

/**
 * 登录结果
 */
public class LoginResult {

    private String userId;
    private String token;
    private String subChannel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSubChannel() {
        return subChannel;
    }
}
