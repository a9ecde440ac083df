/*
 * Receives transfer events from the remote side over binder and forwards each one to the listener
 * interfaces that the listener's class implements. The constructor turns those interfaces into a
 * bit mask, which getFlag reports. Each incoming call checks its bit and then goes through
 * dispatch, which either calls deliver directly on the calling thread or posts an
 * EventDispatchTask to the given Handler. onFinish is the last event: after dispatching it, the
 * stub drops its listener, handler and user data.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.RemoteException;

import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

public class TransferCallbackStub extends RemoteCallback.Stub
{

    /**
     * The bits are 1 for ResultCallback2, 2 for ErrorCallback, 4 for HeadersCallback and 8 for
     * StreamCallback. A listener implementing ResultCallback2 and HeadersCallback gets mask 1|4 =
     * 5, so progress and stream calls are dropped before dispatch. A null listener gives mask 0,
     * and every event is ignored.
     */
    public TransferCallbackStub(Callback2 listener, Handler handler, Object userData)
    {
        callbackMask = 0;
        this.listener = listener;
        if(listener != null)
        {
            if(TransferCallbacks.ResultCallback2.class.isAssignableFrom(listener.getClass()))
                callbackMask = (byte)(callbackMask | 1);
            if(TransferCallbacks.ErrorCallback.class.isAssignableFrom(listener.getClass()))
                callbackMask = (byte)(callbackMask | 2);
            if(TransferCallbacks.HeadersCallback.class.isAssignableFrom(listener.getClass()))
                callbackMask = (byte)(callbackMask | 4);
            if(TransferCallbacks.StreamCallback.class.isAssignableFrom(listener.getClass()))
                callbackMask = (byte)(callbackMask | 8);
        }
        this.handler = handler;
        this.userData = userData;
    }

    public Callback2 getListener()
    {
        return listener;
    }

    /**
     * Without a handler, the listener runs on the binder thread that made the incoming call. With
     * one, the event is handed to EventDispatchTask together with this stub, the type and the
     * payload, and queued on the handler's thread.
     */
    private void dispatch(byte type, Object payload)
    {
        if(handler == null)
        {
            deliver(type, payload);
            return;
        } else
        {
            handler.post(new EventDispatchTask(this, type, payload));
            return;
        }
    }

    /**
     * The type values equal the mask bits, so each branch casts the listener to the interface
     * whose bit allowed the event. Any exception thrown by a cast or by the listener is caught and
     * logged here, so it never reaches dispatch or goes back across the binder call.
     */
    final void deliver(byte type, Object payload)
    {
        try
        {
            if(type == 4)
            {
                // The response code and the header map come from the header object itself, not
                // from the int passed to onHeader.
                ParcelableHeader parcelableheader = (ParcelableHeader)payload;
                ((TransferCallbacks.HeadersCallback)listener).onHeaders(parcelableheader.getResponseCode(), parcelableheader.getHeader(), userData);
                if(ALog.isPrintLog(1))
                    ALog.d(TAG, StringCrypto.decryptString("") + parcelableheader, null);
            } else
            if(type == 2)
            {
                // The user data is attached to the event before the callback and also passed
                // alongside it. A null event skips setContext but is still delivered.
                DefaultProgressEvent defaultprogressevent = (DefaultProgressEvent)payload;
                if(defaultprogressevent != null)
                    defaultprogressevent.setContext(userData);
                ((TransferCallbacks.ErrorCallback)listener).onError(defaultprogressevent, userData);
                if(ALog.isPrintLog(1))
                    ALog.d(TAG, StringCrypto.decryptString("") + defaultprogressevent, null);
            } else
            if(type == 1)
            {
                DefaultFinishEvent defaultfinishevent = (DefaultFinishEvent)payload;
                if(defaultfinishevent != null)
                    defaultfinishevent.setContext(userData);
                ((TransferCallbacks.ResultCallback2)listener).onResult(defaultfinishevent, userData);
                if(ALog.isPrintLog(1))
                    ALog.d(TAG, StringCrypto.decryptString("") + defaultfinishevent, null);
            } else
            if(type == 8)
            {
                IRemoteStream iremotestream = (IRemoteStream)payload;
                ((TransferCallbacks.StreamCallback)listener).onStream(iremotestream, userData);
                if(ALog.isPrintLog(1))
                    ALog.d(TAG, StringCrypto.decryptString(""), null);
            }
        }
        catch(Exception exception)
        {
            ALog.e(TAG, StringCrypto.decryptString(""), null);
        }
    }

    /**
     * Progress events are gated by bit 2 and reach ErrorCallback.onError.
     */
    @Override
    public void onProgress(DefaultProgressEvent defaultprogressevent)
        throws RemoteException
    {
        if((callbackMask & 2) != 0)
            dispatch((byte)2, defaultprogressevent);
    }

    @Override
    public void onFinish(DefaultFinishEvent defaultfinishevent)
        throws RemoteException
    {
        if((callbackMask & 1) != 0)
            dispatch((byte)1, defaultfinishevent);
        // The references are cleared after dispatch, so the stub no longer keeps the listener,
        // handler or user data alive once the transfer has finished.
        listener = null;
        userData = null;
        handler = null;
    }

    /**
     * Returns false every time, whether or not the header was dispatched.
     */
    @Override
    public boolean onHeader(int i, ParcelableHeader parcelableheader)
        throws RemoteException
    {
        if((callbackMask & 4) != 0)
            dispatch((byte)4, parcelableheader);
        return false;
    }

    @Override
    public void registerSession(IRemoteStream iremotestream)
        throws RemoteException
    {
        if((callbackMask & 8) != 0)
            dispatch((byte)8, iremotestream);
    }

    /**
     * Returns the mask computed in the constructor unchanged.
     */
    @Override
    public byte getFlag()
        throws RemoteException
    {
        return callbackMask;
    }

    private static final String TAG = StringCrypto.decryptString("");
    /**
     * Set only in the constructor from the listener's interfaces, and left as is when onFinish
     * clears the listener.
     */
    private byte callbackMask;
    private Callback2 listener;
    private Handler handler;
    private Object userData;

}
