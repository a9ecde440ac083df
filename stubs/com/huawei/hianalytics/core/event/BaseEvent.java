// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.BaseEvent: one saved event (tag, category, value, extra, time, session) and its JSON form.
package com.huawei.hianalytics.core.event;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseEvent {

    private String eventName;
    private String category;
    private String value;
    private String extra;
    private String timestamp;
    private String sessionId;
    private String newSession;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNewSession(String newSession) {
        this.newSession = newSession;
    }

    /** Key the event is kept under: its tag, with the category when there is one. */
    public String getKey() {
        return category == null || category.isEmpty() ? String.valueOf(eventName) : eventName + "-" + category;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("eventName", eventName);
            json.putOpt("category", category);
            json.putOpt("value", value);
            json.putOpt("extra", extra);
            json.putOpt("timestamp", timestamp);
            json.putOpt("sessionId", sessionId);
            json.putOpt("newSession", newSession);
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    void readJson(JSONObject json) {
        eventName = json.optString("eventName", null);
        category = json.optString("category", null);
        value = json.optString("value", null);
        extra = json.optString("extra", null);
        timestamp = json.optString("timestamp", null);
        sessionId = json.optString("sessionId", null);
        newSession = json.optString("newSession", null);
    }
}
