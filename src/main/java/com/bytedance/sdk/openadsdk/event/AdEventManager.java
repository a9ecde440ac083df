/*
 * Sends ad events through AppContextHolder's event dispatcher, and most report methods first stamp
 * a tag and a timestamp in whole seconds. A lazily created singleton owns a fixed pool of five
 * threads, which runs the asynchronous download and install sends and the exposure reports.
 * Download and install sends consult a per-tag value in AppPreferences so that a repeat of the
 * same kind is dropped. Exposure reports gather web-request records with ad, network, device and
 * location fields, then gzip, Base64-encode and encrypt them and hand the result to the recorder.
 */
package com.bytedance.sdk.openadsdk.event;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.DeviceIdInfo;
import com.bytedance.sdk.openadsdk.common.LocationHelper;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.core.AppPreferences;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.CryptoUtils;
import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;
import com.bytedance.sdk.openadsdk.core.model.WebRequestRecord;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.event.model.EventMessage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class AdEventManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private volatile static AdEventManager instance = null;
    /**
     * Shared by all async methods; with five threads, tasks can run at the same time and finish
     * out of submission order.
     */
    private ExecutorService executor;

    private AdEventManager() {
        int poolSize = 5;
        executor = Executors.newFixedThreadPool(poolSize);
    }

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static AdEventManager getInstance() {
        if (instance == null) {
            synchronized (AdEventManager.class) {
                if (instance == null) {
                    instance = new AdEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null messages are dropped silently. Milliseconds are divided down to whole seconds, so
     * 12,345 ms becomes 12.
     */
    public void reportShow(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    /**
     * Uses the same null check, tag, seconds timestamp and dispatch as reportShow.
     */
    public void reportClick(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportPlayStart(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportPlayEnd(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportPlayError(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportPlayPause(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    // Bit 2 marks a stored value, bit 1 holds the last reported type
    private boolean shouldReport(String key, int type) {
        AppPreferences preferences = AppPreferences.getInstance(AppContextHolder.getContext());
        int timestamp = preferences.getInt(key, 0);
        // For example, a stored 0 (nothing yet) reports and stores type + 2. A stored 3 called
        // with type 1 has bit 2 set and a matching bit 1, so it returns false. The same 3 called
        // with type 0 mismatches, so it reports and stores 2. Because the type is compared with a
        // single bit, only 0 and 1 can ever match.
        boolean isTimeout = (timestamp & 2) == 0;
        boolean typeMismatch = (timestamp & 1) != type;
        boolean need = isTimeout || typeMismatch;
        if (need) {
            preferences.putInt(key, type + 2);
        }
        return need;
    }

    /**
     * The null check runs on the caller's thread and again inside the task. The preference check
     * and dispatch run on the pool. The original tag must be read as the preference key before
     * setTag replaces it. Unlike the report methods, no timestamp is set.
     */
    public void sendDownloadAsync(@NonNull EventMessage message) {
        if (isNull(message)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNull(message) || !shouldReport(message.getTag(), 1)) {
                    return;
                }
                message.setTag(StringCrypto.decryptString(""));
                AppContextHolder.getEventDispatcher().dispatch(message);
            }
        });
    }

    /**
     * Uses type 0, so a download send followed by an install send for the same tag both go out,
     * while a second install send in a row is dropped.
     */
    public void sendInstallAsync(@NonNull EventMessage message) {
        if (isNull(message)) {
            return;
        }
        executor.execute(new Runnable() {

            @Override
            public void run() {
                if (isNull(message) || !shouldReport(message.getTag(), 0)) {
                    return;
                }
                message.setTag(StringCrypto.decryptString(""));
                AppContextHolder.getEventDispatcher().dispatch(message);
            }
        });
    }

    /**
     * Sets the tag but leaves whatever timestamp the caller gave.
     */
    public void sendWithoutTime(@NonNull EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportTimed(EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    /**
     * Dispatches the message untouched, with neither its tag nor its timestamp changed.
     */
    public void sendRaw(@NonNull EventMessage message) {
        if (isNull(message)) {
            return;
        }
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    public void reportPlayTime(@NonNull EventMessage message) {
        if (isNull(message)) {
            return;
        }
        message.setTag(StringCrypto.decryptString(""));
        long timestamp = System.currentTimeMillis() / 1000;
        message.setTimestamp(timestamp);
        AppContextHolder.getEventDispatcher().dispatch(message);
    }

    /**
     * Returns without queuing anything for a null or empty list or a null ad. The JSON is built on
     * the pool thread rather than the caller's.
     */
    public void reportExposures(@NonNull final List<WebRequestRecord> records, @NonNull final AdInfo adInfo) {
        if (records == null || records.size() == 0) {
            return;
        }
        if (adInfo == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Skips the report only when reporting is disabled in config and the network type
                // is not 4.
                if (AppContextHolder.getConfig().isReportDisabled() && NetworkUtils2.getNetworkType(AppContextHolder.getContext()) != 4) {
                    return;
                }

                JSONObject body = buildReportJson(records, adInfo);
                AppContextHolder.getRecorder().record(body, 1);
            }
        });
    }

    /**
     * Returns null for empty input, a case reportExposures already excludes. If any step throws,
     * the exception is swallowed and root comes back without the payload key.
     */
    private JSONObject buildReportJson(@NonNull List<WebRequestRecord> records, @NonNull AdInfo adInfo) {
        if (records == null || records.size() == 0) {
            return null;
        }
        if (adInfo == null) {
            return null;
        }
        JSONObject root = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put(StringCrypto.decryptString(""), adInfo.getUrl());
            content.put(StringCrypto.decryptString(""), NetworkUtils2.getNetworkType(AppContextHolder.getContext()));
            content.put(StringCrypto.decryptString(""), System.currentTimeMillis() / 1000);
            content.put(StringCrypto.decryptString(""), adInfo.getId());
            content.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            content.put(StringCrypto.decryptString(""), AdSdkManager.getInstance().getVersion());
            content.put(StringCrypto.decryptString(""), DeviceIdProvider.getDeviceId(AppContextHolder.getContext()));

            DeviceIdInfo info = LocationHelper.getLocation(AppContextHolder.getContext());
            // Added to the content even when empty, i.e. when LocationHelper returns null.
            JSONObject location = new JSONObject();
            if (info != null) {
                location.put(StringCrypto.decryptString(""), info.latitude);
                location.put(StringCrypto.decryptString(""), info.longitude);
            }
            content.put(StringCrypto.decryptString(""), location);

            JSONArray array = new JSONArray();
            for (WebRequestRecord record : records) {
                // Null entries in the list are skipped, so the array can be shorter than the list.
                if (record == null) continue;
                array.put(record.toJson());
            }
            content.put(StringCrypto.decryptString(""), array);
            // The order matters for whoever decodes the payload: the JSON text is gzipped, the
            // bytes are Base64-encoded on a single line (NO_WRAP), and that string is then
            // encrypted by CryptoUtils with a key from StringCrypto.
            final String gzipped = android.util.Base64.encodeToString(AppUtils.gzipCompress(content.toString()), android.util.Base64.NO_WRAP);
            String payload = CryptoUtils.encrypt(gzipped, StringCrypto.decryptString(""));

            root.put(StringCrypto.decryptString(""), payload);
            Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + payload);
        } catch (Exception ignore) {
        }
        return root;
    }

    private boolean isNull(EventMessage message) {
        return message == null;
    }
}
