package com.eldedor.android.mediation.api;

/**
 * A material shown full screen over the current activity (interstitial).
 */
public interface IPopupMaterial extends IMaterial {
    void showAsPopup();
}
