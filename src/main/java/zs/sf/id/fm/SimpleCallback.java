package zs.sf.id.fm;

import com.drarivel.gbmx_community.net.http.RequestFailException;

public interface SimpleCallback {
    void onSuccess();

    void onFailure(RequestFailException error);
}
