/*
 * Supplies a cached latitude/longitude pair and refreshes it from the platform location service
 * when it is missing or older than a configurable age. getLocation first reads the saved pair from
 * AppPreferences. If there is none, it calls requestLocation synchronously and returns whatever
 * that found; otherwise it returns the saved pair at once and triggers a refresh only when it is
 * stale. requestLocation asks up to three providers for a last known fix on a single worker
 * thread, waiting one second for each, and saves a usable fix. It then asks for one live update on
 * the main looper; that update's listener saves the fix and unregisters itself, with a 30-second
 * timer as a backstop.
 */
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * 获取GPS相关信息
 */

public class LocationHelper {

    /**
     * 缓存GPS信息时长
     */
    private static long locationCacheMs = 30L * 60L * 1000L;

    /**
     * 主线程handler
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A single worker is shared by every last-known lookup, so provider calls run one at a time. A
     * call that hangs delays later lookups queued behind it, and each of those gives up after its
     * own one-second wait.
     */
    private static ExecutorService locationExecutor = Executors.newSingleThreadExecutor();

    /**
     * 获取GPS相关信息
     */
    @Nullable
    public static DeviceIdInfo getLocation(Context context) {
        // A null context falls back to AppContextHolder's context. Otherwise the application
        // context is used, so the preferences and the long-lived location listener never hold an
        // Activity.
        if (context == null) {
            context = AppContextHolder.getContext();
        } else {
            context = context.getApplicationContext();
        }
        // Overwrites the static cache age on every call, converting minutes to milliseconds; for
        // example, 30 minutes gives 1,800,000 ms.
        locationCacheMs = AppContextHolder.getSettings().getLocationCacheMinutes() * 60 * 1000;
        DeviceIdInfo info = getSavedLocation(context);
        // When a saved pair exists but is stale, the stale pair is still returned here; the
        // refreshed pair only shows up on a later call.
        if (info == null) {
            info = requestLocation(context);
        } else if (isLocationExpired(context)) {
            requestLocation(context);
        }
        return info;
    }

    private static boolean isLocationExpired(Context context) {
        // A missing timestamp defaults to -1 and always counts as expired. For example, a fix
        // saved 31 minutes ago with a 30-minute cache age is expired.
        long lastLocationTime = AppPreferences.getInstance(context).getLong(StringCrypto.decryptString(""), -1L);
        return lastLocationTime == -1 || (System.currentTimeMillis() - lastLocationTime) > locationCacheMs;
    }

    @Nullable
    private static DeviceIdInfo getSavedLocation(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // -1f marks an absent coordinate; a pair counts as saved only when neither value equals
        // -1, so a stored coordinate of exactly -1 reads as missing.
        float latitude = appPreferences.getFloat(StringCrypto.decryptString(""), -1f);
        float longitude = appPreferences.getFloat(StringCrypto.decryptString(""), -1f);
        if (latitude != -1f && longitude != -1f) {
            return new DeviceIdInfo(latitude, longitude);
        }
        return null;
    }

