/*
 * Presents an AdSession's metadata through AdInfo. It falls back to an empty id, a zero
 * interaction type, a zero price and unavailable when the session or its metadata is null.
 */
package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

public class NativeAdAdapter implements AdInfo
{
    @Override
    public String getItemId() {
        return ad != null && ad.metadata != null ? ad.metadata.title : "";
    }

    @Override
    public int getInteractionType() {
        // 1 only when the button's download URL is recognised as an APK; any missing link in the
        // chain gives 0.
        return ad == null || ad.metadata == null || ad.metadata.button == null ||
                !AdUtils.isApkUrl(ad.metadata.button.downloadUrl) ? 0 : 1;
    }

    @Override
    public double getPrice() {
        return ad == null || ad.metadata == null ? 0 : ad.metadata.score;
    }

    @Override
    public boolean isAvailable() {
        // metadata.timestamp acts as an expiry on the elapsedRealtime clock; a time equal to it
        // still counts as available.
        return ad != null && ad.metadata != null &&
                SystemClock.elapsedRealtime() <= ad.metadata.timestamp;
    }

    public NativeAdAdapter(AdSession ad) {
        this.ad = ad;
    }

    public AdSession ad;
}
