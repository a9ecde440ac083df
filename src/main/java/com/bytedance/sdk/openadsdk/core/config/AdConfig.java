/*
 * Holds the SDK's remote configuration: scalar switches and limits, per-slot settings, resource
 * entries, a whitelist and download entries. update() takes a server JSON object, overwrites the
 * fields, rebuilds the maps and lists, triggers web-cache and download side effects, then persists
 * everything through saveConfig(). load() reads the same values back, from MultiProCacheClient
 * when MultiProcessUtils reports multi-process mode or from a PrefsStore otherwise, so load() and
 * saveConfig() must keep the same store choice. Slot queries go through getSlotConfig(), which
 * builds a default when no parsed entry exists, so callers never receive null.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourceCache;
import com.bytedance.sdk.openadsdk.downloadnew.control.DownloadHelper;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.cache.MultiProCacheClient;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.common.PrefsStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import app.download.ipc.ErrorReporter2;

/**
 * Implements ConfigUpdater through load() and update(); the class itself has no locking, so thread
 * behavior comes only from the whitelist's synchronized set and the copy-on-write download list.
 */
public class AdConfig implements ConfigUpdater {

    /**
     * Despite its name, this holds the resource-config JSON array text: update() sets it from the
     * array, loadResourceConfigs() parses it and saveConfig() persists it. getAppKey() returns
     * sdkAppKey, not this field.
     */
    private String appKey;
    /**
     * JSON array text of whitelist strings; loadWhitelist() turns it into the whitelist set, and
     * saveConfig() persists it only when non-empty.
     */
    private String whitelistJson;
    private String sdkAppKey;
    /**
     * Parsed slot configs keyed by slotId; when an array holds two entries with the same slotId,
     * the later one wins because put() overwrites.
     */
    private Map<String, SlotConfig> slotConfigs = new HashMap<>();
    /**
     * Resource configs keyed by their key field, rebuilt from appKey in load() and from the server
     * array in update().
     */
    private Map<String, ResourceConfig> resourceConfigs = new HashMap<>();
    /**
     * Keys registered by addDefaultSlot(); a default slot config built for one of these gets
     * preload switch 0 instead of 1.
     */
    private Set<String> defaultSlotIds = new HashSet<>();
    /**
     * Synchronized because the set is handed to WebResourceCache.removeExcept() and may be read
     * while loadWhitelist() refills it.
     */
    private Set<String> whitelist = Collections.synchronizedSet(new HashSet<String>());
    /**
     * getDownloadEntries() returns this live list; copy-on-write means a reader iterates a
     * snapshot and does not get ConcurrentModificationException while update() clears and refills
     * it.
     */
    private List<DownloadEntry> downloadEntries = new CopyOnWriteArrayList<>();

    private String webUrl;
    private String fallbackUrl;
    private String regionCode;

    // Flags / config
    private int retryEnabled = 1;
    /**
     * Integer switches: the is...On() getters treat only the value 1 as on, so 0, 2 or any other
     * number reads as off.
     */
    private int mainSwitch = 1;
    private int extraSwitch = 0;
    private int reportSwitch = 1;
    /**
     * Held in milliseconds; update() multiplies the server's value by 1000, so a server value of
     * 10 becomes 10000.
     */
    private long requestTimeoutMs = 10000;
    private int batchSize = 50;
    private int retryIntervalSec = 30;
    private int cacheTtlSec = 3600;
    private int maxRetry = 5;

    private String deviceFilter = StringCrypto.decryptString("");
    private int maxRetryCount = 0;
    private String extraConfig = StringCrypto.decryptString("");
    /**
     * The default 5 is the same fallback that load() and update() use when no value is found.
     */
    private int cacheDays = 5;

