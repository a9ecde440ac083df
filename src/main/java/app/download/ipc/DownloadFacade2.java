/*
 * Process-wide entry point for ad downloads: the first getInstance call builds a single instance
 * that initializes the download config, SDK, download manager and AppDownloadHelper, then keeps a
 * TaskManager proxy. Each public download method forwards its arguments to one notify method of
 * that proxy.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;

public class DownloadFacade2 {

    private static volatile DownloadFacade2 instance;

    private DownloadAdapter adapter;

    private ProgressListener downloadService;

    private DownloadEventListener2 proxy;

    /**
     * Double-checked locking on the volatile field builds one instance; only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static DownloadFacade2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadFacade2.class) {
                if (instance == null) {
                    instance = new DownloadFacade2(context);
                }
            }
        }
        return instance;
    }

    private DownloadFacade2(Context context) {
        proxy = TaskManager.getInstance();
        adapter = new DefaultDownloadAdapter();
        initialize(context);
    }

    private void initialize(Context context) {
        // Config setup runs before the calls below that obtain
        // DownloadManagerConfig.getAppContext().
        DownloadManagerConfig.init(context);
        SdkInitializer2.initialize(context);

        DownloadManager.getInstance(DownloadManagerConfig.getAppContext());

        AppDownloadHelper.getInstance().setNotifyEnabled(true);
        AppDownloadHelper.getInstance().init(DownloadManagerConfig.getAppContext(),
                StringCrypto.decryptString(""),
                new DialogFactory(), new DownloadHandler(context), new DownloadStatusListener());
    }

    public DownloadAdapter getAdapter() {
        return adapter;
    }

    /**
     * Created lazily from ReportManager on first call, then reused.
     */
    public ProgressListener getDownloadService() {
        if (downloadService == null) {
            downloadService = ReportManager.getInstance();
        }
        return downloadService;
    }

    private DownloadEventListener2 getProxy() {
        return proxy;
    }

    public void download(@NonNull Context context, DownloadProgressListener listener,
            AdDownloadTask task) {
        getProxy().notifyResult(context, listener, task);
    }

    public void downloadWithMode(@NonNull Context context, int i,
            DownloadProgressListener listener, AdDownloadTask task) {
        getProxy().notifyStatus(context, i, listener, task);
    }

    public void cancelDownload(String str) {
        // Cancelling passes a fixed 0L to the proxy's notifyLongValue.
        getProxy().notifyLongValue(str, 0L);
    }

    public void downloadWithCallbacks(String str, int mode, AdInfo adInfo,
            AdSettings adSettings) {
        // Forwards with a fixed 0L between the string and the mode.
        getProxy().notifyDetailed(str, 0L, mode, adInfo, adSettings);
    }

    @Deprecated
    public void stopDownload(String str) {
        getProxy().notifyMessage(str);
    }

    public void updateDownloadState(String str, int retryCount) {
        getProxy().notifyIntValue(str, retryCount);
    }

    public void setDownloadEnabled(String str, boolean enabled) {
        getProxy().notifyFlag(str, enabled);
    }

    public String getSdkVersion() {
        return DownloadManagerConfig.getChannel();
    }
}
