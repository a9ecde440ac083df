package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * Votes on a post's poll.
 */
public class ApiService extends ServerModule {

    public void vote(long answerId, long postId, long voteId, ResultCallback5<BaseResponse> callback) {
        callWhole(ApiPaths.VOTE, body("answer_id", answerId, "post_id", postId, "vote_id", voteId),
                BaseResponse.class, callback);
    }
}
