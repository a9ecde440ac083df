// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.ReportPayload: the events of one report and its JSON body.
package com.huawei.hianalytics.core.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload {

    private final String appId;
    private final String channel;
    private final EventRecord[] records;

    public ReportPayload(String appId, String channel, EventRecord[] records) {
        this.appId = appId;
        this.channel = channel;
        this.records = records == null ? new EventRecord[0] : records;
    }

    public EventRecord[] getRecords() {
        return records;
    }

    /** The report body; null when there is nothing to send. */
    public JSONObject toJson() {
        if (records.length == 0) {
            return null;
        }
        JSONObject json = new JSONObject();
        JSONArray events = new JSONArray();
        for (EventRecord record : records) {
            events.put(record.toJson());
        }
        try {
            json.putOpt("appId", appId);
            json.putOpt("channel", channel);
            json.put("events", events);
        } catch (JSONException e) {
            return null;
        }
        return json;
    }
}
