/*
 * Builds the common query parameters for outgoing requests and sends gzip-compressed, encrypted
 * bodies. Static providers set beforehand (AppInfoProvider needed, ParamsCollector and
 * ExtraParamsProvider optional) feed fillParams, which appendParams and addParams turn into a
 * query string on a URL. Parameter building does nothing until setInfoProvider has been called.
 * postCompressed compresses a body, encrypts it with TTEncryptUtils under a counter persisted in
 * SharedPreferences, and posts it through HttpClient2.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class RequestParams {

    /**
     * Source of the context and app identity, read on each fillParams call. With none set,
     * parameter building is skipped entirely.
     */
    public static interface AppInfoProvider {
        Context getContext();
        String getAppId();
        String getChannel();
        int getVersionCode();
        String getVersionName();
    }

    /**
     * Called only when the current process is judged secondary, to fill the map that fillParams
     * then reads values from.
     */
    public static interface ParamsCollector {
        void collect(Context context, Map<String, String> paramsCollection);
    }

    private static ExtraParamsProvider extraProvider = null;
    public static AppInfoProvider infoProvider = null;
    public static ParamsCollector collector = null;

    public static void setExtraProvider(ExtraParamsProvider provider) {
        extraProvider = provider;
    }

    public static String getExtraInfo() {
        String extra = null;
        if (extraProvider != null) {
            extra = extraProvider.getParams();
        }
        return extra;
    }

    public static void setInfoProvider(AppInfoProvider provider) {
        infoProvider = provider;
    }

    public static void setCollector(ParamsCollector newCollector) {
        collector = newCollector;
    }

    /**
     * Appends one separator, chosen by whether the builder already contains '?', then the
     * parameters joined by NetworkChecker.joinPairs. The LinkedHashMap keeps the order in which
     * fillParams put the keys; a key put twice keeps its first position but holds the last value.
     */
    public static void appendParams(StringBuilder builder, boolean addCommonParam) {
        if (infoProvider == null || builder == null) {
            return;
        }
        int index = builder.toString().indexOf('?');
        if (index < 0) {
            builder.append(StringDecryptor.decryptString(""));
        } else {
            builder.append(StringDecryptor.decryptString(""));
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        fillParams(params, addCommonParam);
        List<Pair<String, String>> paramList = new ArrayList<Pair<String, String>>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            paramList.add(new Pair(entry.getKey(), entry.getValue()));
        }
        String paramStr = NetworkChecker.joinPairs(paramList, StringDecryptor.decryptString(""));
        builder.append(paramStr);
    }

    /**
     * Returns url unchanged when it is empty or no provider is set; otherwise returns the same
     * text with the parameters appended.
     */
    public static String addParams(String url, boolean addCommonParam) {
        AppInfoProvider provider = infoProvider;
        if (StringUtils2.isEmpty(url) || provider == null) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        appendParams(builder, addCommonParam);
        return builder.toString();
    }

    /**
     * Writes into the caller's map instead of returning one, so existing entries under the same
     * keys are overwritten.
     */
    public static void fillParams(Map<String, String> params, boolean addCommonParam) {
        AppInfoProvider provider = infoProvider;
        if (params == null || provider == null) {
            return;
        }
        Map<String, String> collectedParams = new HashMap<String, String>();
        try {
            // In a secondary process, values come from the collector, or the map stays empty when
            // none is set. In the main process, or when the check or the collector throws,
            // SessionTracker fills the map instead, on top of anything the collector had already
            // written.
            boolean isSub = DeviceCheck.isSecondaryProcess(provider.getContext());
            if (isSub) {
                if (collector != null) {
                    collector.collect(provider.getContext(), collectedParams);
                }
                if (Logger.isEnabled()) {
                    Logger.log(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + StringUtils2.mapToString(collectedParams));
                }
            } else {
                SessionTracker.fillParams(collectedParams);
            }
        } catch (Exception e) {
            SessionTracker.fillParams(collectedParams);
        }
        // Values taken from collectedParams are copied only when non-empty, so a missing value
        // leaves no key behind rather than an empty entry.
        String sessionId = collectedParams.get(StringDecryptor.decryptString(""));
        if (!StringUtils2.isEmpty(sessionId)) {
            params.put(StringDecryptor.decryptString(""), sessionId);
        }
        String userId = collectedParams.get(StringDecryptor.decryptString(""));
        if (!StringUtils2.isEmpty(userId)) {
            params.put(StringDecryptor.decryptString(""), userId);
        }
        Context context = infoProvider.getContext();
        if (context != null) {
            String networkType = NetworkChecker.getNetworkType(context);
            if (!StringUtils2.isEmpty(networkType)) {
                params.put(StringDecryptor.decryptString(""), networkType);
            }
        }
        String channel = infoProvider.getChannel();
        if (channel != null) {
            params.put(StringDecryptor.decryptString(""), channel);
        }
        int versionCode = infoProvider.getVersionCode();
        // Unlike channel and version name, which are skipped when null, the version code is always
        // written, even when it is 0.
        params.put(StringDecryptor.decryptString(""), String.valueOf(versionCode));
        String versionName = infoProvider.getVersionName();
        if (versionName != null) {
            params.put(StringDecryptor.decryptString(""), versionName);
        }
        params.put(StringDecryptor.decryptString(""), String.valueOf(Analytics.getSdkVersion()));
        params.put(StringDecryptor.decryptString(""), Analytics.getSdkVersionName());
        params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        // This flag controls only this one fixed entry; every other parameter is added either way.
        if (addCommonParam) {
            params.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        }
        String model = Build.MODEL;
        params.put(StringDecryptor.decryptString(""), model);
        String brand = Build.BRAND;
        params.put(StringDecryptor.decryptString(""), brand);
        String lang = Locale.getDefault().getLanguage();
        params.put(StringDecryptor.decryptString(""), lang);
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        params.put(StringDecryptor.decryptString(""), sdkVersion);
        try {
            String releaseName = Build.VERSION.RELEASE;
            // Release strings longer than 10 characters keep only their first 10; for example, a
            // 14-character value keeps characters 0 to 9.
            if (releaseName != null && releaseName.length() > 10) {
                releaseName = releaseName.substring(0, 10);
            }
            params.put(StringDecryptor.decryptString(""), releaseName);
        } catch (Exception e) {
        }
        String appId = infoProvider.getAppId();
        // The app id is left out when isEmptyOrZero accepts it; for example, "000" is omitted.
        if (!isEmptyOrZero(appId)) {
            params.put(StringDecryptor.decryptString(""), appId);
        }
        String deviceId = collectedParams.get(StringDecryptor.decryptString(""));
        if (!StringUtils2.isEmpty(deviceId)) {
            params.put(StringDecryptor.decryptString(""), deviceId);
        }
        if (extraProvider != null) {
            String extraInfo = extraProvider.getParams();
            if (!TextUtils.isEmpty(extraInfo)) {
                params.put(StringDecryptor.decryptString(""), extraInfo);
            }
        }
        params.put(StringDecryptor.decryptString(""), String.valueOf(Analytics.getSdkVersion()));
        String deviceIdVal = DeviceInfo.getDeviceId(infoProvider.getContext());
        if (!StringUtils2.isEmpty(deviceIdVal)) {
            params.put(StringDecryptor.decryptString(""), deviceIdVal);
        }
        int slotCount = DeviceInfo.getSimCount(infoProvider.getContext());
        if (slotCount > 0) {
            params.put(StringDecryptor.decryptString(""), String.valueOf(slotCount));
        }
        params.put(StringDecryptor.decryptString(""), String.valueOf(Analytics.getSdkVersion()));
        // The current wall-clock time is added last, so two calls give different maps even with
        // identical inputs.
        params.put(StringDecryptor.decryptString(""), String.valueOf(System.currentTimeMillis()));
    }

    /**
     * True for empty input, for either of two fixed strings compared ignoring case, or for a
     * string made only of '0' characters. For example, "000" gives true, while "0a0" stops the
     * loop at 'a' and gives false.
     */
    public static boolean isEmptyOrZero(String str) {
        if (StringUtils2.isEmpty(str)) {
            return true;
        }
        if (str.equalsIgnoreCase(StringDecryptor.decryptString(""))) {
            return true;
        }
        if (str.equalsIgnoreCase(StringDecryptor.decryptString(""))) {
            return true;
        }
        boolean allZero = true;
        for (int i = 0; i < str.length(); ++i) {
            if (str.charAt(i) != '0') {
                allZero = false;
                break;
            }
        }
        return allZero;
    }

    /**
     * Returns null for an empty url, a null or empty body, or a failed gzip write. Throws
     * RuntimeException when the body ends up unencrypted. Otherwise returns the HttpClient2
     * response.
     */
    public static String postCompressed(String url, byte[] body, Context ctx, boolean useAlt) throws Exception {
        if (StringUtils2.isEmpty(url) || body == null || body.length <= 0) {
            return null;
        }
        // The stream is closed in finally before baos.toByteArray() is read, because closing
        // writes the gzip trailer; reading earlier would give incomplete data.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzip = new GZIPOutputStream(baos);
        try {
            gzip.write(body);
        } catch (Throwable throwable) {
            Logger.error(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + throwable);
            return null;
        } finally {
            gzip.close();
        }
        byte[] packed = baos.toByteArray();
        // The stored count is raised before encrypting and lowered again once encryption has run
        incrementSessionCount(ctx);
        // SessionCount holds the value read before the increment, so encryption is tried only
        // while that stored value is below 3. If encrypt throws, the decrement is skipped and the
        // stored count stays raised; once the count reaches 3, later processes skip encryption and
        // throw below.
        boolean encrypt = sessionCount < 3;
        byte[] finalBody = packed;
        if (encrypt) {
            finalBody = TTEncryptUtils.encrypt(packed, packed.length);
            decrementSessionCount(ctx);
        }
        // Sending requires both that encryption was allowed and that it returned non-null;
        // otherwise the method throws instead of posting the raw gzip bytes.
        boolean needAlt = (finalBody != null && encrypt) ? true : false;
        if (!needAlt) {
            throw new RuntimeException(StringDecryptor.decryptString(""));
        }
        // 63 is the character code of '?', so the suffix appended depends on whether url already
        // has a query part.
        int q = url.indexOf(63);
        String fullUrl = q < 0 ? url + StringDecryptor.decryptString("") : url + StringDecryptor.decryptString("");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        return HttpClient2.getInstance().post(fullUrl, finalBody, headers, null);
    }

    /**
     * These flags limit the increment and the rollback to one each per process, shared by all
     * postCompressed calls.
     */
    private static volatile boolean sessionCounted = false;
    private static volatile boolean sessionRolledBack = false;
    private static volatile int sessionCount = 0;
    private static Object lock = new Object();

    /**
     * Only the first call that completes has any effect: it reads the stored count into
     * sessionCount and writes that value plus one. Later calls return at the flag check. For
     * example, a stored 1 leaves sessionCount at 1 and storage at 2.
     */
    private static void incrementSessionCount(Context ctx) {
        if (sessionCounted) {
            return;
        }
        synchronized (lock) {
            try {
                SharedPreferences prefs = ctx.getSharedPreferences(StringDecryptor.decryptString(""), Context.MODE_PRIVATE);
                // A missing stored value reads as 0.
                sessionCount = prefs.getInt(StringDecryptor.decryptString(""), 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(StringDecryptor.decryptString(""), sessionCount + 1);
                editor.apply();
                sessionCounted = true;
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Also runs at most once per process. It subtracts 2 from sessionCount with a floor of 0 and
     * stores the result. It is reached only when sessionCount was below 3, so the stored value
     * becomes 0; for example, read 2, stored 3, then reset to 0.
     */
    private static void decrementSessionCount(Context ctx) {
        if (sessionRolledBack) {
            return;
        }
        synchronized (lock) {
            try {
                SharedPreferences.Editor editor = ctx.getSharedPreferences(StringDecryptor.decryptString(""), Context.MODE_PRIVATE).edit();
                if (sessionCount > 2) {
                    sessionCount -= 2;
                } else {
                    sessionCount = 0;
                }
                editor.putInt(StringDecryptor.decryptString(""), sessionCount);
                editor.apply();
                sessionRolledBack = true;
            } catch (Throwable throwable) {
            }
        }
    }
}
