/*
 * Callback contract for the shown and clicked ad events, each receiving the ad's params and the
 * event that triggered it.
 */
package com.daltedex.ads.naga.internal;

import android.support.annotation.NonNull;

public interface AdEventListener {

    void onAdShown(@NonNull AdParams params, @NonNull AdEvent event);

    void onAdClicked(@NonNull AdParams params, @NonNull AdEvent event);
}
