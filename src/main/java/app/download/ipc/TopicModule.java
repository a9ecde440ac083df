package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The list of topics (hashtags) a post can be given.
 */
public class TopicModule extends ServerModule {

    public void loadTopics(int page, int pageSize, PageLoadCallback<TopicInfo> callback) {
        callPage(ApiPaths.TOPIC_LIST, body("page", page, "page_size", pageSize), TopicInfo.class, callback);
    }
}
