package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The account module: login code, login, a user's info, plus the per-user calls made at start
 * (report status, feed config, cycle events, task finish) and comment likes.
 */
public class CameraModule extends ServerModule implements CommunityApi, FocusCallbacks {

    public void sendCode(String phone, RequestCallback2 callback) {
        callSimple(ApiPaths.SEND_CODE, body("phone", phone), callback);
    }

    @Override
    public void requestPasswordLogin(String account, String password, ResultCallback5<LoginInfo> callback) {
        callData(ApiPaths.LOGIN_BY_CODE, body("phone", account, "code", password), LoginInfo.class, callback);
    }

    @Override
    public void requestSocialLogin(String sysName, ProfileSource source, Credential credential,
                                   ResultCallback5<LoginInfo> callback) {
        callData(ApiPaths.SOCIAL_LOGIN, body("sys_name", sysName, "source", source.name(),
                "social_user_id", credential.getUserId(), "social_token", credential.getToken()),
                LoginInfo.class, callback);
    }

    @Override
    public void fetchUserInfo(long userId, boolean detail, ResultCallback5<UserInfo> callback) {
        callData(ApiPaths.USER_INFO, body("target_user_id", userId, "detail", detail), UserInfo.class, callback);
    }

    public void loadUserInfo(long userId, boolean self, ResultCallback5<UserInfo> callback) {
        fetchUserInfo(userId, self, callback);
    }

    /** Changes one field of the signed-in user (name, bio, gender, birthday, picture_url); answers the user. */
    public void modifyUserInfo(String field, String value, ResultCallback5<UserInfo> callback) {
        callData(ApiPaths.MODIFY_USER_INFO, body(field, value), UserInfo.class, callback);
    }

    public void checkReportStatus(ResultCallback5<BannerResult> callback) {
        callData(ApiPaths.REPORT_STATUS, body(), BannerResult.class, callback);
    }

    public void loadFeedConfig(ResultCallback5<FeedResult2> callback) {
        callData(ApiPaths.FEED_CONFIG, body(), FeedResult2.class, callback);
    }

    public void uploadCycleEvents(String events, ResultCallback5<FeedResult2> callback) {
        callData(ApiPaths.CYCLE_EVENTS, body("events", events), FeedResult2.class, callback);
    }

    public void requestFinish(int loggedIn, int source, ResultCallback5<DataResponse> callback) {
        callWhole(ApiPaths.TASK_FINISH, body("is_login", loggedIn, "source", source), DataResponse.class, callback);
    }

    @Override
    public void setFocusRegion(long postId, long commentId, RequestCallback2 callback) {
        callSimple(ApiPaths.LIKE_COMMENT, body("post_id", postId, "comment_id", commentId), callback);
    }

    @Override
    public void clearFocusRegion(long postId, long commentId, RequestCallback2 callback) {
        callSimple(ApiPaths.UNLIKE_COMMENT, body("post_id", postId, "comment_id", commentId), callback);
    }
}
