package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * Post likes from the topic lists.
 */
public class LikeService extends ServerModule {

    public void like(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.LIKE_POST, body("post_id", postId), callback);
    }

    public void unlike(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.UNLIKE_POST, body("post_id", postId), callback);
    }
}
