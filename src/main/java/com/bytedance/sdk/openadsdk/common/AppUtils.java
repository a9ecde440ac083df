/*
 * Static helpers that launch installed apps or URIs through intents, identify the running process,
 * package and app version, read single values out of an ad's extension JSON, and build event
 * parameter maps for video ads. The process name, package name and version strings are cached in
 * static fields after the first successful lookup, and a null or empty cache makes the next call
 * look them up again. All six getJson* readers go through parseJson, so null or malformed JSON
 * gives their default value instead of an exception. buildEventParams, buildSizeParams and
 * buildTimeParams fill a fresh HashMap with ad id and video metadata, then call putVideoSize to
 * add the live player dimensions. Keys, actions, paths and format strings are all obtained at
 * runtime from StringCrypto.decryptString.
 */
package com.bytedance.sdk.openadsdk.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppPreferences;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdVideoMeta;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayerWrapper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Static helpers for packages, processes, JSON values and event parameters.
 */
public class AppUtils {

    /**
     * Cached by getProcessName; stays null when both lookups fail, so each later call tries again.
     */
    private static String processName = null;
    private static String packageName = null;
    /**
     * Filled together with versionCode by one PackageInfo lookup in either getVersionCode or
     * getVersionName.
     */
    private static String versionName = null;
    private static String versionCode = null;

