// Stand-in for the Huawei HiAnalytics SDK's short-named event com.huawei.hianalytics.f.b.c: one event (session, new-session flag, time, tag, type, content, name) and its JSON form.
package com.huawei.hianalytics.f.b;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c {

    protected String sessionId;
    protected String newSession;
    protected String time;
    protected String tag;
    protected String type;
    protected String content;
    protected String name;

    public void a(String sessionId) {
        this.sessionId = sessionId;
    }

    public void b(String newSession) {
        this.newSession = newSession;
    }

    public void c(String time) {
        this.time = time;
    }

    public void d(String tag) {
        this.tag = tag;
    }

    public void e(String type) {
        this.type = type;
    }

    public void f(String content) {
        this.content = content;
    }

    public void g(String name) {
        this.name = name;
    }

    public String h() {
        return time;
    }

    public JSONObject a(boolean full) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("name", name);
            json.putOpt("type", type);
            json.putOpt("time", time);
            json.putOpt("content", content);
            if (full) {
                json.putOpt("tag", tag);
                json.putOpt("sessionId", sessionId);
                json.putOpt("newSession", newSession);
            }
        } catch (JSONException e) {
            return json;
        }
        return json;
    }

    protected void read(JSONObject json) {
        name = json.optString("name", null);
        type = json.optString("type", null);
        time = json.optString("time", null);
        content = json.optString("content", null);
        tag = json.optString("tag", null);
        sessionId = json.optString("sessionId", null);
        newSession = json.optString("newSession", null);
    }
}
