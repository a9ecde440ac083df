/*
 * Holds the logged-in session in memory and mirrors it to a SharePreUtils store. The single
 * instance is created when InstanceHolder is first loaded, and creation restores a session from
 * two stored JSON strings. Save methods update memory and then persist, and clear nulls the
 * session and blanks both saved entries.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.IOException;

public class UserSessionManager {

    private SharePreUtils preferences;
    private UserSession userSession;
    private static final String sessionKey = StringCrypto.decryptString("");
    private static final String userInfoKey = StringCrypto.decryptString("");
    private static final String detailUserInfoKey = StringCrypto.decryptString("");

    /**
     * A session is restored only when both stored strings are non-empty. Otherwise userSession
     * stays null and getAuthToken returns an empty string.
     */
    private UserSessionManager(){
        preferences = new SharePreUtils(AppHolder.getApplication(), StringCrypto.decryptString(""));
        String sessionJson = preferences.getString(StringCrypto.decryptString(""), "");
        String userInfoJson = preferences.getString(StringCrypto.decryptString(""), "");
        if(!TextUtils.isEmpty(sessionJson) && !TextUtils.isEmpty(userInfoJson)){
            userSession = JsonUtils.fromJson(sessionJson, UserSession.class);
            userSession.setDetailUserInfo(JsonUtils.fromJson(userInfoJson, UserInfo.class));
        }
    }

    public static UserSessionManager getInstance(){
        return InstanceHolder.instance;
    }

    /**
     * Holder class: the JVM builds the instance on first access to this class, which gives lazy,
     * thread-safe, one-time construction without locking.
     */
    static class InstanceHolder{
        private static UserSessionManager instance = new UserSessionManager();

        private InstanceHolder() {}
    }

    /**
     * Creates the session on first save and copies id, token and login type into it. It then
     * stores the LoginInfo as JSON, or an empty string if serialization fails.
     */
    public void saveUserInfo(@NonNull LoginInfo loginInfo){
        if(userSession == null){
            userSession = new UserSession();
        }
        userSession.copyFrom(loginInfo);
        String data = "";
        try {
            data = loginInfo != null ? JsonUtils.toJson(loginInfo) : "";
        } catch (IOException e) {
            ErrorReporter2.report(e);
        }
        preferences.putString5(userInfoKey, data);
    }

    /**
     * Memory is updated only when a session already exists, but the stored JSON is written either
     * way.
     */
    public void saveDetailUserInfo(@NonNull UserInfo userInfo){
        if(userSession != null) {
            userSession.setDetailUserInfo(userInfo);
        }
        String data = "";
        try {
            data = userInfo != null ? JsonUtils.toJson(userInfo) : "";
        } catch (IOException e) {
            ErrorReporter2.report(e);
        }
        preferences.putString5(detailUserInfoKey, data);
    }

    public String getAuthToken(){
        return userSession == null ? "" : userSession.getAuthToken();
    }

    public UserSession getUserSession(){
        return userSession;
    }

    public void clear(){
        userSession = null;
        preferences.putString5(userInfoKey, "");
        preferences.putString5(detailUserInfoKey, "");
    }
}
