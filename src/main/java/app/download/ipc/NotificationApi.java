package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The comments the signed-in user's posts and comments received.
 */
public class NotificationApi extends ServerModule {

    public void getCommentList(int page, int pageSize, PageLoadCallback<CommentBean> callback) {
        callPage(ApiPaths.RECEIVED_COMMENTS, body("page", page, "page_size", pageSize), CommentBean.class, callback);
    }
}
