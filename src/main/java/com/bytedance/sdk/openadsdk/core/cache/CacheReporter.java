/*
 * Sends cache events for an ad through AdEventReporter.reportNestedMap, each with a fixed pair of
 * name strings and an optional map of extras. A plain event sends no extras, a duration report
 * sends two timing values, and a failure sends an error code and message.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class CacheReporter {

    public static void reportEvent(Context context, AdInfo ad) {
        AdEventReporter.reportNestedMap(context, ad, StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
    }

    /**
     * WebResourceCache passes millisecond differences here, or 0 for each value when it kept no
     * timing record.
     */
    public static void reportDuration(Context context, AdInfo ad, long downloadDuration, long unzipDuration) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(StringCrypto.decryptString(""), downloadDuration);
        objectMap.put(StringCrypto.decryptString(""), unzipDuration);

        AdEventReporter.reportNestedMap(context, ad, StringCrypto.decryptString(""), StringCrypto.decryptString(""), objectMap);
    }

    /**
     * The message may be null, as it is for WebResourceCache's own codes such as -701 and -702.
     */
    public static void reportFailure(Context context, AdInfo ad, int errorCode, String errorMessage) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(StringCrypto.decryptString(""), errorCode);
        objectMap.put(StringCrypto.decryptString(""), errorMessage);
        AdEventReporter.reportNestedMap(context, ad, StringCrypto.decryptString(""), StringCrypto.decryptString(""), objectMap);
    }
}
