package app.download.ipc;

/**
 * Gives the task API of one side of the downloader: the in-process one (DownloadFacade with the in-process
 * service handler) or, when the independent download process is in use, the facade whose service handler
 * hands the tasks to that process (IndependentDownloadClient).
 */
public final class StoreProvider {
    private static volatile DownloadTaskApi localApi;
    private static volatile DownloadTaskApi remoteApi;

    private StoreProvider() {
    }

    public static DownloadTaskApi getStore(boolean independent) {
        if (independent && ChunkUtils.isMultiProcessSupported()) {
            if (remoteApi == null) {
                synchronized (StoreProvider.class) {
                    if (remoteApi == null) {
                        remoteApi = new DownloadFacade(true);
                    }
                }
            }
            return remoteApi;
        }
        if (localApi == null) {
            synchronized (StoreProvider.class) {
                if (localApi == null) {
                    localApi = new DownloadFacade();
                }
            }
        }
        return localApi;
    }
}
