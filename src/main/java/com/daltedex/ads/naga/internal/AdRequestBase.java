/*
 * Base for the ad adapters. It holds the context, which is checked when the adapter is built, and
 * the session that subclasses fill in once ads load.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

public class AdRequestBase {
    public Context context;
    public AdSession request;

    public AdRequestBase(Context context) {
        AdUtils.checkNotNull(context);
        this.context = context;
    }
}
