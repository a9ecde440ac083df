/*
 * Runs analytics startup work. run() first fills the shared config with the udid, the device id
 * and the session state. On the first run only, guarded by a stored boolean flag, it migrates
 * previously cached reports. Finally it compares the app version name with a stored copy.
 * Migration reads a JSON array from one preferences file and an encrypted JSON object from a file,
 * clears both sources, then turns each valid item into a SaveTask passed to JsonHelper.report.
 * Editor apply calls are routed through SPApplyPointCut.noWaitAnr using closures that hold the
 * editor.
 */
package com.huawei.hianalytics.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.business.utils.SPApplyPointCut;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.huawei.hianalytics.config.ConfigManager;
import com.huawei.hianalytics.dataguard.CryptoUtil;
import com.huawei.hianalytics.dataguard.DeflateUtil;
import com.huawei.hianalytics.dataguard.FileStore;
import com.huawei.hianalytics.dataguard.JsonHelper;
import com.huawei.hianalytics.dataguard.PreferenceUtil;
import com.huawei.hianalytics.device.DeviceInfoUtil;
import com.huawei.hianalytics.executor.Reportable;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.settings.SettingsConfig;
import com.huawei.hianalytics.util.PrefsUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public class StartupTask implements Reportable {
    /**
     * Static join point descriptors, built once by ajc$preClinit from the static initializer and
     * passed to Factory.makeJP before apply is routed through the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    private Context context;

    static {
        ajc$preClinit();
    }

    public StartupTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Session setup runs first, so the config ids are set before migration creates any
        // SaveTask.
        initSession();
        SharedPreferences preferences = PreferenceUtil.getPreferences(this.context, StringCrypto.decryptString(""));
        // The flag defaults to false. Once it has been stored as true, migration is skipped on
        // every later run.
        if (((Boolean) PreferenceUtil.getValue(preferences, StringCrypto.decryptString(""), Boolean.valueOf(false))).booleanValue()) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            // The flag is written before loadCachedData, so if migration fails or is interrupted
            // it is not retried.
            PreferenceUtil.putValue(preferences, StringCrypto.decryptString(""), Boolean.valueOf(true));
            loadCachedData();
        }
        syncDeviceId();
    }

    /**
     * The value compared and stored here is the app version name, and it is also passed to
     * SettingsConfig.setDeviceId when nothing is stored yet. When a stored value differs, a page
     * event is reported and the stored value is left unchanged, so the event is reported on each
     * run while they differ.
     */
    private void syncDeviceId() {
        String versionName = DeviceInfoUtil.getVersionName(this.context);
        SharedPreferences preferences = PreferenceUtil.getPreferences(this.context, StringCrypto.decryptString(""));
        String str = (String) PreferenceUtil.getValue(preferences, StringCrypto.decryptString(""), "");
        if (TextUtils.isEmpty(str)) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            SettingsConfig.setDeviceId(versionName);
            PreferenceUtil.putValue(preferences, StringCrypto.decryptString(""), versionName);
        } else if (!versionName.equals(str)) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            EventReporter.getInstance().reportPageEvent("", this.context, "");
        }
    }

    private void initSession() {
        ConfigManager.getInstance().getConfig().setUdid(DeviceInfoUtil.getStoredUdid());
        initSessionId(this.context);
    }

    /**
     * Resolves the device id and then the session. The device id is reused from preferences, or
     * generated as a UUID with a decrypted substring removed and then stored. The session id is
     * reused only when it is non-empty and its saved timestamp is within 86,400,000 ms (24 hours).
     * For example, a timestamp saved 90,000,000 ms ago gives a new session.
     */
    private static void initSessionId(Context context) {
        try {
            SharedPreferences prefs = PrefsUtil.getPrefs(context, StringCrypto.decryptString(""));
            String str = (String) PrefsUtil.getValue(prefs, StringCrypto.decryptString(""), "");
            if (TextUtils.isEmpty(str)) {
                String generatedId = UUID.randomUUID().toString().replace(StringCrypto.decryptString(""), "");
                ConfigManager.getInstance().getConfig().setDeviceId(generatedId);
                // The generated id is persisted through an editor whose apply runs via the aspect
                // closure below.
                SharedPreferences.Editor editor = prefs.edit().putString(StringCrypto.decryptString(""), generatedId);
                // The join point's this is null because the method is static, and its target is
                // the editor.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, editor);
                SPApplyPointCut aspectOf = SPApplyPointCut.aspectOf();
                Object[] objArr = new Object[2];
                objArr[0] = editor;
                objArr[1] = joinPoint;
                aspectOf.noWaitAnr(new StartupTask$AjcClosure3(objArr).linkClosureAndJoinPoint(16));
            } else {
                ConfigManager.getInstance().getConfig().setDeviceId(str);
            }
            String sessionId = (String) PrefsUtil.getValue(prefs, StringCrypto.decryptString(""), "");
            // A missing timestamp defaults to 0, so the elapsed time is huge and a new session is
            // forced.
            long longValue = ((Long) PrefsUtil.getValue(prefs, StringCrypto.decryptString(""), Long.valueOf(0))).longValue();
            long currentTimeMillis = System.currentTimeMillis();
            // The stored value is reused only if it was saved within the last day
            if (TextUtils.isEmpty(sessionId) || currentTimeMillis - longValue > 86400000) {
                // On a new session only the flag is set. No session id is written to the config
                // here.
                ConfigManager.getInstance().getConfig().setNewSession(true);
                return;
            }
            ConfigManager.getInstance().getConfig().setSessionId(sessionId);
            ConfigManager.getInstance().getConfig().setNewSession(false);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Removes every key in the named preferences file. The apply call is routed through the aspect
     * with this, the editor and a join point.
     */
    private void clearPreferences(Context context, String str) {
        try {
            SharedPreferences.Editor edit = PreferenceUtil.getPreferences(context, str).edit();
            edit.clear();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, edit);
            SPApplyPointCut aspectOf = SPApplyPointCut.aspectOf();
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = edit;
            objArr[2] = joinPoint;
            aspectOf.noWaitAnr(new StartupTask$AjcClosure1(objArr).linkClosureAndJoinPoint(4112));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void apply_aroundBody0(StartupTask startupTask, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    private void loadCachedData() {
        // Migration is skipped entirely when the named preferences file does not exist.
        if (!PreferenceUtil.getNamedFile(this.context, StringCrypto.decryptString("")).exists()) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        SharedPreferences preferences = PreferenceUtil.getPreferences(this.context, StringCrypto.decryptString(""));
        if (preferences == null) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        String str = (String) PreferenceUtil.getValue(preferences, StringCrypto.decryptString(""), "");
        // Both sources are read, and the file is decrypted, before clearCache deletes them.
        // Reversing the order would lose the data.
        String decryptWithKey = CryptoUtil.decryptWithKey(FileStore.readFile(this.context, StringCrypto.decryptString("")), this.context);
        // The sources are cleared whether or not their contents parse, so unparsable data is
        // discarded.
        clearCache();
        if (TextUtils.isEmpty(str) && TextUtils.isEmpty(decryptWithKey)) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            processCachedData(str, decryptWithKey);
        }
    }

    /**
     * Items from the preferences array go first, then the array inside the file's JSON object.
     * Both pass through processItems.
     */
    private void processCachedData(String arrayJson, String configJson) {
        parseJsonArray(arrayJson);
        parseJsonConfig(configJson);
    }

    /**
     * Malformed JSON is logged and handled the same way as an empty array.
     */
    private void parseJsonArray(String str) {
        JSONArray jSONArray = null;
        try {
            if (!TextUtils.isEmpty(str)) {
                jSONArray = new JSONArray(str);
            }
        } catch (JSONException unused) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        if (jSONArray == null || jSONArray.length() == 0) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            processItems(jSONArray);
        }
    }

    private void parseJsonConfig(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                // A missing key makes getJSONArray throw, which is caught and logged below.
                JSONArray jSONArray = new JSONObject(str).getJSONArray(StringCrypto.decryptString(""));
                if (jSONArray == null || jSONArray.length() == 0) {
                    Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                processItems(jSONArray);
            } catch (JSONException unused) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }

    private void processItems(JSONArray jSONArray) {
        // A JSONException, such as a missing field from getString, skips only that item and the
        // loop continues. An item with an empty field returns instead, which stops processing of
        // the remaining items.
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject != null) {
                    String itemName = jSONObject.getString(StringCrypto.decryptString("")) == null ? "" : jSONObject.getString(StringCrypto.decryptString(""));
                    // This field is decrypted with the context's key before the empty check, so a
                    // value that decrypts to empty also counts as invalid.
                    String decryptWithKey = jSONObject.getString(StringCrypto.decryptString("")) == null ? "" : CryptoUtil.decryptWithKey(jSONObject.getString(StringCrypto.decryptString("")), this.context);
                    String timeValue = jSONObject.getString(StringCrypto.decryptString("")) == null ? "" : jSONObject.getString(StringCrypto.decryptString(""));
                    String levelValue = jSONObject.getString(StringCrypto.decryptString("")) == null ? "" : jSONObject.getString(StringCrypto.decryptString(""));
                    if (TextUtils.isEmpty(itemName) || TextUtils.isEmpty(decryptWithKey) || TextUtils.isEmpty(timeValue) || TextUtils.isEmpty(levelValue)) {
                        Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        return;
                    }
                    int parseLevel = DeflateUtil.parseLevel(levelValue);
                    // The time field must be a decimal long. Long.parseLong throws
                    // NumberFormatException otherwise, and the catch below does not handle it.
                    JsonHelper.report(new SaveTask(this.context, StringCrypto.decryptString(""), parseLevel, itemName, decryptWithKey, Long.parseLong(timeValue)));
                }
            } catch (JSONException unused) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }

    /**
     * Preferences are cleared asynchronously through apply, while the file is deleted directly.
     */
    private void clearCache() {
        clearPreferences(this.context, StringCrypto.decryptString(""));
        FileStore.deleteFile(this.context, StringCrypto.decryptString(""));
    }

    /**
     * Builds the two static join point parts. It runs once from the static initializer, before any
     * instance exists.
     */
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("", StartupTask.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("",
                joinPointFactory.makeMethodSig("", "", "", "", "", "", ""), 0);
        ajc$tjp_1 = joinPointFactory.makeSJP("",
                joinPointFactory.makeMethodSig("", "", "", "", "", "", ""), 0);
    }

    static final void apply_aroundBody2(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, escapes without wrapping. The
     * RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
