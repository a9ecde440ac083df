package com.eldedor.android.mediation.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.eldedor.android.mediation.api.ISplashListener;

/**
 * A splash loader shows what it loads straight into the launcher's container.
 */
public abstract class SplashLoadImpl extends LoadImpl {
    protected ISplashListener splashListener;

    public SplashLoadImpl(int mediationSpace, String placement) {
        super(mediationSpace, placement);
    }

    public abstract void requestAndShow(Activity activity, ViewGroup parent);

    public void setSplashListener(ISplashListener listener) {
        splashListener = listener;
    }

    /** A splash is never loaded ahead: it is shown by requestAndShow into the launcher's container. */
    @Override
    public void requestMediation(Context context, int count) {
        onLoadFailed("splash needs a container");
    }
}
