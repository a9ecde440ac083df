/*
 * Provider-side handler: each CrossProcessProvider call splits the URI path, checks the module
 * segment against a fixed name, and forwards the storage key and arguments to the manager from
 * LocalAdManager. query, insert, delete and update need at least four pieces and read the third
 * and fourth. getType needs five and reads the fifth as the selector for setKey, init, clear or
 * flush. All calls hold one static lock, so they run one at a time across instances. An invalid or
 * unmatched URI yields null or 0.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.LocalAdManager;
import com.bytedance.sdk.openadsdk.multipro.CrossProcessProvider;

import app.download.ipc.StringCrypto;

public class ProviderDispatcher implements CrossProcessProvider {
	/**
	 * Set through setContext; while it is null, getContext falls back to AppContextHolder.
	 */
	private Context context;
	/**
	 * Static, so every instance serializes on the same lock.
	 */
	private final static Object lock = new Object();

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	@NonNull
	public String getAuthority() {
		return StringCrypto.decryptString("");
	}

	/**
	 * A null URI or an empty path is logged and rejected before any splitting.
	 */
	private boolean isInvalidUri(Uri uri) {
		if (uri == null || TextUtils.isEmpty(uri.getPath())) {
			Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return true;
		}
		return false;
	}

	private Context getContext() {
		if (context == null) {
			return AppContextHolder.getContext();
		}
		return context;
	}

	@Override
	public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
			@Nullable String[] selectionArgs, @Nullable String sortOrder) {
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uri);
		synchronized (lock) {
			if (isInvalidUri(uri)) {
				return null;
			}
			String path = uri.getPath();
			// String.split drops trailing empty pieces, so a trailing separator does not add to
			// the count. A path with fewer than four pieces returns null without touching the
			// manager.
			String[] paths = path.split(StringCrypto.decryptString(""));
			if (paths != null && paths.length >= 4) {
				String module = paths[2];
				String storageKey = paths[3];
				if (StringCrypto.decryptString("").equals(module)) {
					return LocalAdManager.getInstance(getContext()).getManager()
							.query(storageKey, projection, selection, selectionArgs, null, null, sortOrder);
				}
			}
			return null;
		}
	}

	// The type segment of the path selects an operation to run; nothing is returned
	@Override
	public String getType(@NonNull Uri uri) {
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uri);
		synchronized (lock) {
			if (isInvalidUri(uri)) {
				return null;
			}
			String path = uri.getPath();
			String[] paths = path.split(StringCrypto.decryptString(""));
			if (paths != null && paths.length >= 5) {
				String module = paths[2];
				String key = paths[3];
				String type = paths[4];
				if (StringCrypto.decryptString("").equals(module)) {
					if (StringCrypto.decryptString("").equals(type)) {
						// This operation reads its input from a URI query parameter rather than
						// the path. getQueryParameter returns null when the parameter is absent,
						// and that null is passed on.
						String json = uri.getQueryParameter(StringCrypto.decryptString(""));
						LocalAdManager.getInstance(getContext()).getManager().setKey(json);
					} else if (StringCrypto.decryptString("").equals(type)) {
						LocalAdManager.getInstance(getContext()).getManager().init();
					} else if (StringCrypto.decryptString("").equals(type)) {
						LocalAdManager.getInstance(getContext()).getManager().clear();
					} else if (StringCrypto.decryptString("").equals(type)) {
						LocalAdManager.getInstance(getContext()).getManager().flush();
					}
				}
			}
			// Always returns null whichever branch ran, so callers cannot learn whether an
			// operation happened.
			return null;
		}
	}

	@Override
	public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uri);
		synchronized (lock) {
			if (isInvalidUri(uri)) {
				return null;
			}
			String path = uri.getPath();
			String[] paths = path.split(StringCrypto.decryptString(""));
			if (paths != null && paths.length >= 4) {
				String module = paths[2];
				String storageKey = paths[3];
				if (StringCrypto.decryptString("").equals(module)) {
					// The manager's result is discarded, and null is returned in every case.
					LocalAdManager.getInstance(getContext()).getManager()
							.insert(storageKey, null, values);
				}
			}
			return null;
		}
	}

	@Override
	public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uri);
		synchronized (lock) {
			if (isInvalidUri(uri)) {
				return 0;
			}
			String path = uri.getPath();
			String[] paths = path.split(StringCrypto.decryptString(""));
			if (paths != null && paths.length >= 4) {
				String module = paths[2];
				String storageKey = paths[3];
				if (StringCrypto.decryptString("").equals(module)) {
					// Returns the manager's count for a matching module; an invalid, short or
					// unmatched URI gives 0.
					return LocalAdManager.getInstance(getContext()).getManager()
							.delete(storageKey, selection, selectionArgs);
				}
			}
			return 0;
		}
	}

	@Override
	public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
			@Nullable String[] selectionArgs) {
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uri);
		synchronized (lock) {
			if (isInvalidUri(uri)) {
				return 0;
			}
			String path = uri.getPath();
			String[] paths = path.split(StringCrypto.decryptString(""));
			if (paths != null && paths.length >= 4) {
				String module = paths[2];
				String storageKey = paths[3];
				if (StringCrypto.decryptString("").equals(module)) {
					// Returns the manager's update count; as with delete, 0 also covers invalid or
					// unmatched URIs.
					return LocalAdManager.getInstance(getContext()).getManager()
							.update(storageKey, values, selection, selectionArgs);
				}
			}
			return 0;
		}
	}

	@Override
	public void release() {
	}
}
