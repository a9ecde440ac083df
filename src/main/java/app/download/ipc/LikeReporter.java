package app.download.ipc;

/** Reports a comment's like toggle: the comment's id, its new like state and its new like count. */
final class LikeReporter {

    static void report(long commentId, boolean like, int likeCount) {
        StatsReporter2.logLongAndTwo(commentId, String.valueOf(like), String.valueOf(likeCount));
    }
}
