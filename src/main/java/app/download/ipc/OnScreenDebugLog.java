package app.download.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.ads.ControllerService;

/**
 * The on-screen debug log: LoggerConfig collects panels (e.g. the event list) and, once started,
 * binds ControllerService, which shows them; stop() unbinds it.
 */
public final class OnScreenDebugLog {
    private OnScreenDebugLog() {
    }

    public static final class LoggerConfig implements ServiceListener {
        private static final LoggerConfig INSTANCE = new LoggerConfig(null);

        private final Context context;
        private final List<PanelController<?>> panels = new ArrayList<>();
        private final List<LoggerConfig> configs = new ArrayList<>();
        private ControllerService service;
        private boolean started;

        private final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof ControllerService.LocalBinder) {
                    service = ((ControllerService.LocalBinder) binder).getService();
                    service.setListener(LoggerConfig.this);
                    service.startCallbacks();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };

        public LoggerConfig(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }

        public static LoggerConfig getInstance() {
            return INSTANCE;
        }

        public LoggerConfig setPanel(PanelController<?> panel) {
            if (panel != null) {
                panels.add(panel);
            }
            return this;
        }

        public synchronized void addConfig(LoggerConfig config) {
            configs.add(config);
        }

        private synchronized Context anyContext() {
            for (LoggerConfig c : configs) {
                if (c.context != null) {
                    return c.context;
                }
            }
            return context;
        }

        @Override
        public synchronized List<? extends PanelController<?>> getCallbacks() {
            List<PanelController<?>> all = new ArrayList<>(panels);
            for (LoggerConfig c : configs) {
                all.addAll(c.panels);
            }
            return all;
        }

        @Override
        public void onListenerSet() {
        }

        @Override
        public void onDetached() {
            service = null;
        }

        public void start() {
            Context c = anyContext();
            if (started || c == null) {
                return;
            }
            started = c.bindService(ControllerService.factory.createIntent(c), connection, Context.BIND_AUTO_CREATE);
        }

        public void stop() {
            Context c = anyContext();
            if (!started || c == null) {
                return;
            }
            if (service != null) {
                service.stopCallbacks();
            }
            c.unbindService(connection);
            started = false;
        }
    }
}
