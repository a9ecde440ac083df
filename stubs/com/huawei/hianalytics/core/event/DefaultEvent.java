// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.DefaultEvent: an event as the save task writes it to the event cache.
package com.huawei.hianalytics.core.event;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;

public class DefaultEvent extends BaseEvent {

    public void writeTo(SharedPreferences preferences) {
        EventStore.append(preferences, getKey(), Collections.singletonList(this));
    }

    public static Map<String, BaseEvent[]> loadEvents(SharedPreferences preferences, Context context, String key, boolean all) {
        return EventStore.load(preferences, key, all, DefaultEvent::new);
    }
}
