// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.hub.ReportListener: gets the events the hub receives, as JSON.
package com.huawei.hianalytics.hub;

import org.json.JSONObject;

public interface ReportListener {

    void onReport(JSONObject event);
}
