/*
 * Holds one process-wide event dispatcher that links an Android broadcast to the event system.
 * registerReceiver installs an EventReceiver on the application context for one decoded action.
 * notifyEvent dispatches one event of a decoded type to listeners added through the inherited
 * EventDispatcher API. Register and unregister share the receiver field, so calls to them should
 * pair up.
 */
package com.baidu.mobads.command.landingpage;

import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mobads.openad.events.EventDispatcher;
import com.baidu.mobads.openad.events.OAdEventImpl;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class BroadcastEventHub extends EventDispatcher {
    private static BroadcastEventHub instance;
    private Context appContext;
    private EventReceiver receiver;

    private BroadcastEventHub(Context context) {
        // Keeping the application context rather than the caller's context stops the singleton
        // from holding on to an activity.
        this.appContext = context.getApplicationContext();
    }

    public static BroadcastEventHub getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing hub and ignore
        // their argument.
        if(instance == null) {
            synchronized(BroadcastEventHub.class) {
                if(instance == null) {
                    instance = new BroadcastEventHub(context);
                }
            }
        }

        return instance;
    }

    public void notifyEvent() {
        OAdEventImpl event = new OAdEventImpl(StringCrypto.decryptString(""));
        this.dispatchEvent(event);
    }

    public void registerReceiver() {
        try {
            // The receiver is built once and reused until unregisterReceiver clears it.
            if(this.receiver == null) {
                this.receiver = new EventReceiver(this);
            }

            if(this.appContext != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringCrypto.decryptString(""));
                this.appContext.registerReceiver(this.receiver, filter);
            }
        } catch (Exception e) {
            // A failed registration is reported rather than thrown, so callers get no sign that
            // the receiver is missing.
            ErrorReporter2.reportError(e);
        }
    }

    public void unregisterReceiver() {
        if(this.appContext != null && this.receiver != null) {
            this.appContext.unregisterReceiver(this.receiver);
            // Clearing the field makes a later registerReceiver build a fresh receiver and makes a
            // second unregister call do nothing.
            this.receiver = null;
        }

    }
}
