// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.strings.HttpResponse2: an http answer (code, body).
package com.huawei.hianalytics.strings;

public class HttpResponse2 {

    private final int code;

    private final String body;

    public HttpResponse2(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
