/*
 * Builds one JSON event payload and queues it with AdUtils.enqueueRequest. report turns each
 * EventParam into a small key/value object and collects these into an array. It then adds type,
 * file, function, data, level and that array on top of the base ad parameters from
 * AdUtils.buildAdParams and serialises the result. Nothing is sent when eventParams is null or
 * empty. InstanceHolder provides one shared instance, created the first time that holder class is
 * used.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class EventReporter {

    public static class EventParam {
        public final String key;
        public final Long value;

        public EventParam(String key, Long value) {
            this.key = key;
            this.value = value;
        }
    }
    public void report(List<EventParam> eventParams,String type, int level, String file, String function, String data){
        // A null or empty list returns without sending anything, whatever the other arguments are.
        if(eventParams != null && eventParams.size() > 0){
            JSONArray jsonArray;
            jsonArray = new JSONArray();
            for (int i = 0; i < eventParams.size(); i++) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringCrypto.decryptString(""), eventParams.get(i).key);
                } catch (JSONException e) {
                    // An entry whose key put fails is skipped. One whose value put fails is also
                    // left out, since jsonArray.put only runs after the value put.
                    continue;
                }
                try {
                    object.put(StringCrypto.decryptString(""), eventParams.get(i).value);
                    jsonArray.put(object);
                } catch (JSONException e) {
                }
            }
            // The event fields are put onto this base object, so any that share a key with a base
            // parameter replace it.
            JSONObject jsonObject = ParamUtils.mapToJson(AdUtils.buildAdParams(NagaAds.appContext, (AdSession) null));
            // Filling stops at the first failed put; what was filled is still sent.
            fill:
            {
                try {
                    jsonObject.put(StringCrypto.decryptString(""), type);
                } catch (JSONException e) {
                    break fill;
                }
                try {
                    jsonObject.put(StringCrypto.decryptString(""), file);
                } catch (JSONException e) {
                    break fill;
                }
                try {
                    jsonObject.put(StringCrypto.decryptString(""), function);
                } catch (JSONException e) {
                    break fill;
                }
                try {
                    jsonObject.put(StringCrypto.decryptString(""), data);
                } catch (JSONException e) {
                    break fill;
                }
                try {
                    jsonObject.put(StringCrypto.decryptString(""), level);
                } catch (JSONException e) {
                    break fill;
                }
                try {
                    jsonObject.put(StringCrypto.decryptString(""), jsonArray);
                } catch (JSONException e) {
                    break fill;
                }
            }
            // The payload is sent even when filling stopped early, carrying the fields filled up
            // to that point.
            String params = jsonObject.toString();
            String requestId = AdUtils.toCheckedString(105);
            AdUtils.enqueueRequest(requestId,params);
        }
    }
    public static final class InstanceHolder{
        public static final EventReporter instance = new EventReporter();
    }
}
