/*
 * Routes full-screen video ad events to listeners stored per string key, each key holding its own
 * RemoteCallbackList with the listener registered under it. getInstance lazily builds the single
 * instance, and registerFullVideoListener stores a fresh list for a key. executeFullVideoCallback
 * looks the key up and calls the listener method that matches the event string. One event value
 * removes the key's entry before broadcasting and kills its list afterwards, so later events for
 * that key find nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IFullScreenVideoAdInteractionListener;
import com.bytedance.sdk.openadsdk.common.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class FullVideoCallbackHub extends MultiProcessAidlBase {
	/**
	 * Static map wrapped by Collections.synchronizedMap so each single get, put or remove is
	 * atomic. Registering a key again replaces its list, leaving only the newest listener for that
	 * key.
	 */
	private static Map<String, RemoteCallbackList<IFullScreenVideoAdInteractionListener>> listeners = Collections
			.synchronizedMap(new HashMap<>());

	private volatile static FullVideoCallbackHub instance;

	public static FullVideoCallbackHub getInstance() {
		if (instance == null) {
			synchronized (FullVideoCallbackHub.class) {
				if (instance == null) {
					instance = new FullVideoCallbackHub();
				}
			}
		}
		return instance;
	}

	/**
	 * Shares the instance lock with dispatch, so a registration and a dispatch never interleave.
	 */
	@Override
	public synchronized void registerFullVideoListener(String key, IFullScreenVideoAdInteractionListener listener)
			throws RemoteException {
		RemoteCallbackList<IFullScreenVideoAdInteractionListener> callBackList = new RemoteCallbackList<>();
		callBackList.register(listener);
		listeners.put(key, callBackList);
	}

	@Override
	public void executeFullVideoCallback(String key, String event) throws RemoteException {
		dispatchFullVideoEvent(key, event);
	}

	/**
	 * Remove-or-get is decided before broadcasting. Example: for key "a", the removing event takes
	 * the list out of the map, still broadcasts to its items, then kills it; a second call for "a"
	 * gets null and returns without work.
	 */
	private synchronized void dispatchFullVideoEvent(String key, String event) {
		try {
			if (listeners != null) {
				RemoteCallbackList<IFullScreenVideoAdInteractionListener> listener;
				if (StringCrypto.decryptString("").equals(event)) {
					listener = listeners.remove(key);
				} else {
					listener = listeners.get(key);
				}
				if (listener != null) {
					int count = listener.beginBroadcast();
					for (int i = 0; i < count; i++) {
						try {
							IFullScreenVideoAdInteractionListener itemListener = listener.getBroadcastItem(i);
							if (itemListener != null) {
								// Only the first matching event name chooses a callback; an event
								// that matches none still walks the loop but calls nothing.
								if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdShow();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdClose();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onVideoComplete();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onSkippedVideo();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdVideoBarClick();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onDestroy();
								}
							}
						} catch (Throwable e) {
							Logger.log(StringCrypto.decryptString(""),
									StringCrypto.decryptString("") + event + StringCrypto.decryptString(""), e);
						}
					}
					listener.finishBroadcast();
					// kill comes after finishBroadcast so the list is not torn down mid-broadcast;
					// it unregisters every callback the list held.
					if (StringCrypto.decryptString("").equals(event)) {
						listener.kill();
					}
				}
			}
		} catch (Throwable e) {
			Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + event + StringCrypto.decryptString(""), e);
		}
	}
}
