package com.daltedex.ads.naga.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches one url into a file; the listener hears, on the main thread, that the file is complete
 * (with the call) or that it failed.
 */
public class Downloader implements Callback {

    public interface Listener {
        void onResponse(String key, Call call);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .build();

    public final String key;
    public final String url;
    public final File file;
    public Listener listener;
    public Call call;

    public Downloader(String key, String url, File file, Listener listener) {
        this.key = key;
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public static Listener getListener(Downloader downloader) {
        return downloader.listener;
    }

    public static String getKey(Downloader downloader) {
        return downloader.key;
    }

    public void start() {
        call = CLIENT.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(this);
    }

    public void cancel() {
        listener = null;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        MainThread.post(new ErrorDispatcher(this, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream in = null;
        OutputStream out = null;
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("http " + response.code());
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            in = response.body().byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            MainThread.post(new ResponseDispatcher(this, call));
        } catch (IOException e) {
            file.delete();
            MainThread.post(new ErrorDispatcher(this, e));
        } finally {
            AdUtils.closeQuietly(in);
            AdUtils.closeQuietly(out);
            response.close();
        }
    }
}
