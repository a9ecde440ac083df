package common.support.core.util;

import com.drarivel.gbmx_community.net.http.RequestFailException;

/**
 * Told whether a record change reached the server.
 */
public interface OnResultListener {
    void onSuccess();

    void onFailure(RequestFailException e);
}
