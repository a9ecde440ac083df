// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.CacheWriteTask: puts the records of a report that could not be sent back into the cache.
package com.huawei.hianalytics.report;

import android.content.Context;

import com.huawei.hianalytics.core.event.EventRecord;
import com.huawei.hianalytics.dataguard.PreferenceUtil;

public class CacheWriteTask implements Task {

    private final Context context;
    private final EventRecord[] records;
    private final String channel;
    private final String appId;

    public CacheWriteTask(Context context, EventRecord[] records, String channel, String appId) {
        this.context = context;
        this.records = records;
        this.channel = channel;
        this.appId = appId;
    }

    @Override
    public void run() {
        if (records == null || records.length == 0) {
            return;
        }
        String key = channel == null || channel.isEmpty() ? String.valueOf(appId) : appId + "-" + channel;
        EventRecord.writeAll(PreferenceUtil.getPreferences(context, "cached"), key, records);
    }
}
