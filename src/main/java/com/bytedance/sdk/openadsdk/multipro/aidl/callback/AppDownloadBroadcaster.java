/*
 * Relays app-download events from a caller to download listeners held in one static
 * RemoteCallbackList, translating an event string into one listener callback such as onIdle,
 * onDownloadActive or onInstalled. getInstance lazily creates the single instance.
 * registerTTAppDownloadListener installs the list, and executeAppDownloadCallback broadcasts each
 * event to every registered item. One particular event value tears the list down instead: each
 * listener gets release, and the list is killed and nulled. Until a new registration, later
 * dispatches find a null list and do nothing. Event names come from StringCrypto and are matched
 * with equals, in order.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.multipro.aidl.listener.AppDownloadListenerStub;

import app.download.ipc.StringCrypto;

public class AppDownloadBroadcaster extends MultiProcessAidlBase {
	/**
	 * Static, so it is shared by every caller. It is null until the first registration and again
	 * after the teardown event. Each registration replaces it with a fresh list, so only the most
	 * recently registered listener can be reached.
	 */
	public static RemoteCallbackList<ITTAppDownloadListener> listeners;

	private volatile static AppDownloadBroadcaster instance;

	/**
	 * Double-checked locking; the volatile field makes the fully built instance visible to other
	 * threads once it is assigned.
	 */
	public static AppDownloadBroadcaster getInstance() {
		if (instance == null) {
			synchronized (AppDownloadBroadcaster.class) {
				if (instance == null) {
					instance = new AppDownloadBroadcaster();
				}
			}
		}
		return instance;
	}

	@Override
	public void registerTTAppDownloadListener(ITTAppDownloadListener listener) throws RemoteException {
		// A new list is built on every call, replacing whatever list was stored before rather than
		// adding to it.
		listeners = new RemoteCallbackList<>();
		listeners.register(listener);
	}

	@Override
	public void executeAppDownloadCallback(String event, long totalBytes, long currBytes,
			String fileName, String appName) throws RemoteException {
		dispatchDownloadEvent(event, totalBytes, currBytes, fileName, appName);
	}

	/**
	 * Synchronized so beginBroadcast and finishBroadcast pairs never overlap, since a
	 * RemoteCallbackList allows only one broadcast in progress at a time.
	 */
	private synchronized void dispatchDownloadEvent(String event, long totalBytes, long currBytes,
			String fileName, String appName) {
		try {
			// The teardown event is tested before any broadcast, so it never reaches the listener
			// callbacks below.
			if (StringCrypto.decryptString("").equals(event)) {
				releaseListeners();
				return;
			}
			if (listeners != null) {
				int count = listeners.beginBroadcast();
				// For each item, the event is compared against the names in order, and the first
				// match picks the callback. An event that matches none calls nothing.
				for (int i = 0; i < count; i++) {
					try {
						ITTAppDownloadListener listener = listeners.getBroadcastItem(i);
						if (listener == null) {
							continue;
						} else if (StringCrypto.decryptString("").equals(event)) {
							listener.onIdle();
						} else if (StringCrypto.decryptString("").equals(event)) {
							listener.onDownloadActive(totalBytes, currBytes, fileName, appName);
						} else if (StringCrypto.decryptString("").equals(event)) {
							listener.onDownloadPaused(totalBytes, currBytes, fileName, appName);
						} else if (StringCrypto.decryptString("").equals(event)) {
							listener.onDownloadFailed(totalBytes, currBytes, fileName, appName);
						} else if (StringCrypto.decryptString("").equals(event)) {
							// The finished callback gets only the total size and names, with no
							// current byte count; the installed callback below gets only the
							// names.
							listener.onDownloadFinished(totalBytes, fileName, appName);
						} else if (StringCrypto.decryptString("").equals(event)) {
							listener.onInstalled(fileName, appName);
						}
					} catch (Throwable e) {
						Logger.log(StringCrypto.decryptString(""),
								StringCrypto.decryptString("") + event + StringCrypto.decryptString(""), e);
					}
				}
				// Ends the broadcast so the list can be broadcast again. The outer catch does not
				// call it, so a throw outside the per-item catch leaves the broadcast open.
				listeners.finishBroadcast();
			}
		} catch (Throwable e) {
			Logger.log(StringCrypto.decryptString(""),
					StringCrypto.decryptString("") + event + StringCrypto.decryptString(""), e);
		}
	}

	/**
	 * Runs inside dispatchDownloadEvent and so under its lock. After releasing each item, it
	 * finishes the broadcast, then kills the list so every callback is unregistered, and clears
	 * the static field.
	 */
	private void releaseListeners() {
		try {
			if (listeners != null) {
				int count = listeners.beginBroadcast();
				for (int i = 0; i < count; i++) {
					try {
						ITTAppDownloadListener listener = listeners.getBroadcastItem(i);
						// The cast assumes each registered item is an AppDownloadListenerStub; an
						// item of any other type throws ClassCastException, which the inner catch
						// logs.
						if (listener != null) {
							((AppDownloadListenerStub) listener).release();
						}
					} catch (Throwable e) {
						Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
					}
				}
				listeners.finishBroadcast();
				listeners.kill();
				listeners = null;
			}
		} catch (Throwable t) {
			Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""), t);
		}
	}
}
