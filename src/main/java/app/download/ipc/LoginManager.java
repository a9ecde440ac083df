/*
 * Lazily created singleton that signs users in through CommunityApi and keeps the result in the
 * shared UserSessionManager. Password and social logins follow the same two-step path. First a
 * login request runs and its LoginInfo is saved. Then a user-info fetch runs and its details are
 * saved before the callback receives the session. A failure at either step clears the session and
 * passes the exception on. Social login starts in LoginFlow, whose credential is forwarded to
 * loginSocial.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public class LoginManager {

    private static LoginManager instance;

    private CommunityApi api;
    private LoginFlow loginFlow;

    private LoginManager() {
        api = ServiceLocator.getInstance().getCameraModule();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Both a stored user and a non-empty auth token are needed. A user saved without a token
     * counts as logged out.
     */
    public boolean isLoggedIn() {
        return getUser() != null && !TextUtils.isEmpty(session().getAuthToken());
    }


    /**
     * The local session is cleared in every case. The flow's own logout runs only when it is
     * requested and a flow is present.
     */
    public void logout(boolean clearFbSession) {
        session().clear();

        if (clearFbSession && loginFlow != null) {
            loginFlow.logout();
        }
    }

    private UserSessionManager session() {
        return UserSessionManager.getInstance();
    }

    public UserSession getUser() {
        return session().getUserSession();
    }

    public void loginWithPassword(String account, String password, final ResultCallback4<UserSession> callback) {
        api.requestPasswordLogin(account, password, new ResultCallback5<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                // Saving the login info first leaves a partial session behind if the detail fetch
                // fails, which is why that failure clears the session.
                session().saveUserInfo(result);
                api.fetchUserInfo(result.getUserId(), true, new ResultCallback5<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result) {
                        session().saveDetailUserInfo(result);
                        // The caller receives the session re-read from the manager, not the
                        // fetched UserInfo.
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
    }

    private void loginSocial(String sysName, final ProfileSource source, final Credential credential, final ResultCallback4<UserSession> callback) {
        // A null credential reports an error without sending any request.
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



    public void login(final Activity activity,
                       final ProfileSource source,
                       final ResultCallback4<UserSession> callback,
                       String type) {
        // fails on a null source
        source.ordinal();
        // With no login flow set, nothing happens and the callback is never called.
        if (loginFlow != null) {
            loginFlow.login(activity, new LoginListener() {
                @Override
                public void onCredential(String sysName, Credential credential) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    // The credential from the flow goes through the same two-step login as
                    // password sign-in, with the source passed along.
                    loginSocial(sysName, source, credential, callback);
                }

                @Override
                public void onError(Exception error) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    callback.onError(error);
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result code; no login state changes here.
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + resultCode);
    }

    public LoginFlow getLoginFlow() {
        return loginFlow;
    }

    public String getToken() {
        return "";
    }
}
