// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.b.ReportCallback: gets a crash or exception report as JSON.
package com.huawei.hianalytics.b;

import org.json.JSONObject;

public interface ReportCallback {

    void onReport(JSONObject report);
}