    /**
     * Returns true only when the package is installed, a launch intent exists and startActivity
     * did not throw; any Throwable, including a missing activity, is swallowed and gives false.
     */
    public static boolean launchApp(Context context, String pkgName) {
        if ((context == null) || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            if (isPackageInstalled(context, pkgName)) {
                Intent intent = getLaunchIntent(context, pkgName);
                if (intent == null) {
                    return false;
                }
                // Marks the intent with a boolean extra set to true before starting it.
                intent.putExtra(StringCrypto.decryptString(""), true);
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Does not null-check context; launchApp checks it before calling. A null result means the
     * package declares no launcher entry point.
     */
    public static Intent getLaunchIntent(Context context, String pkgUri) {
        final Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgUri);
        if (launchIntent == null) {
            return null;
        }
        // The category is added only when absent, so it is never duplicated on the intent.
        if (!launchIntent.hasCategory(StringCrypto.decryptString(""))) {
            launchIntent.addCategory(StringCrypto.decryptString(""));
        }
        // Clearing the package after resolution leaves the explicit component set by
        // getLaunchIntentForPackage as the target.
        launchIntent.setPackage(null);
        // NEW_TASK lets the caller start the activity from a non-Activity context, and
        // RESET_TASK_IF_NEEDED brings an existing task of that app to its launch state.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntent;
    }

    /**
     * Uses getPackageInfo with flags 0: a lookup that throws (NameNotFoundException for an unknown
     * package) is logged at debug level and yields false.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        if ((context == null) || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(pkgName, 0) != null;
        } catch (Throwable e) {
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        return false;
    }

    /**
     * Checks whether at least one activity can handle the intent.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        if (intent == null)
            return false;
        // Context is not null-checked here. MATCH_DEFAULT_ONLY limits the query to activities that
        // startActivity itself could pick, so a true result means the intent can be started.
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return (list != null && list.size() > 0);
    }

    /**
     * First tries the ActivityManager list of running processes, matching on this process's pid,
     * then falls back to readProcessCmdline if no entry matches or the query throws.
     */
    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
            List<ActivityManager.RunningAppProcessInfo> appProcessInfList = activityManager.getRunningAppProcesses();
            // If no entry has our pid the loop ends without returning and control reaches the
            // cmdline fallback below.
            for (final ActivityManager.RunningAppProcessInfo info : appProcessInfList) {
                if (info.pid == pid) {
                    if (Logger.isDebugEnabled()) {
                        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + info.processName);
                    }
                    processName = info.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        // The fallback result, possibly null, is cached as is; a null or empty value means the
        // next call repeats both lookups.
        processName = readProcessCmdline();
        return processName;
    }

    /**
     * Reads a per-process file whose path embeds the current pid, decoding with a charset name
     * from decryptString. Returns null on any failure.
     */
    private static String readProcessCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(StringCrypto.decryptString("") + android.os.Process.myPid() + StringCrypto.decryptString("")), StringCrypto.decryptString("")));
            StringBuilder processName = new StringBuilder();
            int c;
            // read() returning 0 (a NUL char) or -1 (end of stream) stops the loop, so only the
            // text before the first NUL is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            if (Logger.isDebugEnabled()) {
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + processName.toString());
            }
            return processName.toString();
        } catch (Throwable ignored) {
        } finally {
            // The reader is closed in finally so the file handle is released even when reading
            // throws.
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (Exception e) {
                }
            }
        }
        return null;
    }


    /**
     * True only when settings exist and report isEnabled() as false; null settings give false.
     */
    public static boolean isDownloadUnavailable(Context context, String pkg) {
        return AdSdkManager.getSettings() != null && !AdSdkManager.getSettings().isEnabled();
    }

    /**
     * Builds a VIEW-style intent whose URI is a fixed prefix followed by the percent-encoded
     * argument, so characters in the argument cannot break the URI structure.
     */
    public static boolean openUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            Uri schemeUri = Uri.parse(StringCrypto.decryptString("") + Uri.encode(uri));
            Intent intent = new Intent(StringCrypto.decryptString(""), schemeUri);
            // Starting an activity from a non-Activity context requires NEW_TASK; an Activity
            // context keeps the new screen in its own task.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Inverse of mapStringToType for codes 1 to 7; any other code gives null.
     */
    public static String getNameByType(int type) {
        switch (type) {
            case 1:
                return StringCrypto.decryptString("");
            case 2:
                return StringCrypto.decryptString("");
            case 3:
                return StringCrypto.decryptString("");
            case 4:
                return StringCrypto.decryptString("");
            case 5:
                return StringCrypto.decryptString("");
            case 6:
                return StringCrypto.decryptString("");
            case 7:
                return StringCrypto.decryptString("");
            default:
                return null;
        }
    }

    /**
     * Name must not be null, since equals is called on it. Two different names both map to 4, and
     * any unmatched name falls back to 1, so getNameByType(mapStringToType(x)) need not return x.
     */
    public static int mapStringToType(String name) {
        // The names are decrypted at runtime, so they are compared one by one instead of in a switch.
        if (name.equals(StringCrypto.decryptString(""))) {
            return 1;
        } else if (name.equals(StringCrypto.decryptString(""))) {
            return 6;
        } else if (name.equals(StringCrypto.decryptString(""))) {
            return 2;
        } else if (name.equals(StringCrypto.decryptString(""))) {
            return 3;
        } else if (name.equals(StringCrypto.decryptString(""))
                || name.equals(StringCrypto.decryptString(""))) {
            return 4;
        } else if (name.equals(StringCrypto.decryptString(""))) {
            return 5;
        } else if (name.equals(StringCrypto.decryptString(""))) {
            return 7;
        }
        return 1;
    }

    /**
     * Returns null both for null input and for text that is not a JSON object; parse errors are
     * passed to ErrorReporter2 rather than thrown.
     */
    public static JSONObject parseJson(String target) {
        if (target != null) {
            try {
                return new JSONObject(target);
            } catch (JSONException e) {
                ErrorReporter2.report(e);
            }
        }
        return null;
    }

    /**
     * getJsonInt returns 0 for null, malformed or key-less JSON, so such ads are never treated as
     * type 9.
     */
    public static boolean isTypeNineAd(AdInfo adInfo) {
        if (adInfo != null && getJsonInt(adInfo.getExtJson()) == 9) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isTypeNineAd, comparing the extension value with 7.
     */
    public static boolean isTypeSevenAd(AdInfo adInfo) {
        if (adInfo != null && getJsonInt(adInfo.getExtJson()) == 7) {
            return true;
        }
        return false;
    }

    /**
     * True only when the ad, its download info and a non-empty download URL are all present.
     */
    public static boolean hasDownloadInfo(AdInfo adInfo) {
        if (adInfo != null && adInfo.getDownloadInfo() != null && !TextUtils.isEmpty(adInfo.getDownloadInfo().getUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Picks which literal to decrypt based on hasDownloadInfo, so a null ad takes the second
     * branch.
     */
    public static String getAdTypeString(AdInfo adInfo) {
        return StringCrypto.decryptString(hasDownloadInfo(adInfo) ? "" : "");
    }

    /**
     * Each getJson* reader parses the whole string on every call and reads one key, defaulting to
     * 0 (or "" for getJsonString) when the JSON is null, invalid or lacks the key.
     */
    public static int getJsonInt(String target) {
        int result = 0;
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optInt(StringCrypto.decryptString(""), 0);
        }
        return result;
    }

    public static int getJsonIntAlt(String target) {
        int result = 0;
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optInt(StringCrypto.decryptString(""), 0);
        }
        return result;
    }

    /**
     * optLong also converts numeric strings; values that cannot be converted give the default 0.
     */
    public static long getJsonLong(String target) {
        long result = 0L;
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optLong(StringCrypto.decryptString(""), 0L);
        }
        return result;
    }

    public static int getJsonIntSecond(String target) {
        int result = 0;
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optInt(StringCrypto.decryptString(""), 0);
        }
        return result;
    }

    public static double getJsonDouble(String target) {
        double result = 0d;
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optDouble(StringCrypto.decryptString(""), 0);
        }
        return result;
    }

    /**
     * Returns "" rather than null when nothing is found, so callers can use the result directly.
     */
    public static String getJsonString(String target) {
        String result = "";
        JSONObject jsonObject = parseJson(target);
        if (jsonObject != null) {
            result = jsonObject.optString(StringCrypto.decryptString(""), "");
        }
        return result;
    }

    /**
     * An empty download URL is treated like a missing one and yields null.
     */
    public static String getDownloadUrl(AdInfo adInfo) {

        if (adInfo != null && adInfo.getAppInfo() != null && !TextUtils.isEmpty(adInfo.getAppInfo().getDownloadUrl())) {
            return adInfo.getAppInfo().getDownloadUrl();
        }
        return null;
    }


    /**
     * Nothing is reported when the extension JSON is absent or invalid; missing fields fall back
     * to 0 and "".
     */
    public static void reportAdEvent(@NonNull AdInfo adInfo, @NonNull View view) {
        JSONObject jsonObject = parseJson(adInfo.getExtJson());
        if (jsonObject != null) {
            int reportId = jsonObject.optInt(StringCrypto.decryptString(""), 0);
            String remark = jsonObject.optString(StringCrypto.decryptString(""), "");
            // The bitmap comes from the root view, so the whole window hierarchy containing the
            // view is captured, not just the view itself.
            AppContextHolder.getEventReporter().report(reportId, remark, adInfo.getId(), ViewUtils.getDrawingCacheBitmap(view.getRootView()));
        }
    }


    /**
     * Reads a system property, uses a fixed fallback if the read throws, and returns "" when the
     * property is null.
     */
    public static String getUserAgent() {
        String userAgent;
        try {
            userAgent = System.getProperty(StringCrypto.decryptString(""));
        } catch (Exception e) {
            userAgent = StringCrypto.decryptString("");
        }
        StringBuilder sb = new StringBuilder();
        if (userAgent == null) {
            return "";
        }
        // When the separator is found, a fragment of space, language, country and literals is
        // spliced in right after its first character; e.g. with locale en_US the inserted text is
        // " en" + literal + "US" + literal.
        int lastSemi = userAgent.lastIndexOf(StringCrypto.decryptString(""));
        if (lastSemi != -1 && userAgent.length() > lastSemi) {
            // Because the end index is lastSemi + 1, the separator's first character stays in the
            // head part and the tail starts just after it.
            String userAgent1 = userAgent.substring(0, lastSemi + 1);
            String userAgent2 = userAgent.substring(lastSemi + 1);
            userAgent = userAgent1
                    .concat(" "
                            + Locale.getDefault().getLanguage() + StringCrypto.decryptString("")
                            + Locale.getDefault().getCountry() + StringCrypto.decryptString(""))
                    .concat(userAgent2);
        }
        // Printable ASCII (codes 32 to 126) is copied as is; every other char, such as a tab (9)
        // or 'é' (233), is written through a format string applied to its code.
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format(StringCrypto.decryptString(""), (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Random (version 4) UUID in its standard 36-character hyphenated form.
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Draws 8 bytes from SecureRandom and converts them with Md5Utils.toHexString; any exception
     * yields null.
     */
    public static String generateRandomId() {
        SecureRandom sr = new SecureRandom();
        try {
            byte[] seed = new byte[8];
            sr.nextBytes(seed);
            String id = Md5Utils.toHexString(seed);
            return id;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Synchronized so concurrent callers see one cached value. Stays null when no context is held
     * yet, so a later call after initialization retries.
     */
    public static synchronized String getPackageName2() {
        if (TextUtils.isEmpty(packageName)) {
            if (AppContextHolder.getContext() != null) {
                try {
                    packageName = AppContextHolder.getContext().getPackageName();
                } catch (Throwable e) {
                    Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                }
            }
        }
        return packageName;
    }

    /**
     * Both version fields are filled from one getPackageInfo call, so after either getter succeeds
     * the other is served from cache.
     */
    public static synchronized String getVersionCode() {
        if (TextUtils.isEmpty(versionCode)) {
            if (AppContextHolder.getContext() != null) {
                try {
                    String packageNameTemp = getPackageName2();
                    PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageNameTemp, 0);
                    // versionCode is stored as its decimal string, e.g. 125 becomes "125", which
                    // makes the isEmpty cache check usable.
                    versionCode = String.valueOf(packageInfo.versionCode);
                    versionName = packageInfo.versionName;
                } catch (Throwable e) {
                    Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                }
            }
        }
        return versionCode;
    }

    /**
     * If PackageInfo has a null versionName, the cache stays empty and every call repeats the
     * lookup, rewriting versionCode too.
     */
    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            if (AppContextHolder.getContext() != null) {
                try {
                    String packageNameTemp = getPackageName2();
                    PackageInfo packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageNameTemp, 0);
                    versionCode = String.valueOf(packageInfo.versionCode);
                    versionName = packageInfo.versionName;
                } catch (Throwable e) {
                    Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                }
            }
        }
        return versionName;
    }

    /**
     * The value is read from preferences first; only when no value is stored is it taken from
     * readLineValue and written back to preferences.
     */
    public static String getOrCreateId(Context context) {
        String cachedId = AppPreferences.getInstance(context).getString(StringCrypto.decryptString(""), null);
        if (cachedId == null) {
            cachedId = readLineValue(context, StringCrypto.decryptString(""));
            AppPreferences.getInstance(context).putString(StringCrypto.decryptString(""), cachedId);
        }
        return cachedId;
    }

    /**
     * Scans a file line by line until a line contains the given text, splits that line on a
     * separator and returns the second piece.
     */
    public static String readLineValue(Context context, String line) {
        FileReader fileReader = null;
        BufferedReader reader = null;
        try {
            fileReader = new FileReader(StringCrypto.decryptString(""));
            reader = new BufferedReader(fileReader, 4096);
            String readLine;
            // When no line matches, readLine ends as null and the method returns null after
            // closing the readers.
            while ((readLine = reader.readLine()) != null) {
                if (readLine.contains(line)) {
                    break;
                }
            }
            if (readLine != null) {
                // A matching line with fewer than two pieces makes readLines[1] throw; the
                // Throwable is reported and null is returned.
                String[] readLines = readLine.split(StringCrypto.decryptString(""));
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + readLines[1]);
                return readLines[1];
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Duration is always added; the ad id only when non-empty, and video metadata only when
     * present. A null adInfo still gives a map with duration and possibly player size.
     */
    public static Map<String, Object> buildEventParams(long duration, AdInfo adInfo, VideoPlayerWrapper wrapper) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), duration);
        if (adInfo != null) {
            if (!TextUtils.isEmpty(adInfo.getId())) {
                map.put(StringCrypto.decryptString(""), adInfo.getId());
            }
            AdVideoMeta videoMeta = adInfo.getVideoMeta();
            if (videoMeta != null) {
                map.put(StringCrypto.decryptString(""), videoMeta.getResolution());
                map.put(StringCrypto.decryptString(""), videoMeta.getSize());
            }
        }
        // Runs after the metadata puts so an entry already present under the checked key is not
        // overwritten.
        putVideoSize(map, wrapper);
        return map;
    }

    /**
     * adInfo must not be null. With underline true the map stops at id, play time and video
     * metadata; otherwise total and auth are added too.
     */
    public static Map<String, Object> buildDetailParams(boolean underline, AdInfo adInfo, long playTime, long total, String auth) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), adInfo.getId());
        map.put(StringCrypto.decryptString(""), playTime);
        AdVideoMeta videoMeta = adInfo.getVideoMeta();
        if (videoMeta != null) {
            map.put(StringCrypto.decryptString(""), videoMeta.getSize());
            map.put(StringCrypto.decryptString(""), videoMeta.getResolution());
        }
        if (underline) {
            return map;
        }
        map.put(StringCrypto.decryptString(""), total);
        // An empty or null auth is replaced by a fixed literal, so this key never holds an empty
        // string.
        map.put(StringCrypto.decryptString(""), TextUtils.isEmpty(auth) ? StringCrypto.decryptString("") : auth);
        return map;
    }

    /**
     * adInfo must not be null. Adds the pixel width and height passed in, then video metadata and
     * player size.
     */
    public static Map<String, Object> buildSizeParams(AdInfo adInfo, int widthPx, int heightPx, VideoPlayerWrapper wrapper) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), adInfo.getId());
        map.put(StringCrypto.decryptString(""), widthPx);
        map.put(StringCrypto.decryptString(""), heightPx);
        AdVideoMeta videoMeta = adInfo.getVideoMeta();
        if (videoMeta != null) {
            map.put(StringCrypto.decryptString(""), videoMeta.getSize());
            map.put(StringCrypto.decryptString(""), videoMeta.getResolution());
        }
        putVideoSize(map, wrapper);
        return map;
    }

    /**
     * adInfo must not be null. Same layout as buildSizeParams, with the duration in place of the
     * width and height.
     */
    public static Map<String, Object> buildTimeParams(AdInfo adInfo, long duration, VideoPlayerWrapper wrapper) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), adInfo.getId());
        map.put(StringCrypto.decryptString(""), duration);
        AdVideoMeta videoMeta = adInfo.getVideoMeta();
        if (videoMeta != null) {
            map.put(StringCrypto.decryptString(""), videoMeta.getSize());
            map.put(StringCrypto.decryptString(""), videoMeta.getResolution());
        }
        putVideoSize(map, wrapper);
        return map;
    }

    /**
     * Adds the media player's current video dimensions as one formatted string.
     */
    private static void putVideoSize(Map<String, Object> map, VideoPlayerWrapper wrapper) {
        // Skipped when the checked key is already in the map, so earlier values win.
        if (!map.containsKey(StringCrypto.decryptString(""))) {
            if (wrapper != null) {
                try {
                    if (wrapper.getMediaPlayer() != null) {
                        int width = wrapper.getMediaPlayer().getVideoWidth();
                        int height = wrapper.getMediaPlayer().getVideoHeight();
                        // Formatted with the default locale; width and height are 0 when the
                        // player does not yet know the video size.
                        String size = String.format(Locale.getDefault(), StringCrypto.decryptString(""), width, height);
                        map.put(StringCrypto.decryptString(""), size);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Returns null for null or empty input. Text is encoded with the platform default charset
     * before compression.
     */
    public static byte[] gzipCompress(String str) throws IOException {
        if (str == null || 0 == str.length()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The constructor writes the gzip header, so an IOException here propagates to the caller
        // instead of being swallowed.
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        try {
            gzip.write(str.getBytes());
        } catch (Exception e) {
            Logger.debug(e.toString());
            return null;
        } finally {
            if (gzip != null) {
                try {
                    // Closing finishes the deflater and writes the gzip trailer; reading out
                    // before this would give a truncated stream.
                    gzip.close();
                } catch (Exception e2) {
                    Logger.debug(e2.toString());
                }
            }
        }
        // Reached only when the write succeeded; a failed write returns null from the catch block
        // even though finally still closes the stream.
        return out.toByteArray();
    }

    /**
     * The pattern is compiled on each call. find() accepts a match anywhere in the text, not only
     * a full match; null input or a bad pattern is caught and gives false.
     */
    public static boolean matchesPattern(String str) {
        try {
            java.util.regex.Pattern pt = java.util.regex.Pattern.compile(StringCrypto.decryptString(""));
            java.util.regex.Matcher mc = pt.matcher(str);
            if (mc.find()) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns "" when locale lookup throws; the error is logged rather than propagated.
     */
    public static String getLanguage2(@NonNull Context context) {
        String result = "";
        try {
            Locale locale;
            // From API 24 the first entry of the configuration's locale list is used, since a
            // device can have several preferred locales; older versions fall back to the JVM
            // default locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            result = locale.getLanguage();
        } catch (Exception e) {
            Logger.e(StringCrypto.decryptString(""), e.toString());
        }
        return result;
    }

    /**
     * Returns 0 or 1 only while the controller's player is playing, choosing by isNativeExpress; a
     * null controller, a null player or a paused player gives 3.
     */
    public static int getVideoMode(NativeVideoController controller, boolean isNativeExpress) {
        if (controller != null && controller.getPlayer() != null) {
            if (controller.getPlayer().isPlaying()) {
                return isNativeExpress ? 0 : 1;
            }
        }
        return 3;
    }
}
