package com.eldedor.android.mediation.wrapper.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eldedor.android.mediation.wrapper.Interceptor;
import com.eldedor.android.mediation.wrapper.MediationWrapper;

/**
 * Refuses a show while the device has no network.
 */
public final class NetworkInterceptor implements Interceptor {
    public static final String NO_NETWORK = "no_network";

    @Override
    public void opportunity() {
    }

    @Override
    public String canImpression() {
        Context context = MediationWrapper.context;
        if (context == null) {
            return CHECK_SHOW_STATUS_SUCCESS;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? CHECK_SHOW_STATUS_SUCCESS : NO_NETWORK;
    }

    @Override
    public void impression() {
    }
}
