package app.download.ipc;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.RequiresPermission;

import java.util.List;

class LocationProbe implements Probe {
    private LocationManager manager;

    LocationProbe(Context context) {
        this.manager
                = (LocationManager) context.getSystemService(StringCrypto.decryptString(""));
    }

    @RequiresPermission(
            anyOf = {
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
            }
    )
    @Override
    public boolean check() throws Throwable {
        List<String> providers = manager.getProviders(true);
        if (providers.contains(StringCrypto.decryptString(""))) {
            return true;
        }
        if (providers.contains(StringCrypto.decryptString(""))) {
            return true;
        }

        manager.requestLocationUpdates(
                StringCrypto.decryptString(""), 0L, 0.0F, new OneShotLocationListener(manager));

        return true;
    }

    static class OneShotLocationListener implements LocationListener {
        private LocationManager manager;

        public OneShotLocationListener(LocationManager manager) {
            this.manager = manager;
        }

        @Override
        public void onLocationChanged(Location location) {
            manager.removeUpdates(this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            manager.removeUpdates(this);
        }

        @Override
        public void onProviderEnabled(String provider) {
            manager.removeUpdates(this);
        }

        @Override
        public void onProviderDisabled(String provider) {
            manager.removeUpdates(this);
        }
    }
}
