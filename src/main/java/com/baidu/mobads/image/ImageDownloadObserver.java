/*
 * Observer that ImageLoader.display attaches to an image download. When the downloader reports
 * COMPLETED, it decodes the file at the URL's cache path into the target ImageView. If that yields
 * a bitmap, the bitmap goes into the loader's memory cache. Other states are ignored.
 */
package com.baidu.mobads.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import java.util.Observable;
import java.util.Observer;

class ImageDownloadObserver implements Observer {

    final ImageLoader loader;
    final String url;
    final ImageView target;

    ImageDownloadObserver(ImageLoader loader, String url, ImageView target) {
        this.loader = loader;
        this.url = url;
        this.target = target;
    }

    @Override
    public void update(Observable observable, Object data) {
        Bitmap bitmap;
        // The observable must be the IOAdDownloader this observer was added to, or the cast
        // throws.
        IOAdDownloader downloader = (IOAdDownloader) observable;
        if (downloader.getState() == IOAdDownloader.DownloadStatus.COMPLETED &&
                (bitmap = loader.decodeAndSetBitmap(ImageLoader.getCachePath(url), target)) != null) {
            loader.cacheBitmap(url, bitmap);
        }
    }
}
