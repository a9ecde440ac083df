/*
 * Outcome of a paged load: onFailure gets the request exception, onSuccess gets the item list and
 * two int values.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.List;

public interface PageLoadCallback<V> {
    void onFailure(RequestFailException requestFailException);

    void onSuccess(List<V> list, int i, int i2);
}
