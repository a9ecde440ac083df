/*
 * Assembles and sends device, app, SDK-setting and plugin status to a server once per process, and
 * separately sends error reports. reportStatus guards against repeat sends with a volatile flag
 * checked before and inside a class-level lock. It builds the JSON through buildReportJson, picks
 * one of two decrypted hosts depending on whether the settings carry a suid, and submits at high
 * priority with a StatusReporter$1 callback. reportError works only after the ad manager is
 * initialized, and it logs its own failures instead of throwing.
 */
package com.qq.e.comm.services;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.setting.SM;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.DeviceStatus;
import com.qq.e.comm.net.NetworkClient;
import com.qq.e.comm.net.NetworkClientImpl;
import com.qq.e.comm.net.rr.S2SSRequest;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class StatusReporter {

    private static final StatusReporter INSTANCE = new StatusReporter();
    /**
     * Volatile so that the lock-free check in reportStatus sees the TRUE written inside the
     * synchronized block.
     */
    private volatile Boolean reported = Boolean.FALSE;

    public static StatusReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The error object holds the exception class name, or an empty string when t is null. Its
     * message joins msg, the throwable's message and its stack trace with carriage returns. Any
     * Throwable raised while building or submitting is caught and logged as a warning.
     */
    public static void reportError(String msg, Throwable t) {

        if (null != GDTADManager.getInstance() && GDTADManager.getInstance().isInitialized()) {
            try {

                JSONObject errorJson = com.qq.e.comm.net.a.a(GDTADManager.getInstance().getSM());

                errorJson.put(StringCrypto.decryptString(""), com.qq.e.comm.net.a.a(GDTADManager.getInstance().getDeviceStatus()));
                errorJson.put(StringCrypto.decryptString(""), com.qq.e.comm.net.a.a(GDTADManager.getInstance().getAppStatus()));

                Map<String, String> map = new HashMap<String, String>();
                if (t != null) {
                    map.put(StringCrypto.decryptString(""), t.getClass().getName());
                    map.put(StringCrypto.decryptString(""), msg + "\r" + t.getMessage()
                            + "\r" + Arrays.toString(t.getStackTrace()));
                } else {
                    map.put(StringCrypto.decryptString(""), "");
                    map.put(StringCrypto.decryptString(""), msg);
                }
                JSONObject jsonObject = new JSONObject(map);

                errorJson.put(StringCrypto.decryptString(""),
                        jsonObject);

                S2SSRequest request = new S2SSRequest(StringCrypto.decryptString(""),
                        errorJson.toString().getBytes(Charset.forName(StringCrypto.decryptString(""))));
                NetworkClientImpl.getInstance().submit(request);
            } catch (Throwable e) {
                GDTLogger.w(StringCrypto.decryptString(""), e);
            }
        } else {
            GDTLogger.w(StringCrypto.decryptString(""));
        }
    }

    /**
     * Linear search of the running processes for this process's pid; returns null when no entry
     * matches.
     */
    private static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(StringCrypto.decryptString(""));
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Starts from the serialized settings and adds nested objects for signatures, device fields,
     * app status, device status with process name, plugin status and elapsed time. putOpt skips
     * null values, so absent fields are omitted rather than written as null. A JSONException is
     * logged and whatever was built so far is returned.
     */
    private static String buildReportJson(SM sm, PM pm, DeviceStatus ds, APPStatus as,
                                   Context context, long startTime) {
        JSONObject json = new JSONObject();
        try {
            json = com.qq.e.comm.net.a.a(sm);

            String key = StringCrypto.decryptString("");
            JSONObject sdkpm = new JSONObject();

            if (sm != null) {
                sdkpm.putOpt(StringCrypto.decryptString(""), sm.getDevCloudSettingSig());
                sdkpm.putOpt(StringCrypto.decryptString(""), sm.getSdkCloudSettingSig());
            }
            if (pm != null) {
                sdkpm.putOpt(StringCrypto.decryptString(""), pm.getLocalSig());
                sdkpm.putOpt(StringCrypto.decryptString(""), pm.getPluginVersion());
            }
            json.put(key, sdkpm);

            key = StringCrypto.decryptString("");
            JSONObject dj = new JSONObject();
            if (ds != null) {
                dj.putOpt(StringCrypto.decryptString(""), ds.getPlainDid());
                dj.putOpt(StringCrypto.decryptString(""), ds.model);
                dj.putOpt(StringCrypto.decryptString(""), ds.getLanguage());
                dj.putOpt(StringCrypto.decryptString(""), ds.getDeviceWidth());
                dj.putOpt(StringCrypto.decryptString(""), ds.getDeviceHeight());
                dj.putOpt(StringCrypto.decryptString(""), ds.getDeviceDensity());
                dj.putOpt(StringCrypto.decryptString(""), ds.getVersion());
                dj.putOpt(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
                dj.putOpt(StringCrypto.decryptString(""), ds.getOperator());
                dj.putOpt(StringCrypto.decryptString(""), Build.MANUFACTURER);
            }
            json.put(key, dj);

            key = StringCrypto.decryptString("");
            json.put(key, com.qq.e.comm.net.a.a(as));

            JSONObject deviceJson = com.qq.e.comm.net.a.a(ds);
            deviceJson.putOpt(StringCrypto.decryptString(""), getProcessName(context));
            key = StringCrypto.decryptString("");
            json.put(key, deviceJson);

            key = StringCrypto.decryptString("");

            json.put(key, com.qq.e.comm.net.a.a(pm));

            key = StringCrypto.decryptString("");

            JSONObject spenttime = new JSONObject();

            JSONObject millis = new JSONObject();
            // startTime must come from System.nanoTime; dividing the difference by 1,000,000 gives
            // milliseconds, e.g. 2,500,000,000 ns becomes 2500.
            long millisTime = (System.nanoTime() - startTime) / 1000000L;
            millis.put(StringCrypto.decryptString(""), millisTime);
            spenttime.put(StringCrypto.decryptString(""), millis);
            json.put(key, spenttime);

        } catch (JSONException e) {
            GDTLogger.e(StringCrypto.decryptString(""), e);
        }

        return json.toString();
    }

    public final void reportStatus(Context context, final SM sm, final PM pm, DeviceStatus ds,
                                   APPStatus as, long startTime) {
        // Lock-free fast path; the second check inside the lock stops two racing callers from both
        // sending.
        if (reported) {
            return;
        }
        synchronized (StatusReporter.class) {
            if (reported) {
                return;
            }
            String json = buildReportJson(sm, pm, ds, as, context, startTime);
            GDTLogger.d(StringCrypto.decryptString("") + json);

            String host = StringCrypto.decryptString("");
            // sm must be non-null here, even though buildReportJson tolerates a null sm.
            if (!StringUtil.isEmpty(sm.getSuid())) {
                host = StringCrypto.decryptString("");
            }

            // Separate from the nanoTime startTime: the callback measures only the request's round
            // trip in wall-clock milliseconds.
            long requestStartTime = System.currentTimeMillis();
            StatusReporter$1 networkCallBack = new StatusReporter$1(this, pm, requestStartTime);
            S2SSRequest request = new S2SSRequest(host, json.getBytes(Charset.forName(StringCrypto.decryptString(""))));
            NetworkClientImpl.getInstance().submit(request, NetworkClient.Priority.High, networkCallBack);
            // Set only after submit returns, so if building or submitting throws, the flag stays
            // false and a later call tries again.
            reported = Boolean.TRUE;
        }
    }
}
