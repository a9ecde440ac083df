/*
 * Looks up the device's last known location for a named provider, but only when the app holds the
 * permission that goes with that provider. It also offers a lazily created, process-wide singleton
 * whose fields can hold a cached location and its update timing. The static lookup reads and
 * writes none of those fields.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.download.ipc.StringCrypto;

public class LocationProvider {

    public static volatile LocationProvider instance;
    public Location location;
    public long lastUpdateTime;
    public long minUpdateInterval;

    /**
     * Only two provider names are recognized; any other name leaves mayAccess false, and null is
     * returned without querying the system.
     */
    public static Location getLastKnownLocation(Context context, String provider) {
        boolean mayAccess = false;

        // The first provider accepts either of two permissions, while the second requires one
        // specific permission.
        if (provider.equals(StringCrypto.decode(""))) {
            mayAccess = AdUtils.hasPermission(context, StringCrypto.decode("")) || AdUtils.hasPermission(context, StringCrypto.decode(""));
        } else if (provider.equals(StringCrypto.decode(""))) {
            mayAccess = AdUtils.hasPermission(context, StringCrypto.decode(""));
        }

        if (!mayAccess)
            return null;

        LocationManager lm = (LocationManager) context.getSystemService(StringCrypto.decode(""));
        Location location = null;
        // The lookup can still fail at runtime, for instance when a permission is revoked or the
        // provider is unknown; those errors are caught and null is returned.
        try {
            location = lm.getLastKnownLocation(provider);
        } catch (SecurityException error) {
            String message = (new StringBuilder()).append(StringCrypto.decode("")).append(provider).append(StringCrypto.decode("")).toString();
        } catch (IllegalArgumentException | NullPointerException error) {
            String message = (new StringBuilder()).append(StringCrypto.decode("")).append(provider).append(StringCrypto.decode("")).toString();
        }
        return location;
    }

    public static LocationProvider getInstance() {
        // Double-checked locking: the volatile field makes the unlocked first read see a fully
        // built instance, and the second check inside the lock keeps two threads from creating two
        // instances.
        if (instance == null) {
            synchronized (LocationProvider.class) {
                if (instance == null) {
                    instance = new LocationProvider();
                }
            }
        }
        return instance;
    }
}
