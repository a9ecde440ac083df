package app.download.ipc;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background work of the push module, on its own single thread.
 */
public final class PushBackgroundWork {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private PushBackgroundWork() {
    }

    /** Loads the push module's events off the main thread (after boot or a network change). */
    public static class BackgroundTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            ModuleManager.getInstance().load();
            return null;
        }
    }
}
