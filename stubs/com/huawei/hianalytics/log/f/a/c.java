// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.a.c: one upload of a log file (url, content type, folder of the file, headers).
package com.huawei.hianalytics.log.f.a;

import java.util.HashMap;
import java.util.Map;

public class c {

    private final String url;
    private final String contentType;
    private final String directory;
    private final Map<String, String> headers = new HashMap<>();

    public c(String url, String contentType, String directory) {
        this.url = url;
        this.contentType = contentType;
        this.directory = directory;
    }

    public void a(String name, String value) {
        headers.put(name, value);
    }

    public String a() {
        return url;
    }

    public String b() {
        return contentType;
    }

    public String c() {
        return directory;
    }

    public Map<String, String> d() {
        return headers;
    }
}
