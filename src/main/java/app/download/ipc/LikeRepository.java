package app.download.ipc;

public interface LikeRepository {
    void likeComment(long postId, long commentId, RequestCallback2 callback);

    void unlikeComment(long postId, long commentId, RequestCallback2 callback);
}
