package app.download.id.ipc;

import android.util.Log;

import com.eldedor.android.mediation.api.IStripMaterial;

import app.download.ipc.MaterialController;

/**
 * Listens to the Me tab's banner ad: told whether the banner space filled. When it does not, the
 * banner place stays empty.
 */
public class BannerAdListener implements MaterialController.StripCallback {

    private static final String TAG = "BannerAdListener";

    @Override
    public void onStripEmpty() {
        Log.d(TAG, "banner not filled");
    }

    @Override
    public void onStripLoaded(IStripMaterial material) {
        Log.d(TAG, "banner loaded");
    }
}
