package app.download.ipc;

/**
 * Sending a comment (configureCapture): under a post, or as a reply to a comment and its author.
 */
public interface CameraCallbacks {
    void configureCapture(boolean anonymous, boolean replyAnonymous, long replyUserId, long postId, long commentId,
                          String text, String pictureUrl, String pictureType, ResultCallback5<CommentResponse> callback);
}
