// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.config.EventConfig: the cache size limit (KB) of one event kind.
package com.huawei.hianalytics.config;

public class EventConfig {

    public static int getSizeLimitKb(String eventName, String category) {
        return 5;
    }
}
