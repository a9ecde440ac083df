package zs.sf.id.fm;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public interface ResultCallback<T> {
    void onSuccess(T value);

    void onFailure(RequestFailException error);
}
