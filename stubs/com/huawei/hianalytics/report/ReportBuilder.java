// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.report.ReportBuilder: turns cached events into report items and a report payload.
package com.huawei.hianalytics.report;

import com.huawei.hianalytics.core.event.BaseEvent;
import com.huawei.hianalytics.core.event.EventHolder;
import com.huawei.hianalytics.core.event.EventRecord;
import com.huawei.hianalytics.core.event.ReportPayload;

import java.util.ArrayList;
import java.util.List;

final class ReportBuilder {

    private ReportBuilder() {
    }

    static List<EventHolder> toReportItems(BaseEvent[] events) {
        List<EventHolder> items = new ArrayList<>();
        if (events != null) {
            for (BaseEvent event : events) {
                if (event != null) {
                    items.add(new EventHolder(event));
                }
            }
        }
        return items;
    }

    static ReportPayload buildReport(List<EventHolder> items, String appId, String channel) {
        List<EventRecord> records = new ArrayList<>();
        if (items != null) {
            for (EventHolder item : items) {
                records.add(item.toRecord());
            }
        }
        return new ReportPayload(appId, channel, records.toArray(new EventRecord[0]));
    }
}
