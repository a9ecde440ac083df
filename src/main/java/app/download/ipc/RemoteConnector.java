/*
 * Binds to RemoteService and exposes the resulting ConnectionProvider through static state shared
 * by all callers. bindAndWait starts a bind through bindRemote and can block its caller on a
 * lazily created CountDownLatch, bounded by TransferConfig.getMaxRetryCount() seconds. Two flags
 * gate new attempts. While binding is set, duplicate binds are refused until something clears the
 * flag, for example BindTimeoutTask. Once a bindService call returns false, bindFailed is set and
 * both methods return early.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import anet.channel.util.ALog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RemoteConnector
{

    public RemoteConnector()
    {
    }

    /**
     * Returns at once when a service is already set or an earlier bind failed. With flag false it
     * only starts the bind; with flag true it also waits, up to 5 seconds with the default
     * maxRetryCount. A timeout or an interrupt is only logged, so callers must still check
     * getService() for null.
     */
    public static void bindAndWait(Context context, boolean flag)
    {
        if(service != null)
            return;
        if(!bindFailed)
        {
            bindRemote(context);
            if(!bindFailed && flag)
                try
                {
                    // The lock makes the service re-check and the latch creation one step, so
                    // concurrent waiters share a single latch instead of each creating their own.
                    synchronized(RemoteConnector.class)
                    {
                        if(service != null)
                            return;
                        if(connectLatch == null)
                            connectLatch = new CountDownLatch(1);
                    }
                    ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
                    if(connectLatch.await(TransferConfig.getMaxRetryCount(), TimeUnit.SECONDS))
                    {
                        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
                    } else
                    {
                        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
                    }
                }
                catch(InterruptedException interruptedexception)
                {
                    ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
                }
        }
    }

    public static ConnectionProvider getService()
    {
        return service;
    }

    /**
     * Starts at most one bind at a time: it returns without binding when the context is null, when
     * a bind already failed or while one is in progress.
     */
    private static void bindRemote(Context context)
    {
        if(ALog.isPrintLog(2))
        {
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + context + StringCrypto.decryptString("") + bindFailed + StringCrypto.decryptString("") + binding, null);
        }
        if(context == null)
            return;
        if(bindFailed)
            return;
        if(binding)
        {
            return;
        } else
        {
            binding = true;
            Intent intent = new Intent(context, RemoteService.class);
            intent.setAction(ConnectionProvider.class.getName());
            intent.addCategory(StringCrypto.decryptString(""));
            // A false result from bindService sets bindFailed, which makes bindAndWait and
            // bindRemote return early for as long as it stays true. binding is reset so it does
            // not report an attempt that never started.
            bindFailed = !context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if(bindFailed)
            {
                binding = false;
                ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
            }
            // The timeout task is posted even after a failed bind; in that case it finds binding
            // already false and does nothing.
            mainHandler.postDelayed(new BindTimeoutTask(), 10000L);
            return;
        }
    }

    private static ServiceConnection connection = new RemoteServiceConnection();
    /**
     * These fields are volatile because they are written from other threads, such as the
     * main-looper timeout task, and read by caller threads without locking.
     */
    static volatile ConnectionProvider service;
    static volatile boolean binding;
    static volatile boolean bindFailed;
    static volatile CountDownLatch connectLatch;
    static Handler mainHandler = new Handler(Looper.getMainLooper());

}
