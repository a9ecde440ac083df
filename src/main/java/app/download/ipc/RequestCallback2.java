/*
 * Outcome-only callback: success carries no data, and failure carries the RequestFailException.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public interface RequestCallback2 {
    void onSuccess();
    void onFailure(RequestFailException exception);
}
