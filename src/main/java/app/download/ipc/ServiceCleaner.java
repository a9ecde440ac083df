package app.download.ipc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Clean-up work kept by tag (players, loaders the feeds started): {@link #clean(String)} runs and drops the
 * tag's work, {@link #clean()} all of it, {@link #clear()} drops it without running, {@link #stop()} runs
 * all of it when the main screen goes away.
 */
public final class ServiceCleaner {

    private static final ServiceCleaner INSTANCE = new ServiceCleaner();

    private final Map<String, List<Runnable>> tasks = new LinkedHashMap<>();

    public static ServiceCleaner getInstance() {
        return INSTANCE;
    }

    private ServiceCleaner() {
    }

    public synchronized void register(String tag, Runnable task) {
        if (task == null) {
            return;
        }
        String key = tag == null ? "" : tag;
        List<Runnable> list = tasks.get(key);
        if (list == null) {
            list = new ArrayList<>();
            tasks.put(key, list);
        }
        list.add(task);
    }

    public void clean(String tag) {
        List<Runnable> list;
        synchronized (this) {
            list = tasks.remove(tag == null ? "" : tag);
        }
        run(list);
    }

    public void clean() {
        List<Runnable> all = new ArrayList<>();
        synchronized (this) {
            for (List<Runnable> list : tasks.values()) {
                all.addAll(list);
            }
            tasks.clear();
        }
        run(all);
    }

    public synchronized void clear() {
        tasks.clear();
    }

    public void stop() {
        clean();
    }

    private static void run(List<Runnable> list) {
        if (list == null) {
            return;
        }
        for (Runnable task : list) {
            try {
                task.run();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
