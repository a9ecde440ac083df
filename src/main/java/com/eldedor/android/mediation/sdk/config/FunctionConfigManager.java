/*
 * Supplies the configuration for each function type, caching it in memory and in persistent
 * settings and refreshing it from a server when it is stale. fetchFunctionConfig first goes
 * through loadCachedConfig, which fills configCache from the stored JSON or its backup. It then
 * checks the update interval and RequestThrottle before sending a request. The outcome is tracked
 * in settings through resetRequestState on success or 304, or through recordRequestError on
 * failure. Successful JSON is persisted, cached, and its switch list is dispatched to
 * MediationManager on the main thread. Every attempt that reaches the network also reports its
 * result through sDataCollect.
 */
package com.eldedor.android.mediation.sdk.config;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.http.OkHttpProcessor;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.FunctionConfigLogMessage;
import com.eldedor.android.mediation.sdk.switches.SwitchParser;
import com.eldedor.android.mediation.utility.TimeUtils;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.Logger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import app.download.ipc.JobListener;
import app.download.ipc.ErrorReporter2;

public class FunctionConfigManager {
    private RequestThrottle requestThrottle;
    private IMaterialSettings settings;

    /**
     * In-memory configs keyed by function type; once an entry exists, loadCachedConfig returns it
     * without reading settings again.
     */
    private ConcurrentHashMap<Integer, FunctionConfig> configCache = new ConcurrentHashMap<>();

    public FunctionConfigManager(IMaterialSettings settings) {
        this.settings = settings;
        this.requestThrottle = new RequestThrottle(settings);
        // The listener is constructed with this manager and is not kept in a field.
        new ConfigChangeListener(MediationManager.sHostContext, this);
    }

    @NonNull
    public FunctionConfig fetchFunctionConfig(int functionType) {
        // Never null: it comes from memory, from stored JSON, or is an empty config marked with
        // error 8001.
        FunctionConfig config = loadCachedConfig(functionType);

        long updateTime = settings.getFunctionConfigUpdateTime(functionType);
        long duration = config.updateIntervalSeconds;
        long currentTime = TimeUtils.now();
        // The interval is in seconds and the times in milliseconds. For example, with an interval
        // of 3600 and a last update 1,000,000 ms ago, 1,000,000 < 3,600,000, so the cached config
        // is returned without a request.
        if (currentTime - updateTime < duration * 1000L) {
            if (MediationManager.sDebugMode)
                Logger.log(new FunctionConfigLogMessage(functionType), StringCrypto.decrypt(""));
            return config;
        }

        // A throttled call also returns the cached config, leaving settings untouched.
        if (!requestThrottle.canRequest(functionType)) {
            return config;
        }

        // The attempt time is stored before the request, so it is recorded even if the request
        // fails.
        settings.setFunctionConfigLastRequestTime(functionType, currentTime);

        // Only these four fields carry over. On any non-success path, the caller gets the old
        // primary, extra and tag values with the new error code.
        FunctionConfig newConfig = new FunctionConfig();
        newConfig.primaryConfig = config.primaryConfig;
        newConfig.extraConfig = config.extraConfig;
        newConfig.configTag = config.configTag;
        newConfig.errorCode = config.errorCode;

        String carrier = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringCrypto.decrypt(""), functionType);
        if (!TextUtils.isEmpty(config.configTag)) {
            params.put(StringCrypto.decrypt(""), config.configTag);
        }
        String imei = DeviceInfoUtils.getImei(MediationManager.sHostContext);
        if (!TextUtils.isEmpty(imei)) {
            params.put(StringCrypto.decrypt(""), imei);
        }
        String imsi = DeviceInfoUtils.getImsi(MediationManager.sHostContext);
        // Only the first three characters of an IMSI at least five long are sent; shorter or empty
        // values add no carrier parameter.
        if (!TextUtils.isEmpty(imsi) && imsi.length() >= 5) {
            carrier = imsi.substring(0, 3);
            params.put(StringCrypto.decrypt(""), carrier);
        }
        String countryCode = DeviceInfoUtils.getCountryCode(MediationManager.sHostContext);
        if (!TextUtils.isEmpty(countryCode)) {
            params.put(StringCrypto.decrypt(""), countryCode);
        }
        params.put(StringCrypto.decrypt(""), MediationManager.sUtility.getVersionCode());
        params.put(StringCrypto.decrypt(""), MediationManager.sUtility.getCarrackVersionCode());
        params.put(StringCrypto.decrypt(""), JobListener.getCategory().fetch(StringCrypto.decrypt(""), ""));

        DeviceInfoUtils.appendDeviceParams(MediationManager.sHostContext, params);

