package app.download.ipc;

import android.content.Context;
import android.os.Looper;

public class AsyncAdLoader {

    public interface AdLoadCallback {
        void onResult(String data);
    }

    public static void loadAd(Context context, String placementId, int adType, AdLoadCallback callback) {
        runOnWorker(new AdRequestTask(context, adType, placementId, callback));
    }

    private static void runOnWorker(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new ThreadRunnable(task)).start();
        } else {
            task.run();
        }
    }
}
