package app.download.ipc;

import app.ads.VivoPushReceiver;

/**
 * Makes the push channel of a vendor; null for a vendor this app has no channel for.
 */
public final class PushChannelFactory {
    private PushChannelFactory() {
    }

    public static VendorPushChannel getPushChannel(PushVendor vendor) {
        if (vendor == PushVendor.VIVO) {
            return new VivoPushReceiver();
        }
        return null;
    }
}
