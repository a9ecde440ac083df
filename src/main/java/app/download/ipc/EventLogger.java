/*
 * Sends named events through ReportApi2 with a JSON body that gets a constant value of 1 added;
 * both methods return early on an empty event name.
 */
package app.download.ipc;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报工具类
 */
public class EventLogger {

    /**
     * A null result is replaced by a new object, while a caller's object is changed in place. If
     * adding the constant fails, the error is reported and the event is still sent.
     */
    public static void reportEvent(String eventName, JSONObject result) {
        if (StringUtils2.isEmpty(eventName)) {
            return;
        }
        if (result == null) {
            result = new JSONObject();
        }
        try {
            result.put(StringCrypto.decryptString(""), 1);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        ReportApi2.reportEvent(null, StringCrypto.decryptString(""), eventName, null, 0L, 0L, result);
    }

    /**
     * Copies each bundle entry into the JSON under its own key. A failure midway keeps the entries
     * copied so far and still sends the event.
     */
    public static void reportBundleEvent(String eventName, Bundle extras) {
        if (StringUtils2.isEmpty(eventName)) {
            return;
        }
        if (extras != null) {
            extras.keySet();
        }

        JSONObject result = new JSONObject();
        try {
            result.put(StringCrypto.decryptString(""), 1);
            if (extras != null) {
                for (String key : extras.keySet()) {
                    result.put(key, extras.get(key));
                }
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        ReportApi2.reportEvent(null, StringCrypto.decryptString(""), eventName, null, 0L, 0L, result);
    }
}
