package app.download.ipc;

import org.json.JSONArray;

import zs.sf.id.fm.ApiPaths;

/**
 * The posts of one topic.
 */
public class FeedService extends ServerModule {

    public void loadTopicPosts(int pageSize, int page, long topicId, int[] feedTypes, PageLoadCallback<Post> callback) {
        JSONArray types = new JSONArray();
        if (feedTypes != null) {
            for (int type : feedTypes) {
                types.put(type);
            }
        }
        callPage(ApiPaths.TOPIC_POSTS, body("topic_id", topicId, "page", page, "page_size", pageSize,
                "feed_types", types), Post.class, callback);
    }
}
