/*
 * Builds device and local identifier strings for analytics logging. c reads a random identifier
 * kept in a preferences file, creating and saving a UUID-based one on first use, and b passes it
 * through b.a. a(Context) formats that result with build model, display, release, a value from c.b
 * and an SDK version into one string, while a(Context, boolean, boolean) joins a transformed app
 * key with the current date. The new identifier is saved through SPApplyPointCut using
 * e$AjcClosure1, so the editor apply runs inside that aspect's advice.
 */
package com.huawei.hianalytics.log.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.daltedex.business.utils.SPApplyPointCut;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

/**
 * 设备信息与本地标识工具类
 */
public class e {
    /**
     * Join-point description for the apply call, built once by ajc$preClinit in the static
     * initializer; c passes it to Factory.makeJP, so it must be set before c first runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * The identifier part comes from b, so the first call can create and store a new identifier;
     * the whole string is formatted with the default locale.
     */
    public static String a(Context context) {
        String hashedId = b(context);
        String str = Build.MODEL;
        String str2 = Build.DISPLAY;
        String udid = com.huawei.hianalytics.c.c.b();
        String str3 = Build.VERSION.RELEASE;
        String sdkVersion = com.huawei.hianalytics.a.d.h();
        Locale locale = Locale.getDefault();
        String format = String.format(locale, StringCrypto.decryptString(""), StringCrypto.decryptString(""), hashedId, StringCrypto.decryptString(""), str, StringCrypto.decryptString(""), str2, StringCrypto.decryptString(""), udid, StringCrypto.decryptString(""), str3, StringCrypto.decryptString(""), sdkVersion);
        return format;
    }

    /**
     * The flags choose one of three prefix and suffix pairs: usePrimaryPrefix wins when both are
     * true, and the third pair is used only when both are false.
     */
    public static String a(Context context, boolean usePrimaryPrefix, boolean useSecondaryPrefix) {
        String str2;
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringCrypto.decryptString(""));
        String format = simpleDateFormat.format(date);
        // The app key falls back twice: first d.a, then a.b.h, and only when both are empty is the
        // local identifier from c used and handed to a.b.c.
        String defaultAppKey = com.huawei.hianalytics.d.a.a().c();
        if (TextUtils.isEmpty(defaultAppKey)) {
            defaultAppKey = com.huawei.hianalytics.a.b.h();
            if (TextUtils.isEmpty(defaultAppKey)) {
                defaultAppKey = c(context);
                com.huawei.hianalytics.a.b.c(defaultAppKey);
            }
        }
        String hashedKey = b.a(defaultAppKey);
        StringBuilder sb = new StringBuilder();
        if (usePrimaryPrefix) {
            sb.append(StringCrypto.decryptString(""));
            sb.append(hashedKey);
            sb.append(StringCrypto.decryptString(""));
            sb.append(format);
            str2 = StringCrypto.decryptString("");
        } else if (useSecondaryPrefix) {
            sb.append(StringCrypto.decryptString(""));
            sb.append(hashedKey);
            sb.append(StringCrypto.decryptString(""));
            sb.append(format);
            str2 = StringCrypto.decryptString("");
        } else {
            sb.append(StringCrypto.decryptString(""));
            sb.append(hashedKey);
            sb.append(StringCrypto.decryptString(""));
            sb.append(format);
            str2 = StringCrypto.decryptString("");
        }
        sb.append(str2);
        String result = sb.toString();
        return result;
    }

    /**
     * Returns str2 re-serialized when it parses as a JSON object; otherwise it logs and wraps str2
     * as the value under key str, e.g. a("k", "abc") gives {"k":"abc"}.
     */
    public static String a(String str, String str2) {
        try {
            return new JSONObject(str2).toString();
        } catch (JSONException unused) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(str, str2);
            } catch (JSONException unused2) {
                // If put fails as well, the still-empty object is returned.
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return jSONObject.toString();
            }
            return jSONObject.toString();
        }
    }

    /**
     * Runs once from the static block; it fills ajc$tjp_0 before any method of the class can use
     * it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("", e.class);
        ajc$tjp_0 = factory.makeSJP("", factory.makeMethodSig("", "", "", "", "", "", ""), 0);
    }

    /**
     * Body that e$AjcClosure1.run calls: the real apply on the editor built in c.
     */
    static final void apply_aroundBody0(SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public static String b(Context context) {
        return b.a(c(context));
    }

    /**
     * The identifier is kept under one preferences key. On the first call, a random UUID with a
     * constant substring removed is saved through apply. When c.a returns null preferences,
     * nothing is stored, so each such call yields a fresh full UUID.
     */
    public static String c(Context context) {
        SharedPreferences sharedPreferences = c.a(context, StringCrypto.decryptString(""));
        String str = "";
        if (sharedPreferences != null) {
            str = (String) c.b(sharedPreferences, StringCrypto.decryptString(""), str);
            if (TextUtils.isEmpty(str)) {
                str = UUID.randomUUID().toString().replace(StringCrypto.decryptString(""), "");
                SharedPreferences.Editor putString = sharedPreferences.edit().putString(StringCrypto.decryptString(""), str);
                try {
                    // apply goes through the aspect's noWaitAnr advice, which receives a closure
                    // holding the editor and a join point made from ajc$tjp_0.
                    SPApplyPointCut.aspectOf().noWaitAnr(new e$AjcClosure1(new Object[]{putString, Factory.makeJP(ajc$tjp_0, (Object) null, putString)}).linkClosureAndJoinPoint(16));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
        } else {
            str = UUID.randomUUID().toString();
        }
        return str;
    }

    // noWaitAnr declares Throwable: whatever it throws goes on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave c without a throws clause; the
        // RuntimeException return type is never reached and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
