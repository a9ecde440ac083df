/*
 * Downloads one URL into an AdFileCache on whichever thread runs call. It builds an OkHttp client
 * with 10-second connect and read timeouts, fetches the URL with GET, and stores the body through
 * cache.putStream. It returns the cached file, or null when storing fails.
 */
package com.daltedex.ads.naga.internal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask implements Callable<File> {

    public String url;
    public AdFileCache cache;

    public FileDownloadTask(String url, AdFileCache cache) {
        this.url = url;
        this.cache = cache;
    }

    @Override
    public File call() throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();

        Request request = new Request.Builder().url(url).get().build();
        InputStream input = null;

        try {
            Response response = client.newCall(request).execute();
            input = response.body().byteStream();
            // The body stream is taken before the status check so that the finally block closes it
            // for error responses too; a 404, for example, throws IOException with the message
            // "404".
            if (!response.isSuccessful()) {
                throw new IOException(String.valueOf(response.code()));
            }
            // A false result from putStream gives null rather than an exception.
            return cache.putStream(url, input) ? new File(cache.getPath(url)) : null;
        } finally {
            AdUtils.closeQuietly(input);
        }
    }
}
