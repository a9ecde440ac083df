/*
 * Declares the HTTP operations: four verb methods that take a URL and a parameter map, plus two
 * general request forms. Each delivers its result through an HttpResultCallback.
 */
package app.download.ipc;

import java.util.Map;

public interface RequestApi {
    void get(String url, Map<String, Object> params, HttpResultCallback resultCallback3);
    void post(String url, Map<String, Object> params, HttpResultCallback resultCallback3);
    void put(String url, Map<String, Object> params, HttpResultCallback resultCallback3);
    void delete(String url, Map<String, Object> params, HttpResultCallback resultCallback3);

    void request(int code, HttpResultCallback resultCallback3);
    void request(String url, Map<String, Object> params, String mediaType, HttpResultCallback resultCallback3);
}
