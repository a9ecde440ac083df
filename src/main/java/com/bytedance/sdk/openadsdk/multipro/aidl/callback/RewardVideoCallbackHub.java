/*
 * Routes reward video ad events to listeners stored per string key, one RemoteCallbackList for
 * each key. getInstance lazily builds the single instance, and registerRewardVideoListener stores
 * a fresh list for a key, replacing any earlier one. executeRewardVideoCallback looks the key up
 * and calls the callback that matches the event string, passing the reward fields only to
 * onRewardVerify. One event value removes the key's entry before broadcasting and kills the list
 * afterwards, so later events for that key are dropped.
 */
package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.bytedance.sdk.openadsdk.common.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class RewardVideoCallbackHub extends MultiProcessAidlBase {
	/**
	 * Static map wrapped by Collections.synchronizedMap so each single get, put or remove is
	 * atomic; a key holds only the listener from its latest registration.
	 */
	private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> listeners = Collections
			.synchronizedMap(new HashMap<>());

	private volatile static RewardVideoCallbackHub instance;

	public static RewardVideoCallbackHub getInstance() {
		if (instance == null) {
			synchronized (RewardVideoCallbackHub.class) {
				if (instance == null) {
					instance = new RewardVideoCallbackHub();
				}
			}
		}
		return instance;
	}

	/**
	 * Uses the same instance lock as dispatch, so a registration never interleaves with a
	 * broadcast.
	 */
	@Override
	public synchronized void registerRewardVideoListener(String key, IRewardAdInteractionListener listener)
			throws RemoteException {
		RemoteCallbackList<IRewardAdInteractionListener> callBackList = new RemoteCallbackList<>();
		callBackList.register(listener);
		listeners.put(key, callBackList);
	}

	@Override
	public void executeRewardVideoCallback(String key, String event, boolean rewardVerify, int rewardAmount,
			String rewardName) throws RemoteException {
		dispatchRewardVideoEvent(key, event, rewardVerify, rewardAmount, rewardName);
	}

	/**
	 * Remove-or-get is chosen before broadcasting. Example: for key "r", the removing event takes
	 * the list out of the map, still broadcasts to its items, then kills it; the next event for
	 * "r" finds null and does nothing.
	 */
	private synchronized void dispatchRewardVideoEvent(String key, String event, boolean rewardVerify, int rewardAmount,
			String rewardName) {
		try {
			if (listeners != null) {
				RemoteCallbackList<IRewardAdInteractionListener> listener;
				if (StringCrypto.decryptString("").equals(event)) {
					listener = listeners.remove(key);
				} else {
					listener = listeners.get(key);
				}
				if (listener != null) {
					int count = listener.beginBroadcast();
					for (int i = 0; i < count; i++) {
						try {
							IRewardAdInteractionListener itemListener = listener.getBroadcastItem(i);
							if (itemListener != null) {
								// Names are compared in order and the first match wins; an event
								// matching none calls no callback.
								if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdShow();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdClose();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onVideoComplete();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onVideoError();
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onAdVideoBarClick();
								} else if (StringCrypto.decryptString("").equals(event)) {
									// The only callback that receives rewardVerify, rewardAmount
									// and rewardName; every other branch ignores them.
									itemListener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
								} else if (StringCrypto.decryptString("").equals(event)) {
									itemListener.onSkippedVideo();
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
					// Killed only after finishBroadcast, so the broadcast in progress completes
					// first; kill unregisters every callback in the list.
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
