// Stand-in for the Huawei HiAnalytics SDK's short-named report com.huawei.hianalytics.f.b.h: a report's key, token, app id, its parts and its events.
package com.huawei.hianalytics.f.b;

import java.util.ArrayList;
import java.util.List;

public class h {

    private final String key;
    private final String token;
    private final String appId;
    private i common;
    private b app;
    private j device;
    private List<a> events = new ArrayList<>();

    public h(String key, String token, String appId) {
        this.key = key;
        this.token = token;
        this.appId = appId;
    }

    public void a(i common) {
        this.common = common;
    }

    public void a(b app) {
        this.app = app;
    }

    public void a(j device) {
        this.device = device;
    }

    public void a(List<a> events) {
        this.events = events == null ? new ArrayList<a>() : events;
    }

    public List<a> a() {
        return events;
    }
}
