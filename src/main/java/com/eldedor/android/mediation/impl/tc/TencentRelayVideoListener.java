package com.eldedor.android.mediation.impl.tc;

/**
 * Told when the relayed GDT full screen video could not be shown and the relay closed.
 */
public interface TencentRelayVideoListener {
    void onClose();
}
