package com.daltedex.ads.naga;

import android.content.Context;

import com.daltedex.ads.naga.internal.AdLoaderImpl;
import com.daltedex.ads.naga.internal.AdUtils;
import com.daltedex.ads.naga.internal.DiskCache;

import java.io.File;
import java.io.IOException;

/**
 * Entry of the naga ad SDK: set up once with the app's options, then make loaders.
 */
public final class NagaAds {
    static final String VERSION = "1.0.0";

    public static Context appContext;
    public static String appId;
    public static NagaOptions options;

    private NagaAds() {
    }

    public static void init(Context context, NagaOptions nagaOptions) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        options = nagaOptions;
        appId = nagaOptions == null ? null : nagaOptions.getAppId();
        if (AdUtils.cache == null) {
            try {
                AdUtils.cache = new DiskCache(new File(appContext.getCacheDir(), "naga"), 50L * 1024 * 1024);
            } catch (IOException e) {
                // no cache: an ad's media are fetched each time
            }
        }
    }

    public static boolean isInitialized() {
        return appContext != null && options != null;
    }

    public static NagaAdLoader createAdLoader(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return new AdLoaderImpl(context);
    }

    public static String getVersion() {
        return VERSION;
    }
}
