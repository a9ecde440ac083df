/*
 * Routes permission requests through TTDelegateActivity and later delivers the outcome to the
 * caller's PermissionCallback, matched by a request id. In a single process, the callback waits in
 * a synchronized map and is removed as it is delivered, so each registration fires at most once.
 * In multi-process mode, registration and notification go to a binder-backed IListenerManager on
 * new threads, and the calling thread never waits for them. The expected order is
 * requestPermission, which registers before starting the activity, followed by one notify method
 * with the same id.
 */
package com.bytedance.sdk.openadsdk.common;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.activity.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider;
import com.bytedance.sdk.openadsdk.multipro.aidl.callback.PermissionBroadcaster;
import com.bytedance.sdk.openadsdk.multipro.aidl.listener.PermissionListenerStub;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class PermissionDelegate {
    /**
     * A cached binder proxy, assigned lazily by getListenerManager from worker threads without
     * locking.
     */
    private static IListenerManager listenerManager;
    /**
     * Used only in single-process mode; registering the same id twice replaces the earlier
     * callback.
     */
    private static final Map<String,PermissionCallback> listenerMap = Collections.synchronizedMap(new HashMap<String,PermissionCallback>());
    /**
     * 申请权限
     */
    public static void requestPermission(String id, final String[] permissions, PermissionCallback permissionListenner) {
        // An empty id or a null or empty permission array registers nothing and starts no
        // activity.
        if(TextUtils.isEmpty(id)||permissions==null||permissions.length<=0){
            return;
        }
        // In multi-process mode this registration runs on a new thread, so it may still be in
        // flight when the activity is started on the next line.
        registerPermissionCallback(id, permissionListenner);

        TTDelegateActivity.requestPermissions(id, permissions);
    }


    public static void notifyPermissionResult(final String permissionId) {
        if(TextUtils.isEmpty(permissionId)){
            return;
        }
        // Sends a null message, which is what separates this notification from
        // notifyPermissionResultWithMessage across processes.
        if (MultiProcessUtils.isMultiProcess()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + permissionId);
                        getListenerManager().broadcastPermissionListener(permissionId, null);
                    } catch (Throwable throwable) {
                        //ignore
                    }
                }
            }).start();
        } else {
            // The callback is removed before it is invoked, so a repeated notification for the
            // same id finds nothing and returns.
            PermissionCallback listener = removeCallback(permissionId);
            if (listener == null) {
                return;
            }
            listener.onFinished();
        }
    }

    public static void notifyPermissionResultWithMessage(final String permissionId, final String message) {
        if(TextUtils.isEmpty(permissionId)){
            return;
        }
        if (MultiProcessUtils.isMultiProcess()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + permissionId + StringCrypto.decryptString("") + message);
                        getListenerManager().broadcastPermissionListener(permissionId, message);
                    } catch (Throwable throwable) {
                        //ignore
                    }
                }
            }).start();
        } else {
            // The single-process path calls onFinishedWithMessage, passing the message through
            // unchanged, even when it is null.
            PermissionCallback listener = removeCallback(permissionId);
            if (listener == null) {
                return;
            }
            listener.onFinishedWithMessage(message);
        }
    }

    private static void registerPermissionCallback(final String id, final PermissionCallback callback) {
        // A null callback registers nothing, so later notifications for that id are silently
        // dropped.
        if(TextUtils.isEmpty(id) || callback == null){
            return;
        }
        if (MultiProcessUtils.isMultiProcess()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        // The callback is wrapped in PermissionListenerStub so the listener
                        // manager can invoke it from another process; a failure here is reported
                        // and logged, leaving no registration.
                        getListenerManager().registerPermissionListener(id, new PermissionListenerStub(callback));
                    } catch (Throwable throwable) {
                        ErrorReporter2.report(throwable);
                        Logger.e(StringCrypto.decryptString(""), throwable.toString());
                    }
                }
            }).start();
        } else {
            listenerMap.put(id, callback);
        }
    }

    private static PermissionCallback removeCallback(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return listenerMap.remove(id);
    }

    /**
     * onFinished answers notifyPermissionResult and onFinishedWithMessage answers the message
     * variant; both run on the thread that called notify in single-process mode.
     */
    public static interface PermissionCallback {
        void onFinished();

        void onFinishedWithMessage(String message);
    }

    // 获取跨进程的监听管理器
    private static IListenerManager getListenerManager() {
        if (listenerManager == null) {
            listenerManager = PermissionBroadcaster.asInterface(
                    MultiProcessBinderProvider.getInstance(AppContextHolder.getContext())
                            .getBinder(4));
        }
        return listenerManager;
    }
}
