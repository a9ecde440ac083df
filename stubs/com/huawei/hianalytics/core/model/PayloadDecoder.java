// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.model.PayloadDecoder: reads the server's JSON answer; the result is its "result" text (empty when missing).
package com.huawei.hianalytics.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadDecoder {

    private String rawPayload;

    public void setPayload(String payload) {
        this.rawPayload = payload;
    }

    public String getRawPayload() {
        return rawPayload;
    }

    public String getResult() {
        if (rawPayload == null || rawPayload.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(rawPayload).optString("result", "");
        } catch (JSONException e) {
            return "";
        }
    }
}