    private static DeviceIdInfo requestLocation(Context context) {
        // A null LocationManager skips both the lookup and the live update, and the method returns
        // null.
        final LocationManager locationManager = (LocationManager) context.getSystemService(StringCrypto.decryptString(""));
        DeviceIdInfo deviceIdInfo = null;
        if (locationManager != null) {
            try {
                Location lastLocation = lookupLastLocation(locationManager);
                // Only a fix with non-zero coordinates is saved and returned; otherwise the result
                // stays null, but the live update below is still requested.
                if (lastLocation != null && isValidLocation(lastLocation)) {
                    saveLocation(context, lastLocation);
                    deviceIdInfo = new DeviceIdInfo((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude());
                }
                final Context finalContext = context;
                // The single-update registration always happens on the main thread. From a worker
                // thread it is posted there and this method returns without waiting, so the
                // returned value never includes the live fix.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            requestLocationUpdate(finalContext, locationManager);
                        }
                    });
                } else {
                    requestLocationUpdate(finalContext, locationManager);
                }
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
        }
        return deviceIdInfo;
    }

    private static Location lookupLastLocation(LocationManager locationManager) {
        // Three providers from StringCrypto are tried in a fixed order, each only when the
        // previous one returned null, so this can block the caller for about three seconds.
        Location location = fetchLastLocation(locationManager, StringCrypto.decryptString(""));
        if (location == null) {
            location = fetchLastLocation(locationManager, StringCrypto.decryptString(""));
        }
        if (location == null) {
            location = fetchLastLocation(locationManager, StringCrypto.decryptString(""));
        }
        return location;
    }


    private static Location fetchLastLocation(LocationManager manager, String type) {
        Location location = null;
        try {
            LastKnownLocationTask task = new LastKnownLocationTask(manager, type);
            FutureTask<Location> futureTask = new FutureTask<>(task);
            locationExecutor.execute(futureTask);
            // Blocks for at most one second. A timeout, an interruption, or an exception inside
            // the task (such as a missing location permission, wrapped in ExecutionException) is
            // swallowed and yields null. A task that timed out stays on the executor.
            location = futureTask.get(1, TimeUnit.SECONDS);
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + location);
        } catch (Throwable throwable) {
            // ignore this exception
        }
        return location;
    }



    /**
     * 查找可用的位置提供方式
     * @param manager location manager
     * @return provider
     */
    private static String getEnabledProvider(LocationManager manager) {
        // Checks three provider names in a fixed order and returns the first one enabled, or null
        // when none is enabled.
        if (manager.isProviderEnabled(StringCrypto.decryptString(""))) {
            return StringCrypto.decryptString("");
        } else if (manager.isProviderEnabled(StringCrypto.decryptString(""))) {
            return StringCrypto.decryptString("");
        } else if (manager.isProviderEnabled(StringCrypto.decryptString(""))) {
            return StringCrypto.decryptString("");
        } else {
            return null;
        }
    }

    /**
     * The listener unregisters after its first callback whether or not that fix was valid, so at
     * most one live fix is ever saved per request.
     */
    private static void requestLocationUpdate(final Context context, final LocationManager locationManager) {
        if (context == null || locationManager == null) {
            return;
        }

        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null && isValidLocation(location)) {
                    saveLocation(context, location);
                }
                removeLocationUpdates(locationManager, this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        try {
            String provider = getEnabledProvider(locationManager);
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            // The delayed removal is never cancelled, so it runs after 30 seconds even when a fix
            // has already arrived and the listener has removed itself.
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeLocationUpdates(locationManager, listener);
                }
            }, 30000);
        } catch (Throwable throwable) {
            // Failures are reported only with debug logging on, but the listener is removed either
            // way, so a failed request leaves no registration behind.
            if (Logger.isDebugEnabled()) {
                ErrorReporter2.report(throwable);
            }
            removeLocationUpdates(locationManager, listener);
        }
    }

    private static void removeLocationUpdates(LocationManager locationManager, LocationListener listener) {
        if (locationManager == null || listener == null) {
            return;
        }
        try {
            locationManager.removeUpdates(listener);
        } catch (Throwable throwable) {
            if (Logger.isDebugEnabled()) {
                ErrorReporter2.report(throwable);
            }
        }
    }

    private static void saveLocation(Context context, Location location) {
        // The validity check is repeated here so no caller can store zero coordinates.
        if (!isValidLocation(location)) {
            return;
        }
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        appPreferences.putFloat(StringCrypto.decryptString(""), (float) location.getLatitude());
        appPreferences.putFloat(StringCrypto.decryptString(""), (float) location.getLongitude());
        // The timestamp is the wall-clock time of saving, not the time of the fix itself, so
        // saving an old last-known fix resets the expiry as if it were new.
        appPreferences.putLong(StringCrypto.decryptString(""), System.currentTimeMillis());
    }

    private static boolean isValidLocation(Location location) {
        // Rejects a fix when either coordinate is exactly 0.0, which also excludes real points on
        // the equator or the prime meridian.
        return location.getLatitude() != 0.0d && location.getLongitude() != 0.0d;
    }

    /**
     * Declared as a raw Callable; fetchLastLocation wraps it in a FutureTask<Location>, and call
     * hands back the Location returned by loadLastLocation.
     */
    static class LastKnownLocationTask implements Callable {

        private LocationManager locationManager;

        private String provider;

        public LastKnownLocationTask(LocationManager manager, String provider) {
            locationManager = manager;
            this.provider = provider;
        }

        @Override
        public Object call() throws Exception {
            return loadLastLocation();
        }

        public Location loadLastLocation() throws Exception {
            long time = System.currentTimeMillis();
            // Times the platform call in wall-clock milliseconds and logs that duration with the
            // fix. A provider the manager rejects throws, and fetchLastLocation turns that into
            // null.
            Location location = locationManager.getLastKnownLocation(provider);
            time = System.currentTimeMillis() - time;
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + location + StringCrypto.decryptString("") + time);
            return location;
        }
    }
}
