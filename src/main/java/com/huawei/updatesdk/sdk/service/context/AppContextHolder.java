/*
 * Holds one process-wide application Context, created by the first init call and read through
 * getInstance, and fetches a ConnectivityManager from that context the first time
 * getConnectivityManager is called. getInstance returns null until init has run, so code such as
 * DownloadUrlManager.getUrls needs init to be called first.
 */
package com.huawei.updatesdk.sdk.service.context;

import android.content.Context;
import android.net.ConnectivityManager;

import app.download.ipc.StringCrypto;

public class AppContextHolder
{
    private static AppContextHolder instance;
    private static final Object lock = new Object();
    private ConnectivityManager connectivityManager;
    private Context context;

    public AppContextHolder(Context context1)
    {
        connectivityManager = null;
        // Only the application context is kept, not the context passed in.
        context = context1.getApplicationContext();
    }

    public static AppContextHolder getInstance()
    {
        synchronized(lock)
        {
            return instance;
        }
    }

    public static void init(Context context1)
    {
        synchronized(lock)
        {
            // Later init calls are ignored, so the context from the first call stays in use.
            if(instance == null)
                instance = new AppContextHolder(context1);
        }
    }

    public Context getContext()
    {
        return context;
    }

    public ConnectivityManager getConnectivityManager()
    {
        if(connectivityManager == null)
            connectivityManager = (ConnectivityManager)context.getSystemService(StringCrypto.decrypt(""));
        return connectivityManager;
    }

}
