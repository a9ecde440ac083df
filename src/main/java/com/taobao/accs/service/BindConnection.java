/*
 * Delivers an Intent to a bound service through a Messenger. When the connection comes up, the
 * intent is put as a parcelable into the data bundle of one message and sent, and the binding can
 * then be released at once. ServiceStarter creates this object when it chooses to bind.
 */
package com.taobao.accs.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.taobao.accs.utl.ALog;

import app.download.ipc.StringCrypto;

final class BindConnection implements ServiceConnection
{

    /**
     * When true, the binding is dropped in the finally block after the one message, whether the
     * send worked or threw.
     */
    final boolean unbindAfter;
    final Intent intent;
    final Context context;

    BindConnection(Intent intent, boolean unbind, Context context)
    {
        this.intent = intent;
        this.unbindAfter = unbind;
        this.context = context;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service)
    {
        ALog.d(ServiceStarter.TAG, StringCrypto.decryptString(""), StringCrypto.decryptString(""), name.toString());
        // The binder is wrapped as a Messenger, so the service has to return a Messenger-backed
        // binder for the send to reach it.
        final Messenger mService = new Messenger(service);
        final Message msg = new Message();
        try
        {
            msg.getData().putParcelable(StringCrypto.decryptString(""), intent);
            mService.send(msg);
        }
        catch (Exception e)
        {
            ALog.e(ServiceStarter.TAG, StringCrypto.decryptString(""), e.toString());
        }
        finally
        {
            //消息发送后释放连接
            if (unbindAfter)
            {
                context.unbindService(this);
            }
        }


    }

    @Override
    public void onServiceDisconnected(final ComponentName name)
    {
        ALog.d(ServiceStarter.TAG, StringCrypto.decryptString(""), StringCrypto.decryptString(""), name.toString());
        // Unbinding on disconnect releases this connection, so the system does not reconnect and
        // call onServiceConnected again for it.
        context.unbindService(this);
    }
}
