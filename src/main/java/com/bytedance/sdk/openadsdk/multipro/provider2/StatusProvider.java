/*
 * Answers feature-flag questions across processes over the same getType channel. The static
 * callers checkFlag, isReady and queryType build a URI from getBaseUri, call
 * ContentResolver.getType, and treat its String result as the reply. They either turn it into a
 * boolean by comparing it with a StringCrypto constant or return it raw. In the provider's
 * process, handle() logs the URI, picks the action from path index 2, and answers from
 * FeatureFlags. On a missing context, a null resolver or any Throwable, the callers return false
 * or null instead of failing.
 */
package com.bytedance.sdk.openadsdk.multipro.provider2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.flags.FeatureFlags;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider;
import com.bytedance.sdk.openadsdk.multipro.MultiProConfig;

import app.download.ipc.StringCrypto;

public class StatusProvider implements CrossProcessProvider {
    private Context context;

    /**
     * key is appended after a StringCrypto piece without encoding, so it enters the URI unchanged.
     * The result is true only when the reply equals the expected StringCrypto constant, so a null
     * reply or any other text gives false.
     */
    public static boolean checkFlag(String key) {
        if (AppContextHolder.getContext() == null) return false;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return false;
            String query = StringCrypto.decryptString("") + key;
            Uri uri = Uri.parse(getBaseUri() + StringCrypto.decryptString("") + query);
            String result = resolver.getType(uri);
            return StringCrypto.decryptString("").equals(result);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    @NonNull
    public String getName() {
        return StringCrypto.decryptString("");
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String handle(@NonNull Uri data) {
        // Logs the whole incoming URI, including any key carried in its query.
        Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + data);
        String[] parts = data.getPath().split(StringCrypto.decryptString(""));
        // A path with fewer than three segments makes parts[2] throw.
        String action = parts[2];
        if (StringCrypto.decryptString("").equals(action)) {
            String key = data.getQueryParameter(StringCrypto.decryptString(""));
            // key is null when the query parameter is absent, and it is passed to isEnabled as is.
            boolean enabled = FeatureFlags.getInstance().isEnabled(key);
            // getType can only return text, so each boolean goes back as one of two StringCrypto
            // strings, and the caller recovers the boolean by comparing that text.
            return enabled
                    ? StringCrypto.decryptString("")
                    : StringCrypto.decryptString("");
        } else if (StringCrypto.decryptString("").equals(action)) {
            return FeatureFlags.getInstance().isActive()
                    ? StringCrypto.decryptString("")
                    : StringCrypto.decryptString("");
        } else if (StringCrypto.decryptString("").equals(action)) {
            // The value itself is the reply text; queryType is the only sender that returns
            // getType's text unchanged.
            return FeatureFlags.getInstance().getValue();
        }
        // Unknown actions answer null, which the boolean callers read as false.
        return null;
    }

    @Override
    public void shutdown() { }

    /**
     * The CRUD methods are stubs: zero rows for update and delete, and null for query and insert.
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String where, @Nullable String[] args) {
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String where, @Nullable String[] args) {
        return 0;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] cols, @Nullable String where, @Nullable String[] args, @Nullable String order) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    private static ContentResolver getResolver() {
        try {
            return AppContextHolder.getContext() != null ? AppContextHolder.getContext().getContentResolver() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Same pattern as checkFlag but without a key: true only when the reply equals a StringCrypto
     * constant.
     */
    public static boolean isReady() {
        if (AppContextHolder.getContext() == null) return false;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return false;
            Uri uri = Uri.parse(getBaseUri() + StringCrypto.decryptString(""));
            String result = resolver.getType(uri);
            return StringCrypto.decryptString("").equals(result);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A separate copy of the base-URI builder in MultiProcessProvider, so a change to the URI
     * layout must be made in both.
     */
    private static String getBaseUri() {
        return MultiProConfig.authority + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("");
    }

    /**
     * Returns getType's reply text unchanged, or null when there is no context, no resolver, or
     * any Throwable.
     */
    public static String queryType() {
        if (AppContextHolder.getContext() == null) return null;
        try {
            ContentResolver resolver = getResolver();
            if (resolver == null) return null;
            Uri uri = Uri.parse(getBaseUri() + StringCrypto.decryptString(""));
            return resolver.getType(uri);
        } catch (Throwable e) {
            return null;
        }
    }
}
