/*
 * Callback for loading Comment items: start, single item with position, page with number and size,
 * empty result, failure, retry failure and finish.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.List;

public interface ListLoadCallback {
    void onRetryFailed(RequestFailException failException);

    void onFailed(RequestFailException failException);

    void onItemLoaded(Comment item, int position);

    void onPageLoaded(List<Comment> itemList, int pageNumber, int pageSize);

    void onEmpty();

    void onFinish();

    void onStart();
}
