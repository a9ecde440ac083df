package com.daltedex.ads.naga.internal;

/**
 * Told when a load did not end within the SDK's time limit.
 */
public interface Listener {
    void onTimeout(TimeoutPayload payload);
}
