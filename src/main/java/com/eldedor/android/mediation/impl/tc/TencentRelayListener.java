package com.eldedor.android.mediation.impl.tc;

/**
 * Told when the relayed GDT interstitial could not be shown and the relay closed.
 */
public interface TencentRelayListener {
    void onClose();
}
