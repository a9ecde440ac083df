/*
 * Account info for the logged-in user, extended with detailed profile data that is set separately
 * from the account fields.
 */
package com.drarivel.gbmx_community.net.cache;

import com.drarivel.gbmx_community.entity.AccountInfo;
import com.drarivel.gbmx_community.entity.DetailUserInfo;
import com.google.gson.annotations.Expose;

public class LoginUserInfo extends AccountInfo {
    /**
     * With a Gson built to require Expose, this field is the only one declared here that is
     * serialized.
     */
    @Expose
    DetailUserInfo detailUserInfo;
    /**
     * Copies only user id, auth token and login type; detailUserInfo is left untouched.
     */
    public void copyFrom(AccountInfo other) {
        setUserId(other.getUserId());
        setAuthToken(other.getAuthToken());
        setLoginType(other.getLoginType());
    }

    public DetailUserInfo getDetailUserInfo() {
        return detailUserInfo;
    }

    public void setDetailUserInfo(DetailUserInfo detailUserInfo) {
        this.detailUserInfo = detailUserInfo;
    }
}
