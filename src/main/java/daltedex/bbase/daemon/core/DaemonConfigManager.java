package daltedex.bbase.daemon.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import daltedex.bbase.daemon.utils.LogUtils;

/**
 * Which services the keep-alive job starts again (set up by the app at start).
 */
public final class DaemonConfigManager {
    private static final DaemonConfigManager INSTANCE = new DaemonConfigManager();

    private final List<Class<? extends Service>> pollingServices = new ArrayList<>();

    private DaemonConfigManager() {
    }

    public static DaemonConfigManager instance() {
        return INSTANCE;
    }

    public synchronized void addPollingService(Class<? extends Service> service) {
        if (!pollingServices.contains(service)) {
            pollingServices.add(service);
        }
    }

    public synchronized List<Class<? extends Service>> getPollingServices() {
        return new ArrayList<>(pollingServices);
    }

    /** Starts each polling service; one the system refuses (background limits) is skipped. */
    public void startPollingService(Context context) {
        for (Class<? extends Service> service : getPollingServices()) {
            try {
                context.startService(new Intent(context, service));
            } catch (RuntimeException e) {
                LogUtils.i("start refused: " + service.getName());
            }
        }
    }
}
