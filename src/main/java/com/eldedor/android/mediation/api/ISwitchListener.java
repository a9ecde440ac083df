package com.eldedor.android.mediation.api;

/**
 * Told when the server switch of a space turns on or off.
 */
public interface ISwitchListener {
    void onSwitchOn(int space);

    void onSwitchOff(int space);
}
