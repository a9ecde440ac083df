package app.download.ipc;

import android.content.Context;
import android.os.RemoteException;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.platform.LamechSDK;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The push module of the app: the context the Lamech push core works in (set up once, with the app's
 * platform and the payload kinds the core reads), the vendor tokens the device
 * is known by (its aliases), the tasks that are running, and the host's callback. The vendor channels
 * report to it (the Xiaomi receiver through MiPushRegistry, the others through PushChannelManager); the
 * events a vendor passes through go to the push core (PushController), whose store it answers from.
 */
public final class ModuleManager implements LamechSDK, RegistrationListener, PushListener {
    static final String TAG = "ModuleManager";
    private static final ModuleManager INSTANCE = new ModuleManager();

    private Context context;
    private boolean started;
    private boolean paused;
    private final Map<String, String> aliases = new HashMap<>();
    private final Set<String> runningTasks = new HashSet<>();
    private final Set<String> pausedTasks = new HashSet<>();
    private IPushService callback;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
            Lamech.getInstance().initPlatform(new AppPlatform());
            PushManager.addSupportedChannels(PushChannel.values());
        }
    }

    @Override
    public synchronized Context getContext() {
        return context;
    }

    /** Loads the kept events. */
    public synchronized void load() {
        EventStore4.getInstance().load();
    }

    public synchronized void start() {
        if (context == null) {
            return;
        }
        started = true;
        paused = false;
    }

    public void start(Context context) {
        init(context);
        start();
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void reset() {
        EventStore4.getInstance().clear();
        runningTasks.clear();
        pausedTasks.clear();
        started = false;
        paused = false;
    }

    public synchronized void bindAlias(String id, String alias) {
        aliases.put(id, alias);
    }

    public void bindAliasWithCallback(String id, String alias, IPushCallback callback) {
        bindAlias(id, alias);
        if (callback != null) {
            try {
                callback.onResult(true, alias);
            } catch (RemoteException e) {
                ErrorReporter2.report(e);
            }
        }
    }

    public synchronized List<LamechEvent> getEvents() {
        return EventStore4.getInstance().getPendingEvents();
    }

    public synchronized void removeEvent(String id) {
        EventStore4.getInstance().remove(id);
    }

    public synchronized void startTask(String id) {
        pausedTasks.remove(id);
        runningTasks.add(id);
    }

    public synchronized void stopTask(String id) {
        runningTasks.remove(id);
        pausedTasks.remove(id);
    }

    public synchronized void pauseTask(String id) {
        if (runningTasks.remove(id)) {
            pausedTasks.add(id);
        }
    }

    public synchronized void registerCallback(IPushService service) {
        callback = service;
    }

    /** Xiaomi's registration id: the device's Xiaomi token. */
    @Override
    public void onPushIdReceived(String pushId) {
        onTokenReceived(PushVendor.MI_PUSH, pushId);
    }

    /** A Xiaomi pass-through message: its content is the push events, kept by the push core. */
    @Override
    public void onPushIdWithAlias(String messageId, String content) {
        PushController.getInstance().onEventsReceived(content);
    }

    /** A Xiaomi notification arrived (Xiaomi shows it). */
    @Override
    public void onRegistrationError(String content) {
        onMessageReceived(PushVendor.MI_PUSH, content);
    }

    /** A Xiaomi notification was clicked: its content is the clicked event, dispatched by the push core. */
    @Override
    public void onTokenReceived(String content) {
        PushController.getInstance().onMessageReceived(content);
    }

    @Override
    public void onTokenReceived(PushVendor vendor, String token) {
        bindAlias(vendor.getChannelName(), token);
    }

    @Override
    public void onMessageReceived(PushVendor vendor, String messageId) {
        TLog.d(TAG, vendor.getChannelName() + " message " + messageId);
    }

    @Override
    public void onTokenUpdate(PushVendor vendor, String token) {
        bindAlias(vendor.getChannelName(), token);
    }
}
