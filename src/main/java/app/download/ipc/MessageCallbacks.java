/*
 * Item operations by id list, by single id or by page, each reporting asynchronously through its
 * callback; paged queries deliver DataItem pages via PageLoadCallback.
 */
package app.download.ipc;

import java.util.List;

public interface MessageCallbacks {

    void deleteItems(List<Long> ids, RequestCallback2 callback);

    void fetchItems(List<Long> id, RequestCallback2 callback);

    void fetchItem(long id, ResultCallback5<ItemB> callback);

    void queryPagedA(int page, int pageSize, PageLoadCallback<DataItem> callback);

    void queryPagedB(int state, int limit, PageLoadCallback<DataItem> callback);
}
