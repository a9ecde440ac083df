package app.download.ipc;

import java.util.ArrayList;
import java.util.List;

/** Caches held in memory while the main screen lives; {@link #clean()} empties them when it goes away. */
public final class DataCleaner {

    public static final DataCleaner instance = new DataCleaner();

    private final List<Runnable> cleaners = new ArrayList<>();

    private DataCleaner() {
    }

    /** Adds the way to empty one cache. */
    public synchronized void register(Runnable cleaner) {
        if (cleaner != null && !cleaners.contains(cleaner)) {
            cleaners.add(cleaner);
        }
    }

    public void clean() {
        List<Runnable> all;
        synchronized (this) {
            all = new ArrayList<>(cleaners);
        }
        for (Runnable cleaner : all) {
            try {
                cleaner.run();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
