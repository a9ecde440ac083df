/*
 * Starts an ACCS service from the application context. Depending on the result of k.a, it either
 * binds with a BindConnection that delivers the intent as one message, or calls startService
 * directly.
 */
package com.taobao.accs.service;

import android.content.Context;
import android.content.Intent;

import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.k;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class ServiceStarter
{
    public static final String TAG = "";

    /**
     * 启动ACCS相关的服务信息
     *
     * @param context     上下文
     * @param intent      启动服务所需要的intent
     * @param unbindAfter 消息发送后是否解绑服务
     */
    public static void startService(final Context context, final Intent intent,
            final boolean unbindAfter)
    {
        // A null context or intent is only logged and nothing is started.
        if (context == null || intent == null)
        {
            ALog.e(TAG, StringCrypto.decryptString(""));
            return;
        }
        // The application context is used for both the bind and the connection, so the binding
        // does not depend on the lifetime of the caller's component.
        Context appContext = context.getApplicationContext();
        try
        {
            if (k.a(appContext))
            {
                ALog.i(TAG, StringCrypto.decryptString(""), StringCrypto.decryptString(""), intent.toString());
                appContext.bindService(intent, new BindConnection(intent, unbindAfter, appContext),
                        Context.BIND_AUTO_CREATE);

            }
            else
            {
                ALog.i(TAG, StringCrypto.decryptString(""));
                appContext.startService(intent);
            }
        }
        catch (Exception e)
        {
            // Any exception from binding or starting is logged and reported, not rethrown, so the
            // caller gets no failure signal.
            ALog.e(TAG, StringCrypto.decryptString(""), e.toString());
            ErrorReporter2.report(e);
        }
    }

}
