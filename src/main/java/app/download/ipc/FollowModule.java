package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * Following users, and the lists of a user's followers and followings.
 */
public class FollowModule extends ServerModule {

    public void follow(long userId, RequestCallback2 callback) {
        callSimple(ApiPaths.FOLLOW, body("target_user_id", userId), callback);
    }

    public void unfollow(long userId, RequestCallback2 callback) {
        callSimple(ApiPaths.UNFOLLOW, body("target_user_id", userId), callback);
    }

    public void loadFollowers(long userId, int page, int pageSize, PageLoadCallback<UserInfo> callback) {
        callPage(ApiPaths.FOLLOWERS, body("target_user_id", userId, "page", page, "page_size", pageSize),
                UserInfo.class, callback);
    }

    public void loadFollowing(long userId, int page, int pageSize, PageLoadCallback<UserInfo> callback) {
        callPage(ApiPaths.FOLLOWING, body("target_user_id", userId, "page", page, "page_size", pageSize),
                UserInfo.class, callback);
    }
}
