package com.daltedex.ads.naga.internal;

/**
 * The downloader the SDK runs itself, in this process.
 */
public class LocalDownloader extends DownloadController {
    private static final LocalDownloader INSTANCE = new LocalDownloader();

    public static LocalDownloader getInstance() {
        return INSTANCE;
    }
}
