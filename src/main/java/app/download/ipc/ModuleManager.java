package app.download.ipc;

import android.content.Context;
import android.os.RemoteException;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The push module of the app: the scheduled push events, the alias the device is known by, the
 * tasks that are running, and the host's callback. Events come from the Lamech push server;
 * none is made up here.
 */
public final class ModuleManager {
    static final String TAG = "ModuleManager";
    private static final ModuleManager INSTANCE = new ModuleManager();

    private Context context;
    private boolean started;
    private boolean paused;
    private final Map<String, LamechEvent> events = new HashMap<>();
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
        }
    }

    public synchronized Context getContext() {
        return context;
    }

    /** Loads the kept events; events live only while the process runs, so there are none at first. */
    public synchronized void load() {
        TLog.d(TAG, "load " + events.size());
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
        events.clear();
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
        return new ArrayList<>(events.values());
    }

    public synchronized void removeEvent(String id) {
        events.remove(id);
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
}
