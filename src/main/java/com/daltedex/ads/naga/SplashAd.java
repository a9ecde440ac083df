package com.daltedex.ads.naga;

import android.view.View;

public interface SplashAd {
    interface AdListener {
        void onAdExposed(View view);

        void onAdClicked(View view);

        void onAdSkipped();

        void onAdDismiss();
    }

    void setAdListener(AdListener listener);

    View getAdView();
}
