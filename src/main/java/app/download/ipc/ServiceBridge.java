/*
 * Calls IdProviderService through a bound IdService binder, with binding serialized on a private
 * HandlerThread. Each query posts a message carrying a Semaphore with no permits. The handler
 * either binds the service and lets onServiceConnected release the semaphore, or releases it at
 * once if the service is already bound. The calling thread then makes the remote call itself. The
 * same thread keeps pending event timestamps: putTime records one, and updateTime pairs it with a
 * later time and reports events. shutdown clears this state and quits the thread.
 */
package app.download.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import app.ads.IdProviderService;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

class ServiceBridge {
    /**
     * Set in onServiceConnected and cleared on disconnect; caller threads read it after acquiring
     * their semaphore.
     */
    private IdService service;
    private BridgeConnection connection;
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * Static, so constructing another ServiceBridge replaces the map. Only the handler thread
     * touches it, and it is null after MSG_QUIT.
     */
    private static Map<String, Object> pendingTimes;
    /**
     * Raw offset of the default time zone at construction, without daylight saving; for example,
     * UTC+8 gives 28800000.
     */
    private int timezoneOffset;
    private SharedPreferences prefs;

    private static final String KEY_OLD_TIME = StringCrypto.decryptString("");
    private static final String KEY_NEW_TIME = StringCrypto.decryptString("");
    private static final String EVENT_CHANGED = StringCrypto.decryptString("");
    private static final String EVENT_UPDATED = StringCrypto.decryptString("");

    private static final String KEY_TIMEZONE_OFFSET = StringCrypto.decryptString("");
    private static final String KEY_NAME = StringCrypto.decryptString("");
    private static final String KEY_VALUE = StringCrypto.decryptString("");
    private static final String KEY_SOURCE = StringCrypto.decryptString("");

    /**
     * MSG_GET_VALUE, MSG_GET_STRING, MSG_GET_BOOLEAN, MSG_SET_STRING and MSG_RESERVED are all
     * handled alike, by ensuring a binding; the code differs only in which caller sent them.
     */
    private static final int MSG_NONE = -1;
    private static final int MSG_CACHE_PUT = 1;
    private static final int MSG_COMPARE_PUT = 2;
    private static final int MSG_QUIT = 3;
    private static final int MSG_GET_STRING = 4;
    private static final int MSG_GET_VALUE = 5;
    private static final int MSG_RESERVED = 7;
    private static final int MSG_GET_BOOLEAN = 6;
    private static final int MSG_SET_STRING = 8;

    /**
     * The thread must be started before its looper can back the handler.
     */
    ServiceBridge() {
        pendingTimes = new HashMap<>();
        handlerThread = new HandlerThread(StringCrypto.decryptString(""));
        handlerThread.start();
        this.handler = new MessageHandler(handlerThread.getLooper());
        this.timezoneOffset = TimeZone.getDefault().getRawOffset();
        if (ActivationHelper.assist != null) {
            prefs = ActivationHelper.assist.getContext()
                    .getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        }
    }

