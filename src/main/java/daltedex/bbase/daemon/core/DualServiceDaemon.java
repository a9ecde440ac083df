package daltedex.bbase.daemon.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import daltedex.bbase.daemon.utils.LogUtils;

/**
 * Two services that keep each other alive: each one registered by initPollCall starts its buddy
 * when it is unbound (pollBuddy) and itself again when it is destroyed (pollSelf). The main
 * service is the first one registered; startMainService binds it.
 */
public final class DualServiceDaemon {
    private static final DualServiceDaemon INSTANCE = new DualServiceDaemon();

    private Context context;
    private Class<? extends Service> mainService;
    private Class<? extends Service> buddyService;
    private Class<? extends Service> selfService;

    private DualServiceDaemon() {
    }

    public static DualServiceDaemon getInstance() {
        return INSTANCE;
    }

    public synchronized void initPollCall(Service service, Class<? extends Service> cls) {
        context = service.getApplicationContext();
        selfService = cls;
        if (mainService == null) {
            mainService = cls;
        } else if (!mainService.equals(cls)) {
            buddyService = cls;
        }
        DaemonConfigManager.instance().addPollingService(cls);
    }

    /** Binds the main service; the connection is told when it goes away, so it can bind again. */
    public void startMainService(ServiceConnection connection) {
        Context c;
        Class<? extends Service> main;
        synchronized (this) {
            c = context;
            main = mainService;
        }
        if (c == null || main == null) {
            return;
        }
        try {
            c.bindService(new Intent(c, main), connection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            LogUtils.i("bind refused: " + main.getName());
        }
    }

    public void pollBuddy() {
        Class<? extends Service> target;
        synchronized (this) {
            target = buddyService != null && !buddyService.equals(selfService) ? buddyService : mainService;
        }
        start(target);
    }

    public void pollSelf() {
        Class<? extends Service> target;
        synchronized (this) {
            target = selfService;
        }
        start(target);
    }

    private void start(Class<? extends Service> service) {
        Context c;
        synchronized (this) {
            c = context;
        }
        if (c == null || service == null) {
            return;
        }
        try {
            c.startService(new Intent(c, service));
        } catch (RuntimeException e) {
            LogUtils.i("start refused: " + service.getName());
        }
    }
}