    /**
     * Restores every field from storage. The scalar reads come first, and whitelistJson and appKey
     * must be read before loadWhitelist() and loadResourceConfigs(), which parse those fields; the
     * defaults passed to each read match the field initializers.
     */
    @Override
    public void load() {
        // Picks the cross-process cache or the local PrefsStore; saveConfig() makes the same
        // choice, so values written in one mode are read back in that mode.
        boolean multiProc = MultiProcessUtils.isMultiProcess();
        if (multiProc) {
            sdkAppKey = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), "");
            requestTimeoutMs = MultiProCacheClient.getLong(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 10000L);
            batchSize = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 50);
            mainSwitch = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 1);
            extraSwitch = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 0);
            reportSwitch = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 1);
            deviceFilter = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            maxRetryCount = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 0);
            extraConfig = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            retryIntervalSec = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 30);
            cacheDays = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 5);
            cacheTtlSec = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 3600);
            whitelistJson = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            webUrl = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            fallbackUrl = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            retryEnabled = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 1);
            maxRetry = MultiProCacheClient.getInt(StringCrypto.decryptString(""), StringCrypto.decryptString(""), 5);
            regionCode = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            appKey = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            // parseDownloadEntries() appends to downloadEntries without clearing it first, unlike
            // update(), which clears before refilling.
            parseDownloadEntries(MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null));
            loadWhitelist();
            loadResourceConfigs();

            // A stored slot array replaces the map only when it has at least one element; a
            // missing string, an empty array or unparsable text leaves the current entries
            // untouched.
            String slotsJson = MultiProCacheClient.getString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), (String) null);
            if (!TextUtils.isEmpty(slotsJson)) {
                try {
                    JSONArray arr = new JSONArray(slotsJson);
                    int count = arr.length();
                    if (count > 0) {
                        slotConfigs.clear();
                        for (int i = 0; i < count; i++) {
                            // optJSONObject() gives null for a non-object element, and
                            // parseSlotConfig() then returns null, so such elements are skipped.
                            SlotConfig sc = parseSlotConfig(arr.optJSONObject(i));
                            if (sc != null) {
                                slotConfigs.put(sc.slotId, sc);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // Parse error silently swallowed
                }
            }
            // Called after all state is restored, matching the end of update().
            DownloadHelper.registerCallbacks();
        } else {
            // Same sequence as the multi-process branch, reading through PrefsStore with the same
            // defaults.
            PrefsStore prefs = prefs();
            sdkAppKey = prefs.getStringWithDefault(StringCrypto.decryptString(""), "");
            requestTimeoutMs = prefs.getLong(StringCrypto.decryptString(""), 10000);
            batchSize = prefs.getInt(StringCrypto.decryptString(""), 50);
            mainSwitch = prefs.getInt(StringCrypto.decryptString(""), 1);
            extraSwitch = prefs.getInt(StringCrypto.decryptString(""), 0);
            reportSwitch = prefs.getInt(StringCrypto.decryptString(""), 1);
            deviceFilter = prefs.getStringWithDefault(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            maxRetryCount = prefs.getInt(StringCrypto.decryptString(""), 0);
            extraConfig = prefs.getStringWithDefault(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            retryIntervalSec = prefs.getInt(StringCrypto.decryptString(""), 30);
            cacheTtlSec = prefs.getInt(StringCrypto.decryptString(""), 3600);
            // Unlike the neighbouring reads, the URLs use getString() with no explicit default.
            webUrl = prefs.getString(StringCrypto.decryptString(""));
            fallbackUrl = prefs.getString(StringCrypto.decryptString(""));
            cacheDays = prefs.getInt(StringCrypto.decryptString(""), 5);
            whitelistJson = prefs.getStringWithDefault(StringCrypto.decryptString(""), null);
            retryEnabled = prefs.getInt(StringCrypto.decryptString(""), 1);
            maxRetry = prefs.getInt(StringCrypto.decryptString(""), 5);
            regionCode = prefs.getStringWithDefault(StringCrypto.decryptString(""), null);
            appKey = prefs.getStringWithDefault(StringCrypto.decryptString(""), null);
            parseDownloadEntries(prefs.getStringWithDefault(StringCrypto.decryptString(""), null));
            loadWhitelist();
            loadResourceConfigs();

            String slotsJson = prefs.getStringWithDefault(StringCrypto.decryptString(""), null);
            if (!TextUtils.isEmpty(slotsJson)) {
                try {
                    JSONArray arr = new JSONArray(slotsJson);
                    int count = arr.length();
                    if (count > 0) {
                        slotConfigs.clear();
                        for (int i = 0; i < count; i++) {
                            SlotConfig sc = parseSlotConfig(arr.optJSONObject(i));
                            if (sc != null) {
                                slotConfigs.put(sc.slotId, sc);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // Parse error silently swallowed
                }
            }
            DownloadHelper.registerCallbacks();
        }
    }

    /**
     * A null string leaves the list as it is. Entries are appended one per array element, and the
     * manager is refreshed only after the whole loop finishes; any Throwable stops parsing, is
     * passed to ErrorReporter2 and skips the refresh, while entries added before the error stay in
     * the list.
     */
    private void parseDownloadEntries(String json) {
        if (json == null) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(json);
            int len = arr.length();
            for (int i = 0; i < len; i++) {
                DownloadEntry de = new DownloadEntry();
                JSONObject obj = arr.optJSONObject(i);
                de.id = obj.optString(StringCrypto.decryptString(""));
                de.name = obj.optString(StringCrypto.decryptString(""));
                de.url = obj.optString(StringCrypto.decryptString(""));
                de.type = obj.optInt(StringCrypto.decryptString(""));
                downloadEntries.add(de);
            }
            DownloadEntryManager.getInstance().refresh();
        } catch (Throwable t) {
            ErrorReporter2.report(t);
        }
    }

    /**
     * Builds one slot config from a JSON object, with each missing field taking the default
     * written beside its read. For an object carrying only the slot id, the result has show switch
     * 1, network type 2, skip time 90, display type 3, max width and height -1, load timeout 1500
     * and render type 2. A missing id becomes the empty string from optString(), so such entries
     * all share one map key.
     */
    private static SlotConfig parseSlotConfig(JSONObject obj) {
        if (obj == null) return null;
        String key = obj.optString(StringCrypto.decryptString(""));
        int v1 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v2 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v3 = obj.optInt(StringCrypto.decryptString(""), 2);
        int v4 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v5 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v6 = obj.optInt(StringCrypto.decryptString(""), 90);
        int v7 = obj.optInt(StringCrypto.decryptString(""), 0);
        int v8 = obj.optInt(StringCrypto.decryptString(""), 2);
        int v9 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v10 = obj.optInt(StringCrypto.decryptString(""), 3);
        int v11 = obj.optInt(StringCrypto.decryptString(""), -1);
        int v12 = obj.optInt(StringCrypto.decryptString(""), -1);
        int v13 = obj.optInt(StringCrypto.decryptString(""), -1);
        int v14 = obj.optInt(StringCrypto.decryptString(""), 2);
        int v15 = obj.optInt(StringCrypto.decryptString(""), 1);
        int v16 = obj.optInt(StringCrypto.decryptString(""), 0);
        int v17 = obj.optInt(StringCrypto.decryptString(""), 1500);
        int v18 = obj.optInt(StringCrypto.decryptString(""), 2);

        // The thirteenth value read goes to setMaxCount() and the fourteenth to setPlayPolicy(),
        // so the read order and the setter order differ at that point.
        return SlotConfig.create()
                .setSlotId(key)
                .setShowSwitch(v1)
                .setPreloadSwitch(v2)
                .setNetworkType(v3)
                .setSkipSwitch(v4)
                .setVoiceSwitch(v5)
                .setSkipTimeSec(v6)
                .setCloseSwitch(v7)
                .setRetryPolicy(v8)
                .setClickSwitch(v9)
                .setDisplayType(v10)
                .setMaxWidth(v11)
                .setMaxHeight(v12)
                .setPlayPolicy(v14)
                .setMaxCount(v13)
                .setShowMode(v15)
                .setSplashMode(v16)
                .setLoadTimeoutMs(v17)
                .setRenderType(v18)
                ;
    }

    /**
     * A missing key or URL becomes the empty string, so every returned config has non-null
     * strings; only a null object yields null.
     */
    private static ResourceConfig parseResourceConfig(JSONObject obj) {
        if (obj == null) return null;
        String key = obj.optString(StringCrypto.decryptString(""), "");
        String u1 = obj.optString(StringCrypto.decryptString(""), "");
        String u2 = obj.optString(StringCrypto.decryptString(""), "");
        return ResourceConfig.create()
                .setKey(key)
                .setPrimaryUrl(u1)
                .setSecondaryUrl(u2);
    }

    /**
     * Applies a server response and persists it. Top-level scalars are overwritten even when
     * absent, falling back to their defaults, while nested objects and arrays change state only
     * when present, except the web object, whose absence clears the URLs. The call order ends with
     * saveConfig(), so what is stored reflects every step before it.
     */
    @Override
    public void update(@NonNull JSONObject data) {
        // Top-level fields
        sdkAppKey = data.optString(StringCrypto.decryptString(""));
        // An absent field resets the value to 30 rather than keeping the previous value.
        retryIntervalSec = data.optInt(StringCrypto.decryptString(""), 30);

        JSONObject networkObj = data.optJSONObject(StringCrypto.decryptString(""));
        if (networkObj != null) {
            // The server sends seconds: 15 becomes 15000 ms. If the network object exists but
            // lacks the field, optLong() returns 0 and the timeout becomes 0 ms; if the object is
            // missing, both values keep their previous settings.
            requestTimeoutMs = networkObj.optLong(StringCrypto.decryptString("")) * 1000L;
            batchSize = networkObj.optInt(StringCrypto.decryptString(""));
        }

        cacheDays = data.optInt(StringCrypto.decryptString(""), 5);
        cacheTtlSec = data.optInt(StringCrypto.decryptString(""), 3600);
        // Runs after cacheDays and cacheTtlSec are set, so the refresh sees the new values.
        WebResourceCache.refreshCache();

        JSONObject webObj = data.optJSONObject(StringCrypto.decryptString(""));
        if (webObj != null) {
            webUrl = webObj.optString(StringCrypto.decryptString(""));
            fallbackUrl = webObj.optString(StringCrypto.decryptString(""));
        } else {
            // Clearing the fields alone would not be enough: saveConfig() skips empty URLs, so the
            // stored values are removed here explicitly or the next load() would bring the old
            // URLs back.
            fallbackUrl = null;
            webUrl = null;
            if (MultiProcessUtils.isMultiProcess()) {
                MultiProCacheClient.removeValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                MultiProCacheClient.removeValue(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                PrefsStore ps = prefs();
                ps.remove2(StringCrypto.decryptString(""));
                ps.remove2(StringCrypto.decryptString(""));
            }
        }

        JSONObject retryObj = data.optJSONObject(StringCrypto.decryptString(""));
        // Without the retry object, retryEnabled and maxRetry keep whatever load() or an earlier
        // update() set.
        if (retryObj != null) {
            retryEnabled = retryObj.optInt(StringCrypto.decryptString(""), 1);
            maxRetry = retryObj.optInt(StringCrypto.decryptString(""), 5);
        }

        // optString() returns an empty string, not null, when the field is absent, so saveConfig()
        // then stores an empty region code.
        regionCode = data.optString(StringCrypto.decryptString(""));

        JSONObject cfgObj = data.optJSONObject(StringCrypto.decryptString(""));
        // Without this object, all six values keep their previous settings.
        if (cfgObj != null) {
            mainSwitch = cfgObj.optInt(StringCrypto.decryptString(""), 1);
            extraSwitch = cfgObj.optInt(StringCrypto.decryptString(""), 0);
            reportSwitch = cfgObj.optInt(StringCrypto.decryptString(""), 1);
            deviceFilter = cfgObj.optString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            maxRetryCount = cfgObj.optInt(StringCrypto.decryptString(""), 0);
            extraConfig = cfgObj.optString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        // Whitelist
        JSONArray wlArray = data.optJSONArray(StringCrypto.decryptString(""));
        // Only a present array replaces the whitelist; its text is kept in whitelistJson so
        // saveConfig() can persist it.
        if (wlArray != null) {
            whitelistJson = wlArray.toString();
            loadWhitelist();
        }

        // Download entries; the manager is refreshed even when the array is absent
        String downloadJson = null;
        try {
            JSONArray dlArr = data.optJSONArray(StringCrypto.decryptString(""));
            if (dlArr != null) {
                // downloadJson stays null when the array is absent, and saveConfig() then leaves
                // the stored download array unchanged.
                downloadJson = dlArr.toString();
                downloadEntries.clear();
                int dlCount = dlArr.length();
                for (int i = 0; i < dlCount; i++) {
                    DownloadEntry de = new DownloadEntry();
                    JSONObject dlObj = dlArr.optJSONObject(i);
                    // Non-object elements are skipped, so the list can end up shorter than the
                    // array.
                    if (dlObj != null) {
                        de.id = dlObj.optString(StringCrypto.decryptString(""));
                        de.name = dlObj.optString(StringCrypto.decryptString(""));
                        de.url = dlObj.optString(StringCrypto.decryptString(""));
                        de.type = dlObj.optInt(StringCrypto.decryptString(""));
                        downloadEntries.add(de);
                    }
                }
            }
            DownloadEntryManager.getInstance().refresh();
        } catch (Throwable t) {
            ErrorReporter2.report(t);
        }

        // Slot configs
        JSONArray slotsArr = data.optJSONArray(StringCrypto.decryptString(""));
        String slotConfigJson = null;
        if (slotsArr != null) {
            // An empty array still produces the text "[]", which is non-empty and gets saved,
            // while the map is kept because the loop below needs at least one element; the next
            // load() parses "[]", finds zero elements and starts with an empty map.
            slotConfigJson = slotsArr.toString();
            int slotCount = slotsArr.length();
            if (slotCount > 0) {
                slotConfigs.clear();
                for (int i = 0; i < slotCount; i++) {
                    SlotConfig sc = parseSlotConfig(slotsArr.optJSONObject(i));
                    if (sc != null) {
                        slotConfigs.put(sc.slotId, sc);
                    }
                }
            }
        }

        // Resource configs
        JSONArray resArr = data.optJSONArray(StringCrypto.decryptString(""));
        if (resArr != null) {
            // The array text is stored in appKey so loadResourceConfigs() can rebuild the map on
            // the next load().
            appKey = resArr.toString();
            int resCount = resArr.length();
            if (resCount > 0) {
                resourceConfigs.clear();
                for (int i = 0; i < resCount; i++) {
                    ResourceConfig rc = parseResourceConfig(resArr.optJSONObject(i));
                    if (rc != null) {
                        resourceConfigs.put(rc.key, rc);
                        // Preloading through WebResourceCache happens only here, for freshly
                        // received configs; load() rebuilds the map without preloading.
                        cacheResourceConfig(rc);
                    }
                }
            }
        }

        // The same call ends load(); saveConfig() comes last so the persisted copy includes all
        // fields set above.
        DownloadHelper.registerCallbacks();
        saveConfig(slotConfigJson, downloadJson);
    }

    /**
     * Rebuilds the whitelist set from whitelistJson. The set is cleared only when the array has
     * elements, so an empty array keeps the old entries, and a parse failure also keeps them.
     */
    private void loadWhitelist() {
        if (!TextUtils.isEmpty(whitelistJson)) {
            try {
                JSONArray arr = new JSONArray(whitelistJson);
                int len = arr.length();
                if (len > 0) {
                    whitelist.clear();
                    for (int i = 0; i < len; i++) {
                        String entry = (String) arr.opt(i);
                        whitelist.add(entry);
                    }
                }
            } catch (Exception ignored) {
                // Parse error silently swallowed
            }
            try {
                // Runs whenever whitelistJson is non-empty, even after a parse failure, using
                // whatever the set then holds; any error from the cache is ignored so loading
                // continues.
                WebResourceCache.removeExcept(whitelist);
            } catch (Throwable ignored) {
                // No-op
            }
        }
    }

    /**
     * Parses appKey as a JSON array of resource configs; the map is replaced only for a non-empty
     * array, and malformed text leaves it unchanged.
     */
    private void loadResourceConfigs() {
        if (!TextUtils.isEmpty(appKey)) {
            try {
                JSONArray arr = new JSONArray(appKey);
                int len = arr.length();
                if (len > 0) {
                    resourceConfigs.clear();
                    for (int i = 0; i < len; i++) {
                        ResourceConfig rc = parseResourceConfig(arr.optJSONObject(i));
                        if (rc != null) {
                            resourceConfigs.put(rc.key, rc);
                        }
                    }
                }
            } catch (Exception ignored) {
                // Parse error silently swallowed
            }
        }
    }

    private void cacheResourceConfig(ResourceConfig rc) {
        WebResourceCache.preloadUrl(rc);
    }

    /**
     * Scalars are written every time; the URLs and the JSON strings are written only when
     * non-empty, so a null or empty value never overwrites what is already stored. The URLs are
     * the exception that update() removes explicitly.
     */
    private void saveConfig(String slotConfigJson, String downloadJson) {
        if (MultiProcessUtils.isMultiProcess()) {
            MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), sdkAppKey);
            MultiProCacheClient.putLong(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Long.valueOf(requestTimeoutMs));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(batchSize));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(mainSwitch));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(extraSwitch));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(reportSwitch));
            MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), deviceFilter);
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(maxRetryCount));
            MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), extraConfig);
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(retryIntervalSec));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(cacheDays));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(cacheTtlSec));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(retryEnabled));
            MultiProCacheClient.putInteger(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Integer.valueOf(maxRetry));
            MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), regionCode);
            if (!TextUtils.isEmpty(webUrl)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), webUrl);
            }
            if (!TextUtils.isEmpty(fallbackUrl)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), fallbackUrl);
            }
            if (!TextUtils.isEmpty(downloadJson)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), downloadJson);
            }
            if (!TextUtils.isEmpty(slotConfigJson)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), slotConfigJson);
            }
            if (!TextUtils.isEmpty(whitelistJson)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), whitelistJson);
            }
            if (!TextUtils.isEmpty(appKey)) {
                MultiProCacheClient.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""), appKey);
            }
        } else {
            PrefsStore prefs = prefs();
            prefs.putString2(StringCrypto.decryptString(""), sdkAppKey);
            prefs.putLong2(StringCrypto.decryptString(""), requestTimeoutMs);
            prefs.putInt2(StringCrypto.decryptString(""), batchSize);
            prefs.putInt2(StringCrypto.decryptString(""), mainSwitch);
            prefs.putInt2(StringCrypto.decryptString(""), extraSwitch);
            prefs.putInt2(StringCrypto.decryptString(""), reportSwitch);
            prefs.putString2(StringCrypto.decryptString(""), deviceFilter);
            prefs.putInt2(StringCrypto.decryptString(""), maxRetryCount);
            prefs.putString2(StringCrypto.decryptString(""), extraConfig);
            prefs.putInt2(StringCrypto.decryptString(""), retryIntervalSec);
            prefs.putInt2(StringCrypto.decryptString(""), cacheTtlSec);
            prefs.putInt2(StringCrypto.decryptString(""), retryEnabled);
            prefs.putInt2(StringCrypto.decryptString(""), maxRetry);
            prefs.putString2(StringCrypto.decryptString(""), regionCode);
            if (!TextUtils.isEmpty(webUrl)) {
                prefs.putString2(StringCrypto.decryptString(""), webUrl);
            }
            if (!TextUtils.isEmpty(fallbackUrl)) {
                prefs.putString2(StringCrypto.decryptString(""), fallbackUrl);
            }
            prefs.putInt2(StringCrypto.decryptString(""), cacheDays);
            if (!TextUtils.isEmpty(downloadJson)) {
                prefs.putString2(StringCrypto.decryptString(""), downloadJson);
            }
            if (!TextUtils.isEmpty(slotConfigJson)) {
                prefs.putString2(StringCrypto.decryptString(""), slotConfigJson);
            }
            if (!TextUtils.isEmpty(whitelistJson)) {
                prefs.putString2(StringCrypto.decryptString(""), whitelistJson);
            }
            if (!TextUtils.isEmpty(appKey)) {
                prefs.putString2(StringCrypto.decryptString(""), appKey);
            }
        }
    }

    /**
     * All single-process reads and writes go through the PrefsStore returned by getInstance() for
     * one name and the application context from AppContextHolder.
     */
    private PrefsStore prefs() {
        return PrefsStore.getInstance(StringCrypto.decryptString(""), AppContextHolder.getContext());
    }

    public String getWebUrl() { return webUrl; }
    public String getFallbackUrl() { return fallbackUrl; }
    /**
     * Returns sdkAppKey, not the appKey field, which holds resource-config JSON.
     */
    public String getAppKey() { return sdkAppKey; }
    public long getRequestTimeoutMs() { return requestTimeoutMs; }
    public int getBatchSize() { return batchSize; }
    public int getRetryIntervalSec() { return retryIntervalSec; }
    public int getCacheTtlSec() { return cacheTtlSec; }
    public int getMaxRetry() { return maxRetry; }
    public String getRegionCode() { return regionCode; }
    /**
     * True only for the value 1; any other number returns false.
     */
    public boolean isRetryEnabled() { return retryEnabled == 1; }
    public boolean isMainSwitchOn() { return mainSwitch == 1; }
    public boolean isExtraSwitchOn() { return extraSwitch == 1; }
    public boolean isReportSwitchOn() { return reportSwitch == 1; }
    public String getDeviceFilter() { return deviceFilter; }
    public int getMaxRetryCount() { return maxRetryCount; }
    public String getExtraConfig() { return extraConfig; }

    /**
     * Reads from this instance through getSlotConfig(), which never returns null, so the field
     * access cannot fail on a missing slot.
     */
    public boolean isSlotAdEnabled(int slotType) {
        return getSlotConfig(String.valueOf(slotType)).adEnabled == 1;
    }

    /**
     * Policy 1 allows only Wi-Fi, policy 2 allows any network type other than 0, and policy 3 or
     * any unlisted value returns false. The slot is read from the instance returned by
     * AppContextHolder.getAdConfig(), not from this object.
     */
    public boolean isNetworkAllowed(String slotKey) {
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        int policy = sc.networkPolicy;
        boolean allowed = false;
        switch (policy) {
            case 1:
                allowed = NetworkUtils2.isWifi(com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext());
                break;
            case 2:
                allowed = NetworkUtils2.getNetworkType(com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext()) != 0;
                break;
            case 3:
                break;
        }
        return allowed;
    }

    /**
     * String.valueOf() turns a null slotId into the text "null", which is looked up as an ordinary
     * key and usually falls back to a default config.
     */
    public boolean isSlotSwitchOn(String slotId) {
        return getSlotConfig(String.valueOf(slotId)).switchOn == 1;
    }

    /**
     * Type 0 returns false without any lookup; other types are converted to their decimal text and
     * read from the instance in AppContextHolder.
     */
    public boolean isTypeEnabled(int type) {
        if (type == 0) return false;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(type));
        return sc.typeEnabled == 1;
    }

    /**
     * A null key counts as preload off, and no lookup is done.
     */
    public boolean isSlotPreloadOff(String slotKey) {
        if (slotKey == null) return true;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.preloadOff == 1;
    }

    /**
     * A null key counts as toggled off; otherwise only a toggle value of 0 returns true.
     */
    public boolean isSlotToggleOff(String slotKey) {
        if (slotKey == null) return true;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.toggle == 0;
    }

    /**
     * The null fallback of 1500 ms matches the load-timeout default used by parseSlotConfig().
     */
    public int getSlotTimeoutMs(String slotKey) {
        if (slotKey == null) return 1500;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.timeoutMs;
    }

    public int getSlotLevel(String slotKey) {
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.level;
    }

    public int getSlotInterval(String slotKey) {
        return getSlotConfig(String.valueOf(slotKey)).interval;
    }

    /**
     * Unlike its neighbours, the key is passed without String.valueOf(), so a null key is looked
     * up as a null map key and normally yields a default config whose slot id is null.
     */
    public int getSlotCount(String slotKey) {
        return getSlotConfig(slotKey).count;
    }

    /**
     * A null key returns -1, the same value the default slot config uses for its limits.
     */
    public int getSlotPrimaryLimit(String slotKey) {
        if (slotKey == null) return -1;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.primaryLimit;
    }

    public int getSlotSecondaryLimit(String slotKey) {
        if (slotKey == null) return -1;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.secondaryLimit;
    }

    /**
     * A null key counts as enabled; otherwise only the value 1 returns true.
     */
    public boolean isSlotFeatureEnabled(String slotKey) {
        if (slotKey == null) return true;
        SlotConfig sc = com.bytedance.sdk.openadsdk.core.AppContextHolder.getAdConfig().getSlotConfig(String.valueOf(slotKey));
        return sc.featureEnabled == 1;
    }

    public int getSlotMode(int slotId) {
        return getSlotConfig(String.valueOf(slotId)).mode;
    }

    public int getSlotOption(int slotId) {
        return getSlotConfig(String.valueOf(slotId)).option;
    }

    public int getCacheDays() { return cacheDays; }

    /**
     * A missing key returns a freshly built default that is not stored in the map, so each miss
     * builds a new object and changes to it are lost; a key added later through addDefaultSlot()
     * affects the next default built.
     */
    public SlotConfig getSlotConfig(String key) {
        SlotConfig result = slotConfigs.get(key);
        return result != null ? result : createDefaultSlotConfig(key);
    }

    private SlotConfig createDefaultSlotConfig(String key) {
        // A key registered through addDefaultSlot() gets preload switch 0; any other key gets 1.
        int preloadSwitch = defaultSlotIds.contains(key) ? 0 : 1;
        return SlotConfig.create()
                .setSlotId(key)
                .setShowSwitch(1)
                .setPreloadSwitch(preloadSwitch)
                .setNetworkType(2)
                .setSkipSwitch(1)
                .setVoiceSwitch(1)
                .setSkipTimeSec(90)
                .setCloseSwitch(0)
                .setClickSwitch(1)
                .setDisplayType(3)
                .setMaxWidth(-1)
                .setMaxHeight(-1)
                .setPlayPolicy(2)
                .setMaxCount(-1)
                .setShowMode(1);
    }

    /**
     * Returns the live list rather than a copy, so callers see entries added later by load() or
     * update().
     */
    public List<DownloadEntry> getDownloadEntries() {
        return downloadEntries;
    }

    /**
     * Only affects defaults built after this call; keys that already have a parsed slot config are
     * unaffected, since getSlotConfig() returns the parsed entry first.
     */
    public void addDefaultSlot(String key) {
        defaultSlotIds.add(key);
    }
}
