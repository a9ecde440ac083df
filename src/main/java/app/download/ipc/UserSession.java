/*
 * A LoginInfo extended with an @Expose-marked detail user record. copyFrom copies only user id,
 * token and login type, and leaves the detail record untouched.
 */
package app.download.ipc;

import com.google.gson.annotations.Expose;

public class UserSession extends LoginInfo {
    @Expose
    UserInfo detailUserInfo;

    public void copyFrom(LoginInfo login){
        setUserId(login.getUserId());
        setAuthToken(login.getAuthToken());
        setLoginType(login.getLoginType());
    }

    public UserInfo getDetailUserInfo() {
        return detailUserInfo;
    }

    public void setDetailUserInfo(UserInfo detailUserInfo) {
        this.detailUserInfo = detailUserInfo;
    }

}
