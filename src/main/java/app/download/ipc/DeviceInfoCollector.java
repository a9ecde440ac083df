/*
 * Builds one JSON object describing the app, the device, locale, network, telephony, signing
 * certificate and stored identifiers, and copies it into a JSONObject the caller supplies.
 * fillDeviceInfo assembles the object in separate try blocks, so an exception in one group ends
 * only that group and collection goes on with the next. The finished object is kept in
 * cachedPayload, and every later call skips collection and copies the cached object instead.
 * Identifiers come from the DeviceIdentity given to setSessionTracker, from DeviceRegistrationKeys
 * and from SharedPreferences, and changed key values are written back to preferences. Fields from
 * addExtra are merged last, so they overwrite collected keys with the same name.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Supplies the app id and channel id; while null, the app id default is missing and
     * fillDeviceInfo returns false.
     */
    private static AppInfoProvider appInfoProvider;
    /**
     * Both version fields are refreshed from PackageInfo on each uncached fillDeviceInfo call;
     * versionCode stays 0 until the first one succeeds, and getVersionCode returns it as is.
     */
    private static String versionName;
    private static int versionCode;
    /**
     * Computed once by getSignatureHash and reused; stays null when no signature could be read.
     */
    private static String signatureHash;

    /**
     * Held while cachedPayload is assigned or copied into a caller's object.
     */
    private final static Object lock = new Object();
    /**
     * Once set, fillDeviceInfo returns a copy of this object; nothing in this class resets it, so
     * values collected later do not reach callers.
     */
    private static JSONObject cachedPayload;
    /**
     * Used as the config JSON string when the preference holds none; when both are empty, no
     * config object is added.
     */
    private static String fallbackJson;
    /**
     * The three session values are refreshed from sessionTracker when it is set; otherwise the
     * values from an earlier call are reused.
     */
    private static String sessionId;
    private static String sessionGroup;
    private static String sessionKey;
    /**
     * Holds the last non-empty build description written by putTelephonyInfo.
     */
    private static String systemInfo;

    /**
     * Filled lazily by getStoredAppId from preferences.
     */
    private static String storedAppId;
    /**
     * Written to the payload as an empty string while null.
     */
    private static String installId;

    /**
     * Also read by putTelephonyInfo for its id fields.
     */
    private static DeviceIdentity sessionTracker;

    /**
     * Created on the first addExtra call; a ConcurrentHashMap, so the merge loop in fillDeviceInfo
     * can iterate while other threads add entries.
     */
    private static ConcurrentHashMap<String, Object> extraFields;

    public static void setAppInfoProvider(AppInfoProvider appInfoProvider) {
        DeviceInfoCollector.appInfoProvider = appInfoProvider;
    }

    /**
     * A null argument is ignored, so an installed tracker can be replaced but never cleared.
     */
    public static void setSessionTracker(DeviceIdentity sessionTracker) {
        if (sessionTracker != null) {
            DeviceInfoCollector.sessionTracker = sessionTracker;
        }
    }

    /**
     * Returns false, leaving json unchanged and caching nothing, only when the second package
     * lookup throws or one of the three required default values is empty; every other failure is
     * logged and the call still returns true.
     */
    public static boolean fillDeviceInfo(Context context, JSONObject json) {

        String feedbackDeviceId = null;
        String feedbackAppId = null;
        String feedbackChannelId = null;

        // Fast path: after the first successful build, no collection runs and the cached fields
        // are copied into json.
        if (cachedPayload != null) {
            synchronized (lock) {
                copyJson(cachedPayload, json);
                return true;
            }
        }

        JSONObject deviceInfo = new JSONObject();

        try {
            String packageName = context.getPackageName();

            // A failure here is only reported; versionName then keeps its earlier value, and if
            // that is null the required-value check below returns false.
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
                versionCode = info.versionCode;
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }

            if (appInfoProvider != null) {
                feedbackAppId = appInfoProvider.getAppId();
            }

            // Package name and versionName become two of the three required values checked in the
            // loop below.
            feedbackDeviceId = context.getPackageName();
            feedbackChannelId = versionName;

            // Not wrapped in its own try, so a failed lookup here ends the call with false.
            PackageInfo appPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);


            // The label is read only through a string resource id; apps without labelRes get no
            // label field.
            if (appPackageInfo.applicationInfo != null && appPackageInfo.applicationInfo.labelRes > 0) {
                deviceInfo.put(StringCrypto.decryptString(""), context.getString(appPackageInfo.applicationInfo.labelRes));
            }

            if (appInfoProvider != null) {

                if (versionCode > 0) {
                    deviceInfo.put(StringCrypto.decryptString(""), versionCode);
                }

                if (versionCode > 0) {
                    deviceInfo.put(StringCrypto.decryptString(""), versionCode);
                }
            }

        } catch (Exception e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
            return false;
        }

        // Paired by index with defaultValues, so both arrays must keep the same order and length.
        final String[] defaultKeys = new String[]{
                StringCrypto.decryptString(""),
                StringCrypto.decryptString(""),
                StringCrypto.decryptString(""),
        };

        try {
            if (appInfoProvider != null)
                deviceInfo.put(StringCrypto.decryptString(""), appInfoProvider.getChannelId());
            final String[] defaultValues = new String[]{
                    feedbackAppId,
                    feedbackDeviceId,
                    feedbackChannelId,
            };
            // Example: with no appInfoProvider, feedbackAppId is null, the first pass logs an
            // error and the method returns false before anything is cached.
            for (int i = 0; i < defaultKeys.length; ++i) {
                String data = defaultValues[i];
                if (StringUtils2.isEmpty(data)) {
                    Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return false;
                }
                deviceInfo.put(defaultKeys[i], data);
            }
            deviceInfo.put(StringCrypto.decryptString(""), versionCode);


            deviceInfo.put(StringCrypto.decryptString(""), 2);
            deviceInfo.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            deviceInfo.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            deviceInfo.put(StringCrypto.decryptString(""), Build.VERSION.RELEASE);
            deviceInfo.put(StringCrypto.decryptString(""), Build.VERSION.SDK_INT);
            deviceInfo.put(StringCrypto.decryptString(""), Build.MODEL);
            deviceInfo.put(StringCrypto.decryptString(""), Build.BRAND);
            deviceInfo.put(StringCrypto.decryptString(""), Build.MANUFACTURER);
            deviceInfo.put(StringCrypto.decryptString(""), Build.CPU_ABI);
            deviceInfo.put(StringCrypto.decryptString(""), Build.SERIAL);
            String androidId = installId;
            if (androidId == null) {
                androidId = "";
            }
            deviceInfo.put(StringCrypto.decryptString(""), androidId);

        } catch (Exception e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

        try {

            // Display group: density value, a density label and the screen size string.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            deviceInfo.put(StringCrypto.decryptString(""), density);


            // The default label remains for any density other than the three handled cases, for
            // example DENSITY_XXHIGH.
            String dpi = StringCrypto.decryptString("");
            switch (density) {
                case DisplayMetrics.DENSITY_HIGH:
                    dpi = StringCrypto.decryptString("");
                    break;
                case DisplayMetrics.DENSITY_LOW:
                    dpi = StringCrypto.decryptString("");
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    dpi = StringCrypto.decryptString("");
                    break;
            }

            deviceInfo.put(StringCrypto.decryptString(""), dpi);
            // Height comes before width, joined by a separator string.
            deviceInfo.put(StringCrypto.decryptString(""), "" + metrics.heightPixels + StringCrypto.decryptString("") + metrics.widthPixels);
        } catch (Exception e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

        try {

            String lang = context.getResources().getConfiguration().locale.getLanguage();
            if (!StringUtils2.isEmpty(lang)) {
                deviceInfo.put(StringCrypto.decryptString(""), lang);
            }

            // The network operator name is also kept in operatorInfo for the preference comparison
            // further down.
            String operator = NetworkChecker.getOperatorName(context);
            if (!StringUtils2.isEmpty(operator)) {
                deviceInfo.put(StringCrypto.decryptString(""), operator);
                operatorInfo = operator;
            }

            TimeZone tz = TimeZone.getDefault();
            // Whole hours from the raw offset, which ignores daylight saving; integer division
            // truncates toward zero, so -12,600,000 ms (-3.5 h) gives -3, and the result is
            // clamped to the range -12 to 12.
            int timeZone = tz.getRawOffset() / (1000 * 60 * 60);
            if (timeZone < -12) {
                timeZone = -12;
            } else if (timeZone > 12) {
                timeZone = 12;
            }

            deviceInfo.put(StringCrypto.decryptString(""), timeZone);

            String netType = NetworkChecker.getNetworkType(context);
            if (netType != null) {
                deviceInfo.put(StringCrypto.decryptString(""), netType);
            }
        } catch (Exception e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

        // Telephony, build and signature fields are added by helpers that catch their own errors.
        putTelephonyInfo(context, deviceInfo);
        putSignatureHash(context, deviceInfo);


        {
            // Reconciles the current operator and registration keys with the values stored in this
            // preference file, using stored values as fallbacks.
            SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);

            String spRemoteOperator = prefs.getString(StringCrypto.decryptString(""),
                    null);
            String spDeviceId = prefs.getString(StringCrypto.decryptString(""), null);
            String spClientKey = prefs.getString(StringCrypto.decryptString(""), null);
            String spPlatformKey = prefs.getString(StringCrypto.decryptString(""), null);


            boolean updateOperator = false;


            // Cases: nothing stored and a current name present means store it; a stored name with
            // no current one is reused in the payload; a stored name differing from the current
            // one is overwritten.
            if (StringUtils2.isEmpty(spRemoteOperator)) {


                if (!StringUtils2.isEmpty(operatorInfo))
                    updateOperator = true;
            } else {


                if (StringUtils2.isEmpty(operatorInfo)) {

                    operatorInfo = spRemoteOperator;
                    try {
                        deviceInfo.put(StringCrypto.decryptString(""), operatorInfo);
                    } catch (JSONException e) {
                        ErrorReporter2.report(e);
                    }
                } else if (!spRemoteOperator.equals(operatorInfo)) {
                    updateOperator = true;
                }
            }

            try {
                boolean updateDeviceId = false;
                boolean updateClientKey = false;
                boolean updatePlatformKey = false;

                // For each key, a non-empty current value that differs from the stored one
                // replaces it and is marked for saving; otherwise the stored value is sent.
                // Example: stored "a" and current null sends "a" and writes nothing.
                String deviceId = DeviceRegistrationKeys.getPrimaryKey();
                String clientKey = DeviceRegistrationKeys.getSecondaryKey();
                String platformKey = DeviceRegistrationKeys.getTertiaryKey();


                if (!StringUtils2.isEmpty(deviceId) && !deviceId.equals(spDeviceId)) {
                    spDeviceId = deviceId;
                    updateDeviceId = true;
                }
                if (!StringUtils2.isEmpty(spDeviceId))
                    deviceInfo.put(StringCrypto.decryptString(""), spDeviceId);

                if (!StringUtils2.isEmpty(clientKey) && !clientKey.equals(spClientKey)) {
                    spClientKey = clientKey;
                    updateClientKey = true;
                }
                if (!StringUtils2.isEmpty(spClientKey))
                    deviceInfo.put(StringCrypto.decryptString(""), spClientKey);

                if (!StringUtils2.isEmpty(platformKey) && !platformKey.equals(spPlatformKey)) {
                    spPlatformKey = platformKey;
                    updatePlatformKey = true;
                }
                if (!StringUtils2.isEmpty(spPlatformKey))
                    deviceInfo.put(StringCrypto.decryptString(""), spPlatformKey);

                // One commit covers all changed keys, and none happens when nothing changed.
                if (updateDeviceId || updateClientKey || updatePlatformKey) {
                    SharedPreferences.Editor editor1 = prefs.edit();

                    if (updateDeviceId)
                        editor1.putString(StringCrypto.decryptString(""), spDeviceId);

                    if (updateClientKey)
                        editor1.putString(StringCrypto.decryptString(""), spClientKey);

                    if (updatePlatformKey)
                        editor1.putString(StringCrypto.decryptString(""), spPlatformKey);

                    editor1.commit();
                }
            } catch (Throwable t) {
            }


            if (updateOperator) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringCrypto.decryptString(""), operatorInfo);
                editor.commit();
            }


            // Stored config string, falling back to fallbackJson when empty.
            String strConfig = prefs.getString(StringCrypto.decryptString(""), "");

            if (StringUtils2.isEmpty(strConfig)) {

                strConfig = fallbackJson;
            }

            try {
                if (!StringUtils2.isEmpty(strConfig)) {

                    // A string that does not parse is reported and logged, and no config field is
                    // added.
                    JSONObject confJson = new JSONObject(strConfig);
                    deviceInfo.put(StringCrypto.decryptString(""), confJson);
                }
            } catch (Throwable e1) {
                ErrorReporter2.report(e1);
                Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e1);
            }


        }

        try {


            // Without a tracker, the session fields from a previous build, if any, are used.
            if (sessionTracker != null) {
                sessionId = sessionTracker.getRemoteId();
                sessionGroup = sessionTracker.getStoredId();
                sessionKey = sessionTracker.getHardwareId();

            }
            if (!StringUtils2.isEmpty(sessionId))
                deviceInfo.put(StringCrypto.decryptString(""), sessionId);

            if (!StringUtils2.isEmpty(sessionGroup))
                deviceInfo.put(StringCrypto.decryptString(""), sessionGroup);
            if (!StringUtils2.isEmpty(sessionKey))
                deviceInfo.put(StringCrypto.decryptString(""), sessionKey);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

        try {


            // Locale group: country, time zone id, current offset and SIM country; any failure
            // ends the rest of this group.
            String localization = Locale.getDefault().getCountry();
            if (!StringUtils2.isEmpty(localization)) {
                deviceInfo.put(StringCrypto.decryptString(""), localization);
            }


            String zone = Calendar.getInstance().getTimeZone().getID();
            if (!StringUtils2.isEmpty(zone))
                deviceInfo.put(StringCrypto.decryptString(""), zone);

            long tsLong = System.currentTimeMillis() / 1000;
            int tzOffset = Calendar.getInstance().getTimeZone().getOffset(tsLong);
            deviceInfo.put(StringCrypto.decryptString(""), tzOffset);


            String simCountryIso = ((TelephonyManager) context.getSystemService(StringCrypto.decryptString(""))).getSimCountryIso();
            if (!StringUtils2.isEmpty(simCountryIso)) {
                deviceInfo.put(StringCrypto.decryptString(""), simCountryIso);
            }

        } catch (Throwable e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }


        // The extra JSON is added only when it parses to a non-empty object.
        try {

            SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);


            String extra = prefs.getString(StringCrypto.decryptString(""), null);
            if (extra != null && extra.length() > 0) {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson.length() > 0) {
                    deviceInfo.put(StringCrypto.decryptString(""), extraJson);
                }
            }


            // A stored user id takes precedence and also becomes DeviceIdentity's custom id;
            // otherwise the session key is used, which is null until SessionManager.init has run.
            String spUserId = prefs.getString(StringCrypto.decryptString(""), null);
            if (!StringUtils2.isEmpty(spUserId)) {
                deviceInfo.put(StringCrypto.decryptString(""), spUserId);
                DeviceIdentity.setCustomId(spUserId);
            } else {
                String token = SessionManager.getSessionKey();
                if (!StringUtils2.isEmpty(token))
                    deviceInfo.put(StringCrypto.decryptString(""), token);
            }

        } catch (Throwable e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

        // Null values are skipped, and a failing put is reported without stopping the remaining
        // entries.
        if (extraFields != null) {
            for (Map.Entry<String, Object> entry : extraFields.entrySet()) {
                try {
                    if (entry.getValue() != null) {
                        deviceInfo.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    ErrorReporter2.report(e);
                }
            }
        }

        // The cache is assigned before copying, so a concurrent call passing the null check
        // afterwards copies this same object.
        synchronized (lock) {
            cachedPayload = deviceInfo;
            copyJson(deviceInfo, json);
            return true;
        }
    }

    /**
     * Adds nothing when no signature hash could be computed.
     */
    private static void putSignatureHash(Context context, JSONObject deviceInfo) {
        String hash = getSignatureHash(context);
        if (hash != null) {
            try {
                deviceInfo.put(StringCrypto.decryptString(""), hash);
            } catch (JSONException e) {
                ErrorReporter2.report(e);
            }
        }
    }

    /**
     * Hashes only the first signing certificate through Digest.hash and caches the result; once
     * cached, the stored value is returned even for a null context, and null is returned when no
     * signature exists.
     */
    public static String getSignatureHash(Context context) {
        if (StringUtils2.isEmpty(signatureHash) && context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                String packageName = context.getPackageName();
                int flags = PackageManager.GET_SIGNATURES;
                PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
                Signature[] signatures = packageInfo != null ? packageInfo.signatures : null;
                if (signatures == null || signatures.length < 1)
                    return signatureHash;

                if (signatures[0] == null)
                    return signatureHash;

                byte[] signature = signatures[0].toByteArray();
                signatureHash = Digest.hash(signature);
            } catch (Exception e) {
                Logger.error(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + e);
            }
        }
        return signatureHash;
    }

    /**
     * Telephony lookups that throw are ignored, leaving those values null, so their fields are
     * simply omitted.
     */
    private static void putTelephonyInfo(Context context, JSONObject deviceInfo) {
        String deviceId = null;
        String carrier = null;
        String simOperator = null;


        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
            deviceId = telephonyManager.getDeviceId();
            carrier = telephonyManager.getNetworkOperatorName();
            simOperator = telephonyManager.getNetworkOperator();
        } catch (Exception e) {
        }

        // Build description: one marker when hooking is detected, another for an emulator build,
        // otherwise the build property value with an optional brand marker and a separator;
        // Build.VERSION.INCREMENTAL is always appended unless a check throws.
        StringBuilder buildInfo = new StringBuilder();

        try {
            if (DeviceCheck.isHookDetected()) {
                buildInfo.append(StringCrypto.decryptString(""));
            } else if (DeviceCheck.isEmulatorBuild()) {
                buildInfo.append(StringCrypto.decryptString(""));
            } else {
                String device = DeviceCheck.readBuildProp();
                if (DeviceCheck.isBrandMatch(device))
                    buildInfo.append(StringCrypto.decryptString(""));
                if (!TextUtils.isEmpty(device)) {
                    buildInfo.append(device);
                    buildInfo.append(StringCrypto.decryptString(""));
                }
            }
            buildInfo.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable e) {
        }

        // Vendor and Android ids come from the tracker and are added only when non-empty.
        if (sessionTracker != null) {
            try {
                String sdkId = sessionTracker.getAndroidId();
                String vendorId = sessionTracker.getUuid();
                if (!StringUtils2.isEmpty(vendorId))
                    deviceInfo.put(StringCrypto.decryptString(""), vendorId);

                if (!StringUtils2.isEmpty(sdkId))
                    deviceInfo.put(StringCrypto.decryptString(""), sdkId);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }


        try {

            if (!StringUtils2.isEmpty(deviceId))
                deviceInfo.put(StringCrypto.decryptString(""), deviceId);

            if (!StringUtils2.isEmpty(carrier))
                deviceInfo.put(StringCrypto.decryptString(""), carrier);

            if (!StringUtils2.isEmpty(simOperator))
                deviceInfo.put(StringCrypto.decryptString(""), simOperator);

            // systemInfo changes only when a non-empty description was built.
            if (buildInfo.length() > 0) {
                systemInfo = buildInfo.toString();
                deviceInfo.put(StringCrypto.decryptString(""), systemInfo);
            }
        } catch (JSONException e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }
    }

    /**
     * Copies each top-level key of t into d, overwriting same-named keys and keeping the others;
     * nested values are shared by reference, not duplicated.
     */
    private static void copyJson(JSONObject t, JSONObject d) {

        for (Iterator<String> it = t.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                d.put(key, t.opt(key));
            } catch (JSONException e) {
                ErrorReporter2.report(e);
            }
        }
    }

    /**
     * A null key or value is ignored. Entries added after the payload has been cached never appear
     * in later results.
     */
    public static void addExtra(String key, Object value) {
        if (key == null || value == null)
            return;
        if (Logger.isDebugEnabled())
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + key + StringCrypto.decryptString("") + value.toString());

        if (extraFields == null) {
            extraFields = new ConcurrentHashMap<>();
        }

        extraFields.put(key, value);
    }

    /**
     * Rereads preferences on each call while the cached value is empty, so a value stored later is
     * picked up.
     */
    public static String getStoredAppId(Context context) {
        if (StringUtils2.isEmpty(storedAppId)) {
            SharedPreferences pref = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            storedAppId = pref.getString(StringCrypto.decryptString(""), null);
        }
        return storedAppId;
    }

    /**
     * Operator name from the last build, taken from the network or, failing that, from
     * preferences.
     */
    private static String operatorInfo;

    public static int getVersionCode() {
        return versionCode;
    }
}
