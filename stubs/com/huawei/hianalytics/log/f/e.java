// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.e: builds the log upload's report model, its body and its upload tasks.
package com.huawei.hianalytics.log.f;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

public interface e {

    com.huawei.hianalytics.log.f.a.b a(String logRootPath, String groupKey);

    String a(String groupId, com.huawei.hianalytics.log.f.a.b model) throws JSONException;

    List<com.huawei.hianalytics.log.f.a.c> a(JSONArray body, String logRootPath) throws JSONException;
}
