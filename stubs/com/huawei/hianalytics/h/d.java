// Stand-in for the Huawei HiAnalytics SDK's short-named http helper com.huawei.hianalytics.h.d: posts bytes (the tree's strings.HttpRequester) and keeps the answer code.
package com.huawei.hianalytics.h;

import com.huawei.hianalytics.strings.HttpRequester;

import java.util.HashMap;
import java.util.Map;

public class d {

    private final int code;

    private d(int code) {
        this.code = code;
    }

    public static d a(String url, byte[] body, String contentType, Map<String, String> headers) {
        Map<String, String> all = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        if (contentType != null) {
            all.put("Content-Type", contentType);
        }
        return new d(HttpRequester.postBytes(url, body, all).getCode());
    }

    /** Http answer code. */
    public int a() {
        return code;
    }
}
