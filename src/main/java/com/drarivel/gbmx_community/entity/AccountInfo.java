package com.drarivel.gbmx_community.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The account a login gives: user id, auth token and how the user signed in.
 */
public class AccountInfo implements Serializable {
    @Expose
    @SerializedName("user_id")
    private long userId;
    @Expose
    @SerializedName("token")
    private String authToken;
    @Expose
    @SerializedName("login_type")
    private String loginType;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
