package app.download.ipc;

/**
 * The account calls: login by phone and code (or password), social login, a user's info.
 */
public interface CommunityApi {
    void requestPasswordLogin(String account, String password, ResultCallback5<LoginInfo> callback);

    void requestSocialLogin(String sysName, ProfileSource source, Credential credential, ResultCallback5<LoginInfo> callback);

    void fetchUserInfo(long userId, boolean detail, ResultCallback5<UserInfo> callback);
}