        long requestTime = System.currentTimeMillis();
        Response response = null;
        try {
            // Any exception leaves response null, which is handled below as error 8004.
            response = requestConfig(params);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        // The elapsed time covers only the request call and is reported in the result record.
        long requestDuration = System.currentTimeMillis() - requestTime;

        int httpCode = 0;
        int code = 0;
        if (response != null) {
            httpCode = response.code();
            if (httpCode == HttpURLConnection.HTTP_OK) {
                try {
                    String json = response.body().string();
                    JSONObject resp = new JSONObject(json);
                    // A missing code field counts as 0, i.e. success.
                    code = resp.optInt(StringCrypto.decrypt(""), 0);
                    if (code == 0) {
                        newConfig.parse(json);

                        // The raw JSON is persisted, so the next loadCachedConfig after a restart
                        // parses this same text.
                        settings.setFunctionConfig(functionType, json);

                        dispatchSwitchChanges(newConfig.switches);

                        if (MediationManager.sDebugMode) {
                            Logger.debug(StringCrypto.decrypt("") + functionType + StringCrypto.decrypt("") + newConfig.primaryConfig);
                            Logger.debug(StringCrypto.decrypt("") + functionType + StringCrypto.decrypt("") + newConfig.extraConfig);
                            Logger.debug(StringCrypto.decrypt("") + functionType + StringCrypto.decrypt("") + newConfig.updateIntervalSeconds);
                        }

                        // Roughly one successful response in a hundred is also recorded in full,
                        // together with carrier and IMEI when present.
                        if (new Random().nextInt(100) == 0) {
                            HashMap<String, Object> params2 = new HashMap<>();
                            params2.put(StringCrypto.decrypt(""), functionType);
                            params2.put(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
                            if (!TextUtils.isEmpty(carrier))
                                params2.put(StringCrypto.decrypt(""), carrier);
                            if (!TextUtils.isEmpty(imei))
                                params2.put(StringCrypto.decrypt(""), imei);
                            params2.put(StringCrypto.decrypt(""), json);

                            if (MediationManager.getInstance().isInternalSpace(functionType)) {
                                MediationManager.sDataCollect.recordInternalData(StringCrypto.decrypt(""), params2);
                            } else {
                                MediationManager.sDataCollect.recordData(StringCrypto.decrypt(""), params2);
                            }
                        }

                        resetRequestState(functionType);
                        // Only this path replaces the cached entry; errors and 304 leave
                        // configCache as it was.
                        configCache.put(functionType, newConfig);
                    } else {
                        // the server's error code takes the place of the HTTP code from here on
                        httpCode = code;
                        newConfig.errorCode = code;
                        recordRequestError(functionType, code);
                    }
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                    // response could not be parsed
                    newConfig.errorCode = 8002;
                    recordRequestError(functionType, 8002);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                    // Failures other than JSON parsing, such as reading the body, share code 8004
                    // with a missing response.
                    newConfig.errorCode = 8004;
                    recordRequestError(functionType, 8004);
                }
            } else if (httpCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // 304时需要重置请求状态信息
                resetRequestState(functionType);
            } else {
                newConfig.errorCode = httpCode;
                recordRequestError(functionType, httpCode);
            }
        } else {
            // no response received
            newConfig.errorCode = 8004;
            recordRequestError(functionType, 8004);
        }

        // Only a cached config that already carries an error takes the code from this attempt; a
        // cached config with code 0 keeps 0.
        if (config.errorCode != 0) {
            config.errorCode = newConfig.errorCode;
        }

        if (MediationManager.sDebugMode)
            Logger.debug(StringCrypto.decrypt("") + functionType + StringCrypto.decrypt("") + httpCode + StringCrypto.decrypt("") + code);

        HashMap<String, Object> params2 = new HashMap<>();
        if (httpCode == HttpURLConnection.HTTP_OK && code == 0) {
            // Stored timestamps only move forward. For example, with 100 stored, a new 120 stores
            // 120 plus the server timestamp, while 90 or 0 changes nothing.
            if (newConfig.versionTimestamp > 0 && newConfig.versionTimestamp > MediationManager.sSettings.getFunctionConfigVersionTimestamp(functionType)) {
                MediationManager.sSettings.setFunctionConfigVersionTimestamp(functionType, newConfig.versionTimestamp);
                MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(functionType, newConfig.serverTimestamp);
            }
            if (newConfig.configTimestamp > 0 && newConfig.configTimestamp > MediationManager.sSettings.getFunctionConfigConfigTimestamp(functionType)) {
                MediationManager.sSettings.setFunctionConfigConfigTimestamp(functionType, newConfig.configTimestamp);
                MediationManager.sSettings.setFunctionConfigUpdateServerTimestamp(functionType, newConfig.serverTimestamp);
            }

            // A 200 with code 0 and a 304 are both reported as success; every other outcome is
            // reported as failure.
            params2.put(StringCrypto.decrypt(""), true);
        } else if (httpCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
            params2.put(StringCrypto.decrypt(""), true);
        } else {
            params2.put(StringCrypto.decrypt(""), false);
        }
        params2.put(StringCrypto.decrypt(""), newConfig.serverTimestamp);
        // This reads back the update server timestamp just written above, or the older stored
        // value when neither timestamp advanced.
        params2.put(StringCrypto.decrypt(""), MediationManager.sSettings.getFunctionConfigUpdateServerTimestamp(functionType));
        params2.put(StringCrypto.decrypt(""), newConfig.versionTimestamp);
        params2.put(StringCrypto.decrypt(""), newConfig.configTimestamp);
        params2.put(StringCrypto.decrypt(""), newConfig.configInfo);
        params2.put(StringCrypto.decrypt(""), MediationManager.sSettings.getLastVersionCode());
        params2.put(StringCrypto.decrypt(""), MediationManager.sSettings.getCurrentVersionCode());
        params2.put(StringCrypto.decrypt(""), functionType);

        params2.put(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        params2.put(StringCrypto.decrypt(""), httpCode);
        params2.put(StringCrypto.decrypt(""), code);
        params2.put(StringCrypto.decrypt(""), requestDuration);

        // Internal function types go to a separate record call, the same split used for the
        // sampled record above.
        if (MediationManager.getInstance().isInternalSpace(functionType)) {
            MediationManager.sDataCollect.recordInternalData(StringCrypto.decrypt(""), params2);
        } else {
            MediationManager.sDataCollect.recordData(StringCrypto.decrypt(""), params2);
        }

        return newConfig;
    }

    /**
     * Setting the update time to now restarts the freshness window checked at the top of
     * fetchFunctionConfig.
     */
    private void resetRequestState(int functionType) {
        long currentTime = TimeUtils.now();
        settings.setFunctionConfigUpdateTime(functionType, currentTime);
        settings.setFunctionConfigRequestTimes(functionType, 0);
    }

    /**
     * The request count grows by one per failed attempt and returns to 0 only through
     * resetRequestState.
     */
    private void recordRequestError(int functionType, int errorCode) {
        int requestTimes = settings.getFunctionConfigRequestTimes(functionType);
        settings.setFunctionConfigRequestTimes(functionType, requestTimes + 1);

        settings.setFunctionConfigErrorCode(functionType, errorCode);
    }

    /**
     * Adds one boolean flag to the caller's map, then issues a GET to the function config URL and
     * returns the response as is. Exceptions propagate to the caller.
     */
    Response requestConfig(HashMap<String, Object> params) throws Exception {
        params.put(StringCrypto.decrypt(""), true);
        return OkHttpProcessor.getInstance().getSync(HttpCmd.GET_FUNCTION_CONFIG.getUrl(), params);
    }

    public IMaterialSettings getSettings() {
        return settings;
    }

    /**
     * Returns the cached instance itself, so changes made by callers, such as to errorCode in
     * fetchFunctionConfig, are seen by later lookups.
     */
    public FunctionConfig loadCachedConfig(int funcType) {
        if (configCache.containsKey(funcType)) {
            return configCache.get(funcType);
        }

        FunctionConfig config = new FunctionConfig();

        String jsonString = settings.getFunctionConfig(funcType);
        String backupJsonString = settings.getBackupFunctionConfig(funcType);

        // The error code from the last failed request is restored even when a stored config parses
        // normally.
        config.errorCode = settings.getFunctionConfigErrorCode(funcType);

        // The backup JSON is used only when the primary stored JSON is empty.
        if (TextUtils.isEmpty(jsonString)) {
            jsonString = backupJsonString;
        }
        if (!TextUtils.isEmpty(jsonString)) {
            config.parse(jsonString);
        } else {
            // nothing stored yet
            if (config.errorCode == 0) {
                // Code 8001 marks that no configuration has ever been stored; it does not hide an
                // error code already saved.
                config.errorCode = 8001;
            }
        }
        // The config is cached even when empty, so later calls will not look at settings again
        // until the entry is replaced.
        configCache.put(funcType, config);

        return config;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect every lookup.
     */
    ConcurrentHashMap<Integer, FunctionConfig> getConfigCache() {
        return configCache;
    }

    /**
     * Expects a JSON array; an empty string does nothing, and malformed JSON is dropped silently.
     */
    private void dispatchSwitchChanges(String switchesJson) {
        if (TextUtils.isEmpty(switchesJson))
            return;

        try {
            JSONArray switches = new JSONArray(switchesJson);

            final List<Integer> switchOn = new ArrayList<>();
            final List<Integer> switchOff = new ArrayList<>();
            // The null second argument is passed as is; results come back through the two lists.
            SwitchParser.parse(switches, null, switchOn, switchOff);

            // Nothing is posted when both lists are empty or no host context is set.
            if ((switchOn.size() > 0 || switchOff.size() > 0) && MediationManager.sHostContext != null) {
                new Handler(MediationManager.sHostContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Within one post, all switch-on callbacks run before any switch-off
                        // callbacks.
                        for (int type : switchOn) {
                            MediationManager.getInstance().onSwitchOn(type);
                        }
                        for (int type : switchOff) {
                            MediationManager.getInstance().onSwitchOff(type);
                        }
                    }
                });
            }
        } catch (JSONException e) {
        }
    }
}
