package app.download.ipc;

import com.google.gson.reflect.TypeToken;

import zs.sf.id.fm.ApiPaths;

/**
 * Comments: sending one (configureCapture), the list under a post or under a comment, and likes.
 */
public class CommentService extends ServerModule implements CameraCallbacks, FocusCallbacks {

    @Override
    public void configureCapture(boolean anonymous, boolean replyAnonymous, long replyUserId, long postId, long commentId,
                                 String text, String pictureUrl, String pictureType,
                                 ResultCallback5<CommentResponse> callback) {
        callData(ApiPaths.ADD_COMMENT, body("post_id", postId, "parent_id", commentId, "reply_user_id", replyUserId,
                "anonymous", anonymous ? 1 : 0, "reply_anonymous", replyAnonymous ? 1 : 0, "text", text,
                "picture_url", pictureUrl, "picture_type", pictureType), CommentResponse.class, callback);
    }

    /** The comments under a post (parentId 0) or the replies under one comment. */
    public void loadComments(long postId, long parentId, int page, int pageSize, PageLoadCallback<Comment> callback) {
        callPage(ApiPaths.COMMENT_LIST, body("post_id", postId, "parent_id", parentId, "page", page,
                "page_size", pageSize), new TypeToken<Comment>() {
        }.getType(), callback);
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
