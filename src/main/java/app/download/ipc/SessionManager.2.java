package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public class SessionManager {

    private CommunityApi api;

    private SessionManager() {
        api = ServiceLocator.getInstance().getCameraModule();
    }

    public static class Holder {
        private static SessionManager instance = new SessionManager();
    }

    public static SessionManager getInstance() {
        return Holder.instance;
    }

    public boolean isLoggedIn() {
        return getUser() != null && !TextUtils.isEmpty(session().getAuthToken());
    }


    public void logout(boolean clearFbSession) {
        session().clear();
    }

    private SessionManager2 session() {
        return SessionManager2.getInstance();
    }

    public UserSession getUser() {
        return session().getUserSession();
    }

    public void loginWithSocial(String sysName, final ProfileSource source, final Credential credential, final ResultCallback4<UserSession> callback) {
        if (credential != null) {
            api.requestSocialLogin(sysName, source, credential, new ResultCallback5<LoginInfo>() {
                @Override
                public void onSuccess(LoginInfo result) {
                    session().saveUserInfo(result);
                    api.fetchUserInfo(result.getUserId(), true, new ResultCallback5<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo result) {
                            session().saveDetailUserInfo(result);
                            callback.onSuccess(getUser());
                        }

                        @Override
                        public void onFailure(RequestFailException exception) {
                            session().clear();
                            callback.onError(exception);
                        }
                    });
                }

                @Override
                public void onFailure(RequestFailException exception) {
                    session().clear();
                    callback.onError(exception);
                }
            });
        } else {
            callback.onError(new Exception(StringDecoder.decode("")));
        }
    }
}
