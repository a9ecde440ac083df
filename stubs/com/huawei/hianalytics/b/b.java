// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.b.b: gets a crash or exception report as JSON (short name of b.ReportCallback).
package com.huawei.hianalytics.b;

import org.json.JSONObject;

public interface b {

    void a(JSONObject report);
}
