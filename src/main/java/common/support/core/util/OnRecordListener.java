package common.support.core.util;

import com.drarivel.gbmx_community.net.http.RequestFailException;

/**
 * Gets the server's answer to a record request: the record, or the failure.
 */
public interface OnRecordListener<T> {
    void onSuccess(T data);

    void onFailure(RequestFailException e);
}
