/*
 * Delivers intents to this app's bound services over the IntentRemote binder interface, using a
 * concurrent map of ServiceBinding connections keyed by ComponentName. With a connected binding,
 * intents go straight through sendIntent. Otherwise the intent is queued on the binding and
 * bindService is called; onServiceConnected later registers the binding and drains the queue in
 * order. A disconnect or a dead binding clears only the service reference, so the binding and its
 * queue stay in the map. stopService removes and unbinds the binding before stopping the service.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Bind and send, or send {@code startForegroundService(Intent)}.
 */
@TargetApi(Build.VERSION_CODES.O)
public class BindingServiceController extends BaseServiceController {
    private static final String logTag = StringCrypto.decryptString("");
    /**
     * One binding per component; an entry stays until stopService removes it, even while its
     * service is disconnected.
     */
    private ConcurrentHashMap<ComponentName, ServiceBinding> connections = new ConcurrentHashMap<>();
    /**
     * Shared no-op connection for bindToService, whose callers need the service kept alive but
     * never use its binder.
     */
    private ServiceConnection emptyConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * A null intent means bind only: an explicit intent is built for the component so bindService
     * has a target. A non-null intent is queued and also used as the bind intent.
     */
    private void bindAndDeliver(@NonNull Context context, @NonNull Class<? extends BindableService> clazz, @Nullable Intent intent) {
        Context appContext = context.getApplicationContext();
        ComponentName componentName = new ComponentName(appContext, clazz);
        ServiceBinding binder = getConnection(componentName);

        // A missing binding and a binding whose service was cleared on disconnect both take the
        // bind path, so sending after a disconnect rebinds.
        if (binder == null || binder.getService() == null) {
            ServiceBridge2.log(logTag, StringCrypto.decryptString(""));

            if (binder == null) {
                binder = new ServiceBinding();
                registerConnection(componentName, binder);
            }

            if (intent == null) {
                intent = new Intent();
                intent.setComponent(componentName);
            } else {
                // Queued before bindService so that onServiceConnected, which runs later, finds
                // the intent and sends it.
                binder.enqueue(intent);
            }

            // Binds with the application context so the connection is not tied to the caller's
            // lifecycle; removeConnection unbinds with the same context, which unbindService
            // requires.
            appContext.bindService(intent, binder, Context.BIND_AUTO_CREATE);
        } else {
            ServiceBridge2.log(logTag, StringCrypto.decryptString(""));

            // With a live service and no intent, the existing binding already serves the bind
            // request, so nothing more happens.
            if (intent != null) {
                try {
                    binder.getService().sendIntent(intent);
                } catch (RemoteException e) {
                    // A failed send is reported and the intent is dropped, not queued for retry.
                    ErrorReporter2.report(e);
                }
            }
        }
    }

    @Override
    public void bind(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        bindAndDeliver(context, clazz, null);
    }

    @Override
    public void bindWithIntent(@NonNull Context context, @NonNull Class<? extends BindableService> clazz,
                               @NonNull Intent intent) {
        Context appContext = context.getApplicationContext();
        ComponentName target = intent.getComponent();
        String clazzName = clazz.getName();

        // Delivers only when the intent's explicit component names clazz; a null component or
        // another class is logged and nothing is bound.
        if (target != null && clazzName.equals(target.getClassName()))
            sendOrBind(appContext, clazz, intent);
        else
            ServiceBridge2.log(logTag, StringCrypto.decryptString("") + target + StringCrypto.decryptString("") + clazz);
    }

    @Override
    public void stopService(@NonNull Context context, @NonNull Class<? extends BindableService> clazz) {
        Context appContext = context.getApplicationContext();
        ComponentName componentName = new ComponentName(appContext, clazz);
        // Unbinding comes first because a started service with bound clients keeps running after
        // stopService. Removing the entry also makes a later disconnect callback find nothing to
        // clear.
        removeConnection(appContext, componentName);
        super.stopService(appContext, clazz);
        ServiceBridge2.log(logTag, StringCrypto.decryptString(""));
    }

