// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.EventRecord: an event in the report form, also kept back in the cache when a report could not be sent.
package com.huawei.hianalytics.core.event;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Map;

public class EventRecord extends BaseEvent {

    public static EventRecord from(BaseEvent event) {
        EventRecord record = new EventRecord();
        record.readJson(event.toJson());
        return record;
    }

    public static void writeAll(SharedPreferences preferences, String key, EventRecord[] records) {
        EventStore.append(preferences, key, Arrays.asList(records));
    }

    public static Map<String, BaseEvent[]> loadRecords(SharedPreferences preferences, Context context, String key, boolean all) {
        return EventStore.load(preferences, key, all, EventRecord::new);
    }
}
