/*
 * Static helpers that forward insert, delete, update, query and getType to a content provider
 * through the ContentResolver. Each URI is built from MultiProConfig.uriPrefix, fixed segments
 * from StringCrypto and the caller's path string. Failures are swallowed: insert and queryType
 * simply do nothing, delete and update return 0, and query returns null. That happens on an empty
 * path, a missing resolver or a thrown exception. Every method is synchronized on the class, so
 * calls made from one process run one at a time.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProConfig;

import app.download.ipc.StringCrypto;

public class CrossProcessResolver {
	/**
	 * Falls back to AppContextHolder's context when none is passed. If that is null too, the
	 * NullPointerException is caught and null is returned, which every caller treats as "skip the
	 * call".
	 */
	private static ContentResolver resolveResolver(Context context) {
		try {
			ContentResolver resolver;
			Context appContext = context;
			if (appContext == null) {
				appContext = AppContextHolder.getContext();
			}
			resolver = appContext.getContentResolver();
			return resolver;
		} catch (Throwable th) {
			return null;
		}
	}

	/**
	 * Rebuilt on every call. No separators are added here, so the pieces join exactly as given,
	 * and the caller's path is appended right after the result.
	 */
	private static String getBaseUri() {
		StringBuilder sb = new StringBuilder();
		sb.append(MultiProConfig.uriPrefix);
		sb.append(StringCrypto.decryptString(""));
		sb.append(StringCrypto.decryptString(""));
		sb.append(StringCrypto.decryptString(""));
		sb.append(StringCrypto.decryptString(""));
		sb.append(StringCrypto.decryptString(""));
		return sb.toString();
	}

	/**
	 * Reports nothing back: a null ContentValues or an empty path skips the call, and the Uri the
	 * provider returns is discarded.
	 */
	public static synchronized void insert(Context context, String str, ContentValues contentValues) {
		if (contentValues != null && !TextUtils.isEmpty(str)) {
			try {
				ContentResolver resolver = resolveResolver(context);
				if (resolver != null) {
					Uri uri = Uri.parse(getBaseUri() + str);
					resolver.insert(uri, contentValues);
				}
			} catch (Throwable th) {
			}
		}
	}

	/**
	 * Returns the provider's row count. It returns 0 for an empty path, a missing resolver or a
	 * throw, so 0 cannot tell "no rows" from failure.
	 */
	public static synchronized int delete(Context context, String str, String str2, String[] strArr) {
		int delete;
		if (TextUtils.isEmpty(str)) {
			return 0;
		}
		try {
			ContentResolver resolver = resolveResolver(context);
			if (resolver != null) {
				Uri uri = Uri.parse(getBaseUri() + str);
				delete = resolver.delete(uri, str2, strArr);
				return delete;
			}
			delete = 0;
			return delete;
		} catch (Throwable th) {
			return 0;
		}
	}

	/**
	 * Same contract as delete: the row count on success, and 0 when values is null, the path is
	 * empty, no resolver is found or the call throws.
	 */
	public static synchronized int update(Context context, String str, ContentValues contentValues, String str2, String[] strArr) {
		int update;
		if (contentValues != null && !TextUtils.isEmpty(str)) {
			try {
				ContentResolver resolver = resolveResolver(context);
				if (resolver != null) {
					Uri uri = Uri.parse(getBaseUri() + str);
					update = resolver.update(uri, contentValues, str2, strArr);
					return update;
				}
				update = 0;
				return update;
			} catch (Throwable th) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * str3 and str4 are accepted but never passed on. Only the projection, selection, selection
	 * arguments and str5, as sort order, reach the resolver, and the caller owns and must close
	 * any Cursor returned.
	 */
	public static synchronized Cursor query(Context context, String str, String[] strArr, String str2, String[] strArr2, String str3, String str4, String str5) {
		Cursor query;
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		try {
			ContentResolver resolver = resolveResolver(context);
			if (resolver != null) {
				Uri uri = Uri.parse(getBaseUri() + str);
				query = resolver.query(uri, strArr, str2, strArr2, str5);
				return query;
			}
			query = null;
			return query;
		} catch (Throwable th) {
			return null;
		}
	}

	// getType is used as a command channel to the provider process; the result is ignored
	public static synchronized void queryType(Context context, String str) {
		if (TextUtils.isEmpty(str)) {
			return;
		}
		try {
			ContentResolver resolver = resolveResolver(context);
			if (resolver == null) {
				return;
			}
			// Adds further fixed segments between the base URI and the caller's string, so getType
			// reaches a different path than the other four operations.
			StringBuilder sb = new StringBuilder();
			sb.append(getBaseUri());
			sb.append(StringCrypto.decryptString(""));
			sb.append(StringCrypto.decryptString(""));
			sb.append(StringCrypto.decryptString(""));
			sb.append(StringCrypto.decryptString(""));
			sb.append(str);
			resolver.getType(Uri.parse(sb.toString()));
		} catch (Throwable th) {
		}
	}
}
