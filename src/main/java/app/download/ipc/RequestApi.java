package app.download.ipc;

import java.util.Map;

public interface RequestApi {
    void get(String url, Map<String, Object> params, ResultCallback3 resultCallback3);
    void post(String url, Map<String, Object> params, ResultCallback3 resultCallback3);
    void put(String url, Map<String, Object> params, ResultCallback3 resultCallback3);
    void delete(String url, Map<String, Object> params, ResultCallback3 resultCallback3);

    void request(int code, ResultCallback3 resultCallback3);
    void request(String url, Map<String, Object> params, String mediaType, ResultCallback3 resultCallback3);
}
