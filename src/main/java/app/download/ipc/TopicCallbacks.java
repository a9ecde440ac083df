/*
 * Topic operations: paged queries of followed users and of per-topic items delivered through
 * PageLoadCallback, plus subscribe and unsubscribe by topic id with a completion callback.
 */
package app.download.ipc;

public interface TopicCallbacks {

    void queryList(int page, int size, PageLoadCallback<FollowUser> callback);

    void queryListB(long topicId, int page, int size, PageLoadCallback<ItemE> callback);

    void queryList(long topicId, int page, int size, PageLoadCallback<ItemD> callback);

    void unsubscribe(long topicId, RequestCallback2 callback);

    void subscribe(long topicId, RequestCallback2 callback);
}
