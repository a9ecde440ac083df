/*
 * Reads, writes, clears and checks SharedPreferences, delegating plain reads and writes to
 * PreferenceHelper. putString and removeString do not call apply() directly: they wrap the editor
 * in a closure and hand it to SPApplyPointCut.noWaitAnr, which runs applyPutString or
 * applyRemoveString when it proceeds. clearPrefs instead commits synchronously to two named
 * preference files under the class lock. The remaining methods test freshness (a 12-hour window),
 * file size and value length.
 */
package com.huawei.hianalytics.dataguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.business.utils.SPApplyPointCut;
import com.huawei.hianalytics.h.Logger;
import com.huawei.hianalytics.util.PreferenceHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public abstract class PreferenceUtil {
    /**
     * Describe the Editor.apply call site for the join points created in putString and
     * removeString; both are built once in the static initializer.
     */
    private static final JoinPoint.StaticPart putStringJoinPoint;
    private static final JoinPoint.StaticPart removeStringJoinPoint;

    static {
        Factory factory = new Factory("<Unknown>", PreferenceUtil.class);
        putStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 0);
        removeStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 0);
    }

    /**
     * The file lives in the app's files directory, and its name combines name and the package name
     * between fixed pieces; isOverSize measures this file.
     */
    public static File getNamedFile(Context context, String name) {
        String packageName = context.getPackageName();
        return new File(context.getFilesDir(), StringCrypto.decryptString("") + (StringCrypto.decryptString("") + name + StringCrypto.decryptString("") + packageName + StringCrypto.decryptString("")));
    }

    /**
     * Reads the current value (defaulting to "") before queuing the removal, so the caller gets
     * back what was removed; a null preferences object returns null.
     */
    public static String removeString(SharedPreferences sharedPreferences, String key) {
        try {
            if (sharedPreferences == null) {
                return null;
            }
            String value = (String) getValue(sharedPreferences, key, "");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(key);
            // The closure state order matters: slot 0 is the editor and slot 1 the join point,
            // which is what the closure's run casts them back to.
            PreferenceUtil$RemoveStringClosure closure = new PreferenceUtil$RemoveStringClosure(new Object[]{edit, Factory.makeJP(removeStringJoinPoint, null, edit)});
            SPApplyPointCut.aspectOf().noWaitAnr(closure.linkClosureAndJoinPoint(16));
            return value;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged; the throw keyword only satisfies flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    public static Set<String> getKeys(SharedPreferences sharedPreferences) {
        return sharedPreferences.getAll().keySet();
    }

    /**
     * Logs only when the file existed and was actually deleted; a missing file is silently
     * ignored.
     */
    public static void deleteFile(Context context, String prefix, String name) {
        File file = new File(context.getFilesDir(), prefix + PreferenceHelper.getNameSuffix(context, name) + StringCrypto.decryptString(""));
        if (file.exists() && file.delete()) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    /**
     * Arguments come in the order context, value, prefsName, key, so value precedes the file name
     * and the key.
     */
    public static void putString(Context context, String value, String prefsName, String key) {
        try {
            SharedPreferences.Editor edit = getPreferences(context, prefsName).edit();
            edit.putString(key, value);
            PreferenceUtil$PutStringClosure closure = new PreferenceUtil$PutStringClosure(new Object[]{edit, Factory.makeJP(putStringJoinPoint, null, edit)});
            SPApplyPointCut.aspectOf().noWaitAnr(closure.linkClosureAndJoinPoint(16));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void putValue(SharedPreferences sharedPreferences, String key, Object value) {
        PreferenceHelper.putValue(sharedPreferences, key, value);
    }

    /**
     * Each stored value is cast to String, so this assumes every entry in the file is a string.
     */
    private static void copyValues(SharedPreferences sharedPreferences, Set<String> keys, Map<String, String> values) {
        for (String key : keys) {
            values.put(key, (String) getValue(sharedPreferences, key, ""));
        }
    }

    /**
     * A null or empty key only logs. Otherwise the removal targets the same names that
     * CryptoUtil2.expandKeys builds: three suffixed variants for ordinary keys, or just the key
     * itself when it equals the special constant.
     */
    public static void clearKey(String key, Context context) {
        if (TextUtils.isEmpty(key)) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        if (!StringCrypto.decryptString("").equals(key)) {
            String firstKey = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
            String secondKey = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
            // Reassigning key means the final clearPrefs removes the third variant, not the raw
            // key.
            key = key + StringCrypto.decryptString("") + StringCrypto.decryptString("");
            clearPrefs(firstKey, false, context);
            clearPrefs(secondKey, false, context);
        }
        clearPrefs(key, false, context);
    }

    @SuppressLint({"ApplySharedPref"})
    public static synchronized void clearPrefs(String key, boolean clearAll, Context context) {
        synchronized (PreferenceUtil.class) {
            SharedPreferences preferences = getPreferences(context, StringCrypto.decryptString(""));
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                if (clearAll) {
                    edit.clear();
                } else {
                    edit.remove(key);
                }
                edit.commit();
            }
            SharedPreferences otherPreferences = getPreferences(context, StringCrypto.decryptString(""));
            if (otherPreferences != null) {
                SharedPreferences.Editor otherEdit = otherPreferences.edit();
                if (clearAll) {
                    otherEdit.clear();
                } else {
                    otherEdit.remove(key);
                }
                otherEdit.commit();
            }
        }
    }

    /**
     * Every candidate absent from kept is removed from both files; kept must not be null.
     */
    public static void removeMissing(Set<String> kept, Set<String> candidates, Context context) {
        for (String key : candidates) {
            if (!kept.contains(key)) {
                clearPrefs(key, false, context);
            }
        }
    }

    public static boolean isExpired(Context context) {
        long lastTime;
        // The timestamp comes from the first file; -1 means it is missing there, and the second
        // file is tried.
        long longValue = ((Long) getValue(getPreferences(context, StringCrypto.decryptString("")), StringCrypto.decryptString(""), -1L)).longValue();
        if (longValue == -1) {
            lastTime = ((Long) getValue(getPreferences(context, StringCrypto.decryptString("")), StringCrypto.decryptString(""), -1L)).longValue();
        } else {
            lastTime = longValue;
        }
        // 12 hours
        return System.currentTimeMillis() - lastTime > 43200000L;
    }

    public static boolean isOverSize(Context context, String name, int maxSize) {
        // File.length() returns 0 for a missing file, so a missing file is never oversized when
        // maxSize is at least 0.
        long length = getNamedFile(context, name).length();
        if (length <= ((long) maxSize)) {
            return false;
        }
        Logger.infoFormat(StringCrypto.decryptString(""), StringCrypto.decryptString(""), Long.valueOf(length), Integer.valueOf(maxSize));
        return true;
    }

    public static boolean isLongerThan(SharedPreferences sharedPreferences, int maxLength, String key) {
        // A missing key reads as "", length 0, which is never longer than a non-negative
        // maxLength.
        return ((String) getValue(sharedPreferences, key, "")).length() > maxLength;
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return PreferenceHelper.getPreferences(context, name);
    }

    public static Object getValue(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        return PreferenceHelper.getValue(sharedPreferences, key, defaultValue);
    }

    public static Map<String, String> getAllValues(SharedPreferences sharedPreferences) {
        Set<String> keys = getKeys(sharedPreferences);
        HashMap hashMap = new HashMap(keys.size());
        copyValues(sharedPreferences, keys, hashMap);
        return hashMap;
    }

    /**
     * Writes value under a fixed key in a fixed preference file through putValue; nothing is
     * removed here.
     */
    public static void removeKey(Context context, String value) {
        putValue(getPreferences(context, StringCrypto.decryptString("")), StringCrypto.decryptString(""), value);
    }

    /**
     * Runs the apply() deferred in putString once SPApplyPointCut's advice proceeds.
     */
    static final void applyPutString(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void applyRemoveString(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    // Rethrows checked exceptions raised by the woven advice without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so any throwable, checked or not, propagates as
        // is.
        throw (T) thrown;
    }
}