    @Override
    public void bindToService(@NonNull Context context, @NonNull Intent intent) {
        // Binds with the caller's own context and is not tracked in connections, so stopService
        // does not unbind it.
        context.bindService(intent, emptyConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void startForeground(@NonNull Context context, @NonNull Intent intent) {
        // Needs API 26; the started service must then call startForeground itself within the
        // platform's time limit.
        context.startForegroundService(intent);
    }

    /**
     * Runs from onServiceConnected: the binding is put back in the map, and its pending intents
     * are sent in FIFO order. An intent that fails is reported and dropped, and the loop goes on
     * with the next.
     */
    private void registerAndFlush(ComponentName name, ServiceBinding binder) {
        ServiceBridge2.log(logTag, StringCrypto.decryptString(""));
        registerConnection(name, binder);
        IntentRemote service = binder.getService();
        Intent intent;

        while ((intent = binder.getPendingIntents().poll()) != null) {
            try {
                service.sendIntent(intent);
            } catch (RemoteException e) {
                ErrorReporter2.report(e);
                ServiceBridge2.logVerbose(logTag, StringCrypto.decryptString("") + intent);
            }
        }

        ServiceBridge2.log(logTag, StringCrypto.decryptString(""));
    }

    private void onServiceLost(ComponentName name) {
        ServiceBridge2.log(logTag, StringCrypto.decryptString(""));
        // Only the service reference is cleared; the binding and any queued intents stay for the
        // next bind.
        clearService(name);
    }

    /**
     * If connected, {@code sendIntent}, otherwise binds and queues the intent
     * until the service is connected.
     */
    private void sendOrBind(@NonNull Context context, @NonNull Class<? extends BindableService> clazz, @NonNull Intent intent) {
        // The lookup uses the intent's component, which bindWithIntent has already matched against
        // clazz.
        ServiceBinding binder = getConnection(intent.getComponent());

        if (binder == null || binder.getService() == null) {
            bindAndDeliver(context, clazz, intent);
        } else {
            IntentRemote service = binder.getService();

            try {
                service.sendIntent(intent);
            } catch (RemoteException e) {
                ErrorReporter2.report(e);
            }
        }
    }

    private void registerConnection(ComponentName name, ServiceBinding binder) {
        // A null key is logged and ignored, because ConcurrentHashMap rejects null keys.
        if (name == null) {
            ServiceBridge2.logVerbose(logTag, StringCrypto.decryptString(""));
            return;
        }

        connections.put(name, binder);
    }

    /**
     * @return the removed ServiceBinding, or {@code null}
     */
    private ServiceBinding removeConnection(@NonNull Context context, ComponentName name) {
        if (name == null)
            return null;

        ServiceBinding binding = connections.remove(name);

        if (binding != null) {
            try {
                context.unbindService(binding);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }

        return binding;
    }

    private void clearService(ComponentName name) {
        ServiceBinding binding = getConnection(name);

        if (binding != null)
            binding.setService((IntentRemote) null);
    }

    /**
     * @return ServiceBinding, or {@code null}
     */
    private ServiceBinding getConnection(ComponentName name) {
        if (name == null)
            return null;

        return connections.get(name);
    }

    /**
     * @return {@code IntentRemote}, or {@code null}
     */
    private IntentRemote getServiceFor(ComponentName name) {
        if (name == null)
            return null;

        ServiceBinding binder = connections.get(name);

        if (binder != null)
            return binder.getService();

        return null;
    }

    /**
     * Connection object per component, holding the current service proxy (null while disconnected)
     * and a thread-safe queue. Callers on any thread enqueue intents to it, while connection
     * callbacks drain it.
     */
    class ServiceBinding implements ServiceConnection {
        private int flags = 0;
        IntentRemote service;
        private final ConcurrentLinkedQueue<Intent> pendingIntents = new ConcurrentLinkedQueue<>();

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw IBinder into the IntentRemote interface before registerAndFlush uses
            // it for sending.
            this.service = IntentRemote.IntentRemoteStub.asInterface(service);
            registerAndFlush(name, this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            onServiceLost(name);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            service = null;
            onServiceLost(name);
        }

        IntentRemote getService() {
            return service;
        }

        void setService(IntentRemote service) {
            this.service = service;
        }

        int getFlags() {
            return flags;
        }

        void setFlags(int flags) {
            this.flags = flags;
        }

        void enqueue(Intent intent) {
            pendingIntents.add(intent);
        }

        public ConcurrentLinkedQueue<Intent> getPendingIntents() {
            return pendingIntents;
        }
    }
}
