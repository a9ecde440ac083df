package app.download.ipc;

/**
 * Whether a vendor's push channel can be started here: the device supports the vendor and the app has a
 * channel for it.
 */
public final class PushChannelUtils {
    private PushChannelUtils() {
    }

    public static boolean isSupportChannel(PushVendor vendor) {
        return PushSupportChecker.isVendorSupported(vendor) && PushChannelFactory.getPushChannel(vendor) != null;
    }
}
