// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.file.ReportBuilder: the JSON bodies of a log upload (file info, request, upload list).
package com.huawei.hianalytics.log.file;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ReportBuilder {

    public String buildFileInfo(String filePath, String fileName) throws JSONException {
        File file = new File(filePath, fileName);
        JSONObject info = new JSONObject();
        info.put("fileName", fileName);
        info.put("fileSize", file.length());
        return info.toString();
    }

    public String buildRequestBody(String userAgent, String fileInfo) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("userAgent", userAgent);
        body.put("fileInfo", new JSONObject(fileInfo));
        return body.toString();
    }

    /** The upload targets the server named, each with the local file to send. */
    public JSONArray buildUploadList(JSONArray targets, String filePath) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; targets != null && i < targets.length(); i++) {
            JSONObject target = new JSONObject(targets.getJSONObject(i).toString());
            target.put("localPath", filePath);
            list.put(target);
        }
        return list;
    }
}
