/*
 * Delivers the result of a permission request to a listener registered under the permission name.
 * registerPermissionListener stores a new single-entry RemoteCallbackList for each name.
 * broadcastPermissionListener removes that entry, calls onGranted when the result is null or
 * onDenied with the result otherwise, then kills the list. Each registration is therefore answered
 * at most once, and a second broadcast for the same name finds nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.ICommonPermissionListener;
import com.bytedance.sdk.openadsdk.common.Logger;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class PermissionBroadcaster extends MultiProcessAidlBase {
	/**
	 * A plain HashMap that neither method synchronizes; registering a name again replaces its
	 * earlier list.
	 */
	private static HashMap<String, RemoteCallbackList<ICommonPermissionListener>> permissionListeners = new HashMap<>();

	private volatile static PermissionBroadcaster instance;

	public static PermissionBroadcaster getInstance() {
		if (instance == null) {
			synchronized (PermissionBroadcaster.class) {
				if (instance == null) {
					instance = new PermissionBroadcaster();
				}
			}
		}
		return instance;
	}

	@Override
	public void registerPermissionListener(String permissionName, ICommonPermissionListener permissionListener)
			throws RemoteException {
		// A null listener is ignored, so any earlier registration for the same name stays in
		// place.
		if (permissionListener == null) {
			return;
		}
		Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		RemoteCallbackList<ICommonPermissionListener> listeners = new RemoteCallbackList<>();
		listeners.register(permissionListener);
		permissionListeners.put(permissionName, listeners);
	}

	@Override
	public void broadcastPermissionListener(String permissionName, String result) throws RemoteException {
		Logger.log(StringCrypto.decryptString(""),
				StringCrypto.decryptString("") + permissionName + StringCrypto.decryptString("") + result);
		// Removing rather than reading the entry makes each registration one-shot.
		RemoteCallbackList<ICommonPermissionListener> listenerRemoteCallbackList = permissionListeners
				.remove(permissionName);
		if (listenerRemoteCallbackList == null) {
			return;
		}
		int count = listenerRemoteCallbackList.beginBroadcast();
		for (int i = 0; i < count; i++) {
			// There is no per-item catch here, so an exception from a listener ends the loop and
			// propagates to the caller.
			ICommonPermissionListener itemListener = listenerRemoteCallbackList.getBroadcastItem(i);
			if (itemListener != null) {
				Logger.log(StringCrypto.decryptString(""),
						StringCrypto.decryptString("") + permissionName + StringCrypto.decryptString("") + result);
				// A null result means granted; any non-null string, even an empty one, is passed
				// to onDenied as the reason.
				if (result == null) {
					itemListener.onGranted();
				} else {
					itemListener.onDenied(result);
				}
			}
		}
		listenerRemoteCallbackList.finishBroadcast();
		listenerRemoteCallbackList.kill();
	}
}
