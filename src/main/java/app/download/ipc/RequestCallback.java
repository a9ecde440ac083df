package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;

/**
 * Callback reporting success or failure of a request.
 */
public interface RequestCallback {

    /**
     * Failure reports a RequestFailException; success carries no data.
     */
    void onSuccess();

    void onFailed(RequestFailException error);
}
