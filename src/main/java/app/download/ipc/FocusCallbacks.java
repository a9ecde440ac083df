package app.download.ipc;

/**
 * Liking (setFocusRegion) and unliking (clearFocusRegion) a comment.
 */
public interface FocusCallbacks {
    void setFocusRegion(long postId, long commentId, RequestCallback2 callback);

    void clearFocusRegion(long postId, long commentId, RequestCallback2 callback);
}
