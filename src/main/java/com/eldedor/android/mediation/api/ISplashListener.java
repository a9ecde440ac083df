package com.eldedor.android.mediation.api;

/**
 * Told about a splash shown into the launcher's container. onSkipOrFinish is also the answer when
 * no splash could be shown, so the launcher goes on.
 */
public interface ISplashListener {
    void onPresent();

    void onClick();

    void onSkipOrFinish();
}
