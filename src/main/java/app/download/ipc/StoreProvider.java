package app.download.ipc;

/**
 * Gives the task API of one side of the downloader: the in-process one (DownloadFacade) or, when the
 * independent download process is in use, the proxy that talks to it (DownloadServiceProxy).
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
                        remoteApi = new DownloadServiceProxy();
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
