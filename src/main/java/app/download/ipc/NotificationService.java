package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The likes the signed-in user's posts and comments received.
 */
public class NotificationService extends ServerModule {

    public void loadReceivedLikes(int page, int pageSize, PageLoadCallback<LikeNotification> callback) {
        callPage(ApiPaths.RECEIVED_LIKES, body("page", page, "page_size", pageSize), LikeNotification.class, callback);
    }
}
