/*
 * Typed callback: success delivers the parsed value, and failure delivers the
 * RequestFailException.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public interface ResultCallback5<V> {
    void onSuccess(V data);
    void onFailure(RequestFailException exception);
}
