/*
 * Bridges an Android broadcast into this source's event dispatch. register builds an
 * ActionReceiver bound to this source and a one-action IntentFilter the first time, then registers
 * them with the context. sendEvent wraps an action name in an OAdEventImpl and dispatches it
 * through BaseEventSource.
 */
package com.baidu.mobads.openad.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.baidu.mobads.openad.events.OAdEventImpl;

import app.download.ipc.StringCrypto;

public class BroadcastEventSource extends BaseEventSource {
	private ActionReceiver receiver;
	private int refCount;
	private IntentFilter intentFilter;

    public BroadcastEventSource(Context context) {
        super(context);
    }

    /**
     * The argument must be an ActionReceiver, or the cast throws ClassCastException.
     */
    public void setReceiver(BroadcastReceiver intentReceiver) {
        this.receiver = (ActionReceiver) intentReceiver;
    }

    public void register() {
        // Receiver and filter are created only while refCount is zero; later calls reuse them and
        // only raise the count.
        if (this.refCount == 0) {
            if (receiver == null)
                setReceiver(new ActionReceiver(this));
            this.intentFilter = new IntentFilter();
            this.intentFilter.addAction(StringCrypto.decryptString(""));
        }
        refCount++;
        this.context.registerReceiver(this.receiver, intentFilter);
    }
    
    public void sendEvent() {
    	OAdEventImpl event = new OAdEventImpl(StringCrypto.decryptString(""));
        dispatchEvent(event);
    }
}
