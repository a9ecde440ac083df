/*
 * Loads one ad image off the main thread and reports the outcome on the main thread. run posts a
 * start task, tries the file cache, downloads into that cache on a miss and decodes again, applies
 * the optional processor, and posts one success or one failure task. All three tasks go to a
 * main-looper Handler, so they run there in the order they were posted.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import app.download.ipc.StringCrypto;

/**
 * Bitmap Task
 * 
 * 1.load from cache 2.load from network 3.call post processor
 */
public class BitmapLoader implements Runnable
{
    public AdImageInfo imageInfo;
    /**
     * Bound to the main looper in the constructor, so run may execute on any thread while the
     * posted tasks run on the main thread.
     */
    public Handler handler;
    
    public BitmapLoader(AdImageInfo info) {
        this.imageInfo = info;
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void run() {
        handler.post(new ImageLoadStartTask(this));
        Bitmap bitmap = null;
        try {
            String url = imageInfo.url;
            // A null or empty url skips loading and ends in the failure task.
            if (url != null && url.length() > 0) {
                String cache = StringCrypto.decryptString("");
                bitmap = decodeBitmap(cache, url);
                if (bitmap == null) {
                    // The second decode reads the freshly downloaded file from the same cache.
                    AdUtils.downloadFile(url, cache);
                    bitmap = decodeBitmap(cache, url);
                }
            }
            if (bitmap != null && imageInfo.processor != null) {
                bitmap = imageInfo.processor.process(bitmap);
            }
        } catch (Throwable t) {
            // A failed step keeps the bitmap as it was before that step.
        }
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            handler.post(new ImageLoadSuccessTask(this, drawable));
        } else {
            handler.post(new ImageLoadFailureTask(this));
        }
    }

    public static AdImageInfo getImageInfo(BitmapLoader loader) {
        return loader.imageInfo;
    }

    /**
     * Returns null when the cache has no stream for the url or when the stream cannot be decoded.
     */
    public final Bitmap decodeBitmap(String cache, String url) {
        Bitmap bitmap = null;
        AdFileCache storage = AdUtils.createStorage(cache);
        InputStream stream = storage.openStream(url);
        if (stream != null) {
            bitmap = BitmapFactory.decodeStream(stream);
        }
        return bitmap;
    }
}
