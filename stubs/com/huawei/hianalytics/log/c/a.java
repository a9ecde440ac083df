// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.c.a: one log line (module, tag, message) with the time it was made.
package com.huawei.hianalytics.log.c;

public class a {

    private final String module;
    private final String tag;
    private final String message;
    private final long time = System.currentTimeMillis();

    public a(String module, String tag, String message) {
        this.module = module;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        return time + " " + module + "/" + tag + ": " + message;
    }
}
