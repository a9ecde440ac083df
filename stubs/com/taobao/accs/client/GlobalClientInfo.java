// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.client.GlobalClientInfo (not served here): only the members this tree calls. Holds the app context and its package info.
package com.taobao.accs.client;

import android.content.Context;
import android.content.pm.PackageInfo;

public class GlobalClientInfo {

    private static volatile Context context;
    private static volatile GlobalClientInfo instance;

    private GlobalClientInfo(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static GlobalClientInfo getInstance(Context ctx) {
        if (instance == null) {
            synchronized (GlobalClientInfo.class) {
                if (instance == null) {
                    instance = new GlobalClientInfo(ctx);
                }
            }
        }
        return instance;
    }

    public static Context getContext() {
        if (context == null) {
            context = anet.channel.GlobalAppRuntimeInfo.getContext();
        }
        return context;
    }

    public PackageInfo getPackageInfo() {
        try {
            Context c = getContext();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }
}
