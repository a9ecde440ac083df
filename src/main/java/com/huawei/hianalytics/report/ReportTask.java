/*
 * Sends one batch of EventHolder items. run builds a ReportPayload with ReportBuilder and, for
 * dispatch mode 2, refreshes the stored version. It then serializes the payload to JSON, deflates
 * the bytes and hands them to the ReportSender sink with appId and channel. When sending fails,
 * the payload's records are queued as a CacheWriteTask so they are stored again.
 */
package com.huawei.hianalytics.report;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.config.SettingsConfig;
import com.huawei.hianalytics.dataguard.DeflateUtil;
import com.huawei.hianalytics.dataguard.JsonHelper;
import com.huawei.hianalytics.dataguard.PreferenceUtil;
import com.huawei.hianalytics.device.DeviceInfoUtil;
import com.huawei.hianalytics.core.event.EventHolder;
import com.huawei.hianalytics.core.event.EventRecord;
import com.huawei.hianalytics.core.event.ReportPayload;
import com.huawei.hianalytics.h.Logger;

class ReportTask
        implements Task {
    private Context appContext;
    private String appId;
    private List<EventHolder> events;
    /**
     * Holds the dispatch mode from EventDispatcher, and only the value 2 has an effect here.
     */
    private int priority;
    private String channel;
    private ReportSink store;

    ReportTask(Context ctx, List<EventHolder> items, String appId, String tag, int priority) {
        this.priority = -1;
        appContext = ctx.getApplicationContext();
        events = items;
        this.appId = appId;
        store = ReportSender.getInstance(ctx);
        channel = tag;
        this.priority = priority;
    }

    private void clearCache(int priority) {
        // Mode 2 stores the app's current version name in SettingsConfig and removes the
        // preference key named by that version.
        if (priority == 2) {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            String newVer = DeviceInfoUtil.getVersionName(appContext);
            SettingsConfig.setVersion(newVer);
            PreferenceUtil.removeKey(appContext, newVer);
        }
    }

    private boolean sendEvents(ReportPayload payload) {
        JSONObject jsonData = payload.toJson();
        // A payload that yields no JSON counts as a failed send, so run re-caches its records.
        if (jsonData == null) {
            Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return false;
        }
        String jsonStr = jsonData.toString();
        try {
            byte input[] = DeflateUtil.deflate(jsonStr.getBytes(StringCrypto.decrypt("")));
            // The sink's boolean result is the outcome, and an encoding failure returns false.
            return store.sendRequest(input, appId, channel);
        } catch (UnsupportedEncodingException unused) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        }
        return false;
    }

    @Override
    public void run() {
        Logger.info(StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                appId,
                channel);
        // For one specific appId, when no version is stored yet, the device id is initialized
        // before the report is built.
        if ((StringCrypto.decrypt("").equals(appId) &&
                TextUtils.isEmpty(SettingsConfig.getVersion()))) {
            Logger.info(StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""));
            new IdInitializer(appContext).initDeviceId();
        }
        ReportPayload payload = ReportBuilder.buildReport(events, appId, channel);
        // clearCache runs before the empty-records check, so the version refresh happens even when
        // nothing is sent.
        clearCache(priority);
        EventRecord records[] = payload.getRecords();
        // A payload with no records returns without sending or caching anything.
        if (records.length == 0) {
            Logger.warn(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            return;
        }
        boolean resultSocket = sendEvents(payload);
        Logger.info(StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                resultSocket);
        if (!resultSocket) {
            // On failure the records are written back with channel and appId, so a later dispatch
            // can send them again.
            JsonHelper.report(new CacheWriteTask(appContext, records, channel, appId));
            return;
        }

    }
}
