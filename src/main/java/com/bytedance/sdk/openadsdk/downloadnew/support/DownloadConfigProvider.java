/*
 * Supplies download settings to the download library as a JSON object through the SettingsProvider
 * interface. Six static fields cache values copied from the ad configuration. They are refreshed
 * when the class loads, in every constructor call and on every getDownloadSettings call, so each
 * returned object reflects the configuration current at that moment. buildSettingsJson combines
 * the cached values with fixed numbers and a joined string of names. That string comes from three
 * fixed entries plus the SDK's download entries. Because the fields are static, all instances
 * share one copy of the settings.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

import app.download.ipc.SettingsProvider;
import app.download.ipc.StringCrypto;

public class DownloadConfigProvider implements SettingsProvider {

    /**
     * These defaults apply only until a non-null AdConfig has been read. Being static, they are
     * shared by every instance.
     */
    private static boolean cacheEnabled = true;
    private static boolean logEnabled = false;
    private static boolean trackEnabled = true;
    private static String customTag = StringCrypto.decode("");
    private static int timeoutMs = 0;
    private static String fallbackTag = StringCrypto.decode("");

    static {
        // Runs once at class load so the static fields hold configuration values even before any
        // instance exists.
        refreshSettings();
    }

    /**
     * A weak reference, so this provider does not keep the Context from being garbage collected.
     */
    private WeakReference<Context> contextRef;

    public DownloadConfigProvider(Context context) {
        this.contextRef = new WeakReference<>(context);
        refreshSettings();
    }

    @Override
    public JSONObject getDownloadSettings() {
        // Refreshing first makes every call pick up the current AdConfig instead of values cached
        // at construction.
        refreshSettings();
        return buildSettingsJson();
    }

    /**
     * When the config is null, or any Throwable is thrown while reading it, the fields keep their
     * previous values rather than being reset.
     */
    private static void refreshSettings() {
        try {
            AdConfig config = AppContextHolder.getAdConfig();
            if (config != null) {
                cacheEnabled = config.isCacheEnabled();
                logEnabled = config.isLogEnabled();
                trackEnabled = config.isTrackEnabled();
                customTag = config.getCustomTag();
                timeoutMs = config.getTimeoutMs();
                fallbackTag = config.getFallbackTag();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Booleans are encoded as 1 or 0, so logEnabled true gives 1. If any put throws, the object is
     * returned with only the keys added before the failure.
     */
    private JSONObject buildSettingsJson() {
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject();
            object.put(StringCrypto.decode(""), logEnabled ? 1 : 0);
            object.put(StringCrypto.decode(""), 2);
            object.put(StringCrypto.decode(""), StringCrypto.decode(""));
            object.put(StringCrypto.decode(""), 0);
            object.put(StringCrypto.decode(""), 10000);
            object.put(StringCrypto.decode(""), 10000);
            object.put(StringCrypto.decode(""), trackEnabled ? 1 : 0);
            object.put(StringCrypto.decode(""), customTag);
            object.put(StringCrypto.decode(""), timeoutMs);
            object.put(StringCrypto.decode(""), fallbackTag);
            object.put(StringCrypto.decode(""), 1);
            // This value is a single delimited string, not a JSON array.
            object.put(StringCrypto.decode(""), joinPackageNames());
        } catch (Throwable ignored) {
        }
        return object;
    }

    /**
     * Collects names in a HashSet, so an entry equal to a fixed name appears once. The output
     * order follows HashSet iteration, not insertion order.
     */
    private String joinPackageNames() {
        HashSet<String> allNames = new HashSet<>();
        allNames.add(StringCrypto.decode(""));
        allNames.add(StringCrypto.decode(""));
        allNames.add(StringCrypto.decode(""));
        // A null or empty array leaves only the fixed names. Null or empty items in the array are
        // skipped.
        String[] downloadEntries = AdSdkManager.getInstance().getDownloadEntries();
        if (downloadEntries != null && downloadEntries.length > 0) {
            for (String currentItem : downloadEntries) {
                if (!TextUtils.isEmpty(currentItem)) {
                    allNames.add(currentItem);
                }
            }
        }

        StringBuilder sb = new StringBuilder();
        if (allNames.size() > 0) {
            int index = 0;
            for (String name : allNames) {
                try {
                    // The continue also skips index++, so index counts only appended names. For
                    // names iterated as "a", "", "b", the result is "a", then the separator, then
                    // "b".
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    // Separator goes between entries, not before the first one.
                    if (index > 0) {
                        sb.append(StringCrypto.decode(""));
                    }
                    sb.append(name);
                } catch (Throwable ignored) {
                }
                index++;
            }
        }
        // Returns an empty string when there are no non-empty names.
        return sb.toString();
    }
}
