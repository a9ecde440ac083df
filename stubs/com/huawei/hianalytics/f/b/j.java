// Stand-in for the Huawei HiAnalytics SDK's short-named report part com.huawei.hianalytics.f.b.j: the device part of a report (seven values).
package com.huawei.hianalytics.f.b;

import org.json.JSONArray;

public class j {

    private final String[] values = new String[7];

    public void a(String value) {
        values[0] = value;
    }

    public void b(String value) {
        values[1] = value;
    }

    public void c(String value) {
        values[2] = value;
    }

    public void d(String value) {
        values[3] = value;
    }

    public void e(String value) {
        values[4] = value;
    }

    public void f(String value) {
        values[5] = value;
    }

    public void g(String value) {
        values[6] = value;
    }

    public JSONArray toJson() {
        JSONArray json = new JSONArray();
        for (String value : values) {
            json.put(value == null ? "" : value);
        }
        return json;
    }
}
