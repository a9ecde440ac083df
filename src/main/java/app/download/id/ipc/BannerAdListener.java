package app.download.id.ipc;

import android.util.Log;

/**
 * Listens to the Me tab's banner ad: when the ad cannot be filled or is closed, the banner place
 * stays empty. No ad is ever made up here.
 */
public class BannerAdListener {

    private static final String TAG = "BannerAdListener";

    public void onAdLoaded() {
        Log.d(TAG, "banner loaded");
    }

    public void onAdFailed(String reason) {
        Log.d(TAG, "banner not filled: " + reason);
    }

    public void onAdClosed() {
        Log.d(TAG, "banner closed");
    }
}
