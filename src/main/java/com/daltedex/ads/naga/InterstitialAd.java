package com.daltedex.ads.naga;

import android.app.Activity;

public interface InterstitialAd {
    interface AdListener {
        void onAdExposed();

        void onAdClicked();

        void onAdDismiss();
    }

    void setAdListener(AdListener listener);

    void show(Activity activity);
}
