package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * Comment likes.
 */
public class CommentApi extends ServerModule implements LikeRepository {

    @Override
    public void likeComment(long postId, long commentId, RequestCallback2 callback) {
        callSimple(ApiPaths.LIKE_COMMENT, body("post_id", postId, "comment_id", commentId), callback);
    }

    @Override
    public void unlikeComment(long postId, long commentId, RequestCallback2 callback) {
        callSimple(ApiPaths.UNLIKE_COMMENT, body("post_id", postId, "comment_id", commentId), callback);
    }
}