    /**
     * The quit message goes through the queue, so messages posted before it are handled first.
     */
    void shutdown() {
        if (ActivationHelper.assist != null) {
            if (ActivationHelper.assist.isDebug()) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        Message msg = handler.obtainMessage(MSG_QUIT);
        handler.sendMessage(msg);
    }

    /**
     * Runs on the handler thread. After quit, the looper stops and later sendMessage calls are not
     * delivered.
     */
    private void quitThread() {
        if (ActivationHelper.assist != null) {
            if (ActivationHelper.assist.isDebug()) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        handlerThread.quit();
        ActivationHelper.release();
    }

    /**
     * Maps the activation type to an app id string; a type not in the switch leaves it null. The
     * caller blocks until the binding is ready, then sends the id to the service.
     */
    void notifyStatus(ActivationType type, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IdProviderService.class);
        String appId = null;
        switch (type) {
            case NEW:
                appId = StringCrypto.decryptString("");
                break;
            case UPGRADE:
                appId = StringCrypto.decryptString("");
                break;
            case EFFECTIVE:
                appId = StringCrypto.decryptString("");
                break;
            case RENEW:
                appId = StringCrypto.decryptString("");
                break;
        }
        // With zero permits, acquire waits for the handler or onServiceConnected. Connection
        // callbacks arrive on the main thread, so calling this there before the service is bound
        // blocks that thread and the callback can never run.
        Semaphore semaphore = new Semaphore(0);
        Message msg = handler.obtainMessage(MSG_GET_VALUE, semaphore);
        handler.sendMessage(msg);
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);
        }
        try {
            this.service.setAppId(appId);
        } catch (RemoteException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Records the start time for an event name; a later call with the same name overwrites it.
     */
    void putTime(String eventName, long time) {
        Message msg = handler.obtainMessage(MSG_CACHE_PUT, new Pair(eventName, time));
        handler.sendMessage(msg);
    }

    /**
     * Pairs a time with the start stored by putTime; without a stored start, nothing happens.
     */
    void updateTime(String eventName, long time) {
        Message msg = handler.obtainMessage(MSG_COMPARE_PUT, new Pair(eventName, time));
        handler.sendMessage(msg);
    }

    class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CACHE_PUT:
                    Pair pair = (Pair) msg.obj;
                    storePending((String) pair.first, (long) pair.second);
                    break;
                case MSG_COMPARE_PUT:
                    pair = (Pair) msg.obj;
                    processPending((String) pair.first, (long) pair.second);
                    break;
                case MSG_QUIT:
                    // The map is cleared and queued messages are dropped before the thread quits.
                    pendingTimes = null;
                    removeCallbacksAndMessages(null);
                    quitThread();
                    break;
                case MSG_GET_VALUE:
                case MSG_GET_STRING:
                case MSG_GET_BOOLEAN:
                case MSG_SET_STRING:
                case MSG_RESERVED:
                    Semaphore semaphore = (Semaphore) msg.obj;
                    // Each request made while unbound creates its own BridgeConnection with its
                    // own semaphore. If the bind never connects, the waiting caller stays blocked.
                    if (service == null) {
                        if (ActivationHelper.assist != null) {
                            if (ActivationHelper.assist.isDebug()) {
                                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                            }
                        }
                        connection = new BridgeConnection(semaphore, ActivationHelper.assist.getContext());
                        Intent intent = new Intent();
                        intent.setClass(ActivationHelper.assist.getContext(), IdProviderService.class);
                        ActivationHelper.assist.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    } else {
                        if (ActivationHelper.assist != null) {
                            if (ActivationHelper.assist.isDebug()) {
                                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                            }
                        }
                        // Already bound, so the caller is released at once and uses the existing
                        // binder.
                        semaphore.release();
                    }
                    break;
            }
        }
    }

    /**
     * Waits for a binding, then passes the value to the service as the caller package.
     */
    void sendValue(String value, Context context) {
        Semaphore semaphore = new Semaphore(0);
        Message msg = handler.obtainMessage(MSG_SET_STRING, semaphore);
        handler.sendMessage(msg);
        try {
            semaphore.acquire();
            this.service.setCallerPackage(value);
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);
        } catch (RemoteException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Waits for a binding, then delivers getOAID through onStringLoaded.
     */
    void getStringValue(Context context, ValueCallback2 paramCallback) {
        Semaphore semaphore = new Semaphore(0);
        Message msg = handler.obtainMessage(MSG_GET_STRING, semaphore);
        handler.sendMessage(msg);
        try {
            semaphore.acquire();
            String uuid = this.service.getOAID();
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uuid);
            paramCallback.onStringLoaded(uuid);
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);
        } catch (RemoteException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Waits for a binding, then delivers isSupported through onBooleanLoaded.
     */
    void getBooleanValue(Context context, ValueCallback2 paramCallback) {
        Semaphore semaphore = new Semaphore(0);
        Message msg = handler.obtainMessage(MSG_GET_BOOLEAN, semaphore);
        handler.sendMessage(msg);
        try {
            semaphore.acquire();
            boolean supported = this.service.isSupported();
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + supported);
            paramCallback.onBooleanLoaded(supported);
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);
        } catch (RemoteException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Waits for a binding, then delivers the getVAID result through onFailed.
     */
    void fetchString(Context context, ValueCallback2 paramCallback) {
        Semaphore semaphore = new Semaphore(0);
        Message msg = handler.obtainMessage(MSG_GET_VALUE, semaphore);
        handler.sendMessage(msg);
        try {
            semaphore.acquire();
            String uuid = this.service.getVAID();
            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + uuid);
            paramCallback.onFailed(uuid);
        } catch (InterruptedException e) {
            ErrorReporter2.report(e);
        } catch (RemoteException e) {
            ErrorReporter2.report(e);
        }
    }

    private void storePending(String name, long timestamp) {
        pendingTimes.put(name, timestamp);
    }

    /**
     * Consumes the stored start and always reports a changed event with both times, the name and
     * the zone offset. It also reports an updated event when the start's day index differs from
     * the one saved for that name, or when none is saved. For example, 1700000000000 ms gives day
     * 19675; if 19674 was saved, the new index is stored and the event is reported.
     */
    private void processPending(String name, long timestamp) {
        Map<String, Object> map = new HashMap<>();
        if (pendingTimes.containsKey(name)) {
            long oldTimestamp = (long) pendingTimes.remove(name);
            map.put(KEY_OLD_TIME, oldTimestamp);
            map.put(KEY_NEW_TIME, timestamp);
            map.put(KEY_NAME, name);
            map.put(KEY_TIMEZONE_OFFSET, timezoneOffset);
            long days = toDays(oldTimestamp);
            boolean changed = false;
            // Guards the read, compare and write of the per-name day index.
            synchronized (this) {
                long lastDays = prefs.getLong(name, -1);
                if (lastDays == -1
                        || (lastDays != -1 && lastDays != days)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(name, days);
                    editor.commit();
                    changed = true;
                }
            }
            if (changed) {
                Map<String, Object> params = new HashMap<>();
                params.put(KEY_NAME, name);
                params.put(KEY_VALUE, oldTimestamp);
                if (ActivationHelper.assist != null) {
                    if (ActivationHelper.assist.isDebug()) {
                        Log.i(StringCrypto.decryptString(""),
                                StringCrypto.decryptString("") + oldTimestamp + StringCrypto.decryptString("") + name);
                    }
                }
                // The updated event is reported before the changed event.
                ActivationHelper.assist.reportEvent(EVENT_UPDATED, params);
            }
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.i(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + oldTimestamp + StringCrypto.decryptString("")
                                    + timestamp + StringCrypto.decryptString("") + name + StringCrypto.decryptString("") + timezoneOffset);
                }
            }
            ActivationHelper.assist.reportEvent(EVENT_CHANGED, map);
        }
    }

    private long toDays(long timestamp) {
        // Integer division by the number of milliseconds in a day gives a UTC day index, since
        // timezoneOffset is not applied; for example, 172800000 gives 2.
        return timestamp / 1000 / 60 / 60 / 24;
    }

    class BridgeConnection implements ServiceConnection {
        private Semaphore semaphore;
        private Context context;

        public BridgeConnection(Semaphore semaphore, Context context) {
            this.semaphore = semaphore;
            this.context = context;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder makes the next request bind again.
            service = null;
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                ServiceBridge.this.service = IdService.Stub.asInterface(service);
                if (ActivationHelper.assist != null) {
                    if (ActivationHelper.assist.isDebug()) {
                        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            } finally {
                // Released in finally, so the caller wakes even if asInterface throws, though it
                // may then find service still null.
                semaphore.release();
            }
        }
    }
}
