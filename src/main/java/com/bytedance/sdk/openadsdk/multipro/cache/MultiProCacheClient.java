/*
 * Gives callers typed get, put, remove and clear calls on a cross-process preference store by
 * turning each call into a URI and sending it through the system ContentResolver. Every URI starts
 * from MultiProConfig.baseUri plus fixed decrypted fragments, then adds the caller's name and, if
 * non-empty, a key fragment. Writes go through ContentResolver.update with the value in a single
 * ContentValues column, reads go through getType and parse the text reply to the wanted type, and
 * removals go through delete. setAppContext must run first, because every get, put, remove and
 * clear call checks isReady and does nothing, or returns its default, until a context is stored.
 * Each Throwable on these paths is swallowed, so a failure looks the same as a missing value.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProConfig;

import app.download.ipc.StringCrypto;

public class MultiProCacheClient {
    /**
     * Static, so one context serves all callers in the process; it is set only by setAppContext.
     */
    private static Context appContext;

    /**
     * Both the stored context and AppContextHolder's context must be non-null. Otherwise a message
     * is logged and the caller returns early.
     */
    public static boolean isReady() {//是否初始化
        Context context = appContext;
        if (context != null && AppContextHolder.getAppContext() != null) {
            return true;
        }
        Logger.log(StringCrypto.decryptString(""));
        return false;
    }

    /**
     * Returns null instead of throwing when the client is not ready or the resolver cannot be
     * obtained, and each caller skips its request on null.
     */
    private static ContentResolver getResolver() {//获取系统 contentResolver
        try {
            if (MultiProCacheClient.isReady()) {
                return getContext().getContentResolver();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * A null argument falls back to AppContextHolder's context, which may itself be null and leave
     * isReady false. Otherwise the application context is kept, so the static field does not hold
     * the component that was passed in.
     */
    public static void setAppContext(Context context) {//设置 上下文
        if (context == null) {
            appContext = AppContextHolder.getAppContext();
        } else {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * getResolver calls this only after isReady has passed, so on that path the stored context is
     * the one returned.
     */
    private static Context getContext() {//获取上下文
        if (appContext == null) {
            return AppContextHolder.getAppContext();
        }
        return appContext;
    }

    /**
     * Common prefix of every request: the configured base URI followed by three decrypted
     * fragments, rebuilt on each call.
     */
    private static String getBaseUri(){
        StringBuilder builder = new StringBuilder();
        builder.append(MultiProConfig.baseUri);

        builder.append(StringCrypto.decryptString(""));

        builder.append(StringCrypto.decryptString(""));

        builder.append(StringCrypto.decryptString(""));
        return builder.toString();
    }

    /**
     * A null or empty key adds nothing, so the URI then ends at the name; otherwise a decrypted
     * prefix is put in front of the key.
     */
    private static String getKey(String cacheKey) {
        return (TextUtils.isEmpty(cacheKey) ? "" : (StringCrypto.decryptString("") + cacheKey));
    }

    /**
     * Synchronized on the class, so puts from different threads of this process are sent one at a
     * time. The URI is the base, two decrypted fragments, the name and the key fragment. On the
     * CacheProvider side, update calls insert, which ignores a null value, so a null data argument
     * stores nothing.
     */
    public static synchronized void putBoolean(String key, String name, Boolean data) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringCrypto.decryptString(""), data);
                resolver.update(uri, contentValues, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same steps as putBoolean, sending a String value in the same column.
     */
    public static synchronized void putString(String key, String name, String data) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringCrypto.decryptString(""), data);
                resolver.update(uri, contentValues, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same steps as putBoolean, sending an Integer value.
     */
    public static synchronized void putInteger(String key, String name, Integer data) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringCrypto.decryptString(""), data);
                resolver.update(uri, contentValues, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same steps as putBoolean, sending a Long value.
     */
    public static synchronized void putLong(String key, String name, Long data) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringCrypto.decryptString(""), data);
                resolver.update(uri, contentValues, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Same steps as putBoolean, sending a Float value.
     */
    public static synchronized void putFloat(String key, String name, Float data) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                ContentValues contentValues = new ContentValues();
                contentValues.put(StringCrypto.decryptString(""), data);
                resolver.update(uri, contentValues, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Reads by calling getType on the built URI. The reply is returned as it is unless it is null
     * or equals a decrypted sentinel, and in those cases defaultVal is returned. Unlike the puts,
     * this is not synchronized.
     */
    public static String getString(String key, String name, String defaultVal) {
        if (!MultiProCacheClient.isReady()) return defaultVal;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                String type = resolver.getType(uri);
                if (type != null && !type.equals(StringCrypto.decryptString(""))) {
                    return type;
                }
            }
        } catch (Throwable e) {
        }
        return defaultVal;
    }

    /**
     * The reply is parsed with Integer.parseInt. For example "42" gives 42, while "abc" throws
     * NumberFormatException, which the catch turns into defaultVal.
     */
    public static int getInt(String key, String name, int defaultVal) {
        if (!MultiProCacheClient.isReady()) return defaultVal;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                String type = resolver.getType(uri);
                if (type != null && !type.equals(StringCrypto.decryptString(""))) {
                    return Integer.parseInt(type);
                }
            }
        } catch (Throwable e) {
        }
        return defaultVal;
    }

    /**
     * Float.parseFloat turns a reply such as "1.5" into 1.5f, and text it cannot parse falls
     * through to defaultVal.
     */
    public static float getFloat(String key, String name, float defaultVal) {
        if (!MultiProCacheClient.isReady()) return defaultVal;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                String type = resolver.getType(uri);
                if (type != null && !type.equals(StringCrypto.decryptString(""))) {
                    return Float.parseFloat(type);
                }
            }
        } catch (Throwable e) {
        }
        return defaultVal;
    }

    /**
     * Boolean.parseBoolean never throws. Only "true", in any letter case, gives true, and any
     * other reply that is not the sentinel gives false rather than defaultVal.
     */
    public static boolean getBoolean(String key, String name, boolean defaultVal) {
        if (!MultiProCacheClient.isReady()) return defaultVal;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                String type = resolver.getType(uri);
                if (type != null && !type.equals(StringCrypto.decryptString(""))) {
                    return Boolean.parseBoolean(type);
                }
            }
        } catch (Throwable e) {
        }
        return defaultVal;
    }

    /**
     * Long.parseLong takes the whole long range, so a reply such as "42" parses. Text with a
     * decimal point throws and yields defaultVal.
     */
    public static long getLong(String key, String name, long defaultVal) {
        if (!MultiProCacheClient.isReady()) return defaultVal;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                String type = resolver.getType(uri);
                if (type != null && !type.equals(StringCrypto.decryptString(""))) {
                    return Long.parseLong(type);
                }
            }
        } catch (Throwable e) {
        }
        return defaultVal;
    }

    /**
     * Builds the same URI as the getters and sends delete. In CacheProvider, a delete that is not
     * the clear action removes the key only if it exists.
     */
    public static void removeValue(String key, String name) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(StringCrypto.decryptString(""));

            builder.append(name);

            builder.append(getKey(key));
            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                resolver.delete(uri, null, null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Shorter URI: the base, one decrypted fragment and the key fragment, with no name. The
     * argument goes through getKey, so an empty one adds nothing.
     */
    public static void clearAll(String key) {
        if (!MultiProCacheClient.isReady()) return;
        try {
            StringBuilder builder = new StringBuilder(getBaseUri());

            builder.append(StringCrypto.decryptString(""));

            builder.append(getKey(key));

            ContentResolver resolver = getResolver();
            if (resolver != null) {
                Uri uri = Uri.parse(builder.toString());
                resolver.delete(uri, null, null);
            }

        } catch (Throwable e) {
        }
    }
}
