package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * Post likes.
 */
public class PostModule extends ServerModule {

    public void likePost(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.LIKE_POST, body("post_id", postId), callback);
    }

    public void unlikePost(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.UNLIKE_POST, body("post_id", postId), callback);
    }
}
