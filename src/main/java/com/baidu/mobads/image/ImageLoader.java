/*
 * Loads images into ImageViews through three tiers. The first is an in-memory LruCache keyed by
 * URL, the second a disk file named from the URL's MD5 under the SDK storage path, and the last a
 * network download whose observer fills the other two. Decoding runs in two passes, first reading
 * only the image bounds and then decoding with a sample size that roughly fits the view. display
 * must be called on the main thread, and the single instance is created lazily under a class lock.
 */
package com.baidu.mobads.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader;
import com.baidu.mobads.openad.database.DownloadManagerRegistry;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Observer;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class ImageLoader {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final HandlerThread workerThread = new HandlerThread(
            StringCrypto.decryptString("")
    );

    private static final Handler workerHandler;
    static {
        // The worker thread is started before its looper is read, because HandlerThread.getLooper
        // returns null for a thread that has not started.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    private LruCache<String, Bitmap> memoryCache;
    private static ImageLoader instance;

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * still create only one instance.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {//公共资源竞争，加同步锁动作
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private ImageLoader() {
        // 缓存大小为最大可用内存的1/32
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory()) / 32;

        // cacheSize is the maximum heap in bytes divided by 32; a 256 MB heap gives 8,388,608. How
        // entries are weighed against it is up to BitmapMemoryCache.
        memoryCache = new BitmapMemoryCache(this, cacheSize);
    }

    /**
     * 加载ImageView, 只能在主线程调用
     */
    public void display(ImageView imageView, String url) {

        // The thread check comes before the null checks, so a call off the main thread always
        // throws, even with a null view or URL.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadStateException(StringCrypto.decryptString("")
            );
        }
        if (imageView == null || url == null) {
            return;
        }


        Bitmap bitmap = null;

        // On a memory miss the disk file is decoded straight into the view and promoted to memory.
        // Only when that decode returns null does a download start, and its observer repeats the
        // same disk decode once the file arrives.
        if ((bitmap = memoryCache.get(url)) != null) {
            imageView.setImageBitmap(bitmap);
            return;
        } else if ((bitmap = decodeAndSetBitmap(getCachePath(url), imageView)) != null) {
            cacheBitmap(url, bitmap);
            return;
        } else {
            downloadImage(url, new ImageDownloadObserver(this, url, imageView));
            return;
        }
    }

    /**
     * cache bitmap in memory
     */
    void cacheBitmap(final String url, final Bitmap bitmap) {
        // Only the first bitmap stored for a URL is kept, and a null URL or bitmap is not stored.
        if (memoryCache.get(url) == null && url != null && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }

    /**
     * call on UI thread
     */
    private void downloadImage(String url, Observer observer) {
        // The directory and the MD5-based file name with its suffix are built the same way as in
        // getCachePath, so the observer reads back exactly the file written here. A malformed URL
        // is reported and no download starts.
        Context $ = XAdSDKFoundationFacade.getInstance().getApplicationContext();
        try {
            URL uri = new URL(url);
            IXAdStaticImgDownloader imgDownloader = DownloadManagerRegistry.from($).createImgHttpDownloader(
                    uri, getStoragePath(url), md5Key(url) + StringCrypto.decryptString("")
                    );
            imgDownloader.addObserver(observer);
            imgDownloader.start();
        } catch (MalformedURLException e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * decode and set bitmap to imageview
     * @param cachePath 缓存本地的路径
     */
    Bitmap decodeAndSetBitmap(String cachePath, ImageView imageView) {
        // The bounds pass fills outWidth and outHeight without allocating pixels, and the second
        // pass decodes at the computed sample size. The result is set on the view even when it is
        // null, for example for a missing file, which clears any earlier image.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        /**
         * If set to true, the decoder will return null (no bitmap),
         * but the out... fields will still be set, allowing the caller to
         * query the bitmap without having to allocate the memory for its pixels.
         */
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cachePath, opts);
        // 这里只是获得bitmap尺寸信息, 不做实际的decode
        ViewSize viewSize = getViewSize(imageView);
        opts.inSampleSize = computeSampleSize(opts, imageView);
        opts.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(cachePath, opts);
        imageView.setImageBitmap(bitmap);
        return bitmap;
    }

    /**
     * 根据View(主要是imageView的)大小来计算Bitmap大小
     *
     * @return 缩放至View大小的采样倍率
     */
    private static int computeSampleSize(BitmapFactory.Options opts,
                                         ImageView imageView) {
        // 得到要显示的图片的宽和高
        int imageHeight = opts.outHeight;
        int imageWidth = opts.outWidth;
        // View尺寸
        ViewSize viewSize = getViewSize(imageView);
        // For example, a 1200x800 image in a 300x400 view gives widthRatio 4 and heightRatio 2, so
        // inSampleSize is 4 and the decoded bitmap is 300x200. If neither side exceeds the view,
        // or the bounds pass failed and left -1 sizes, 1 is kept.
        int inSampleSize = 1;
        // 比例大于1才进行缩放
        if (imageHeight > viewSize.height || imageWidth > viewSize.width) {
            int widthRatio = Math.round(imageWidth * 1.0f / viewSize.width);
            int heightRatio = Math.round(imageHeight * 1.0f / viewSize.height);
            // 选择宽和高中最大的比率作为inSampleSize的值，这样最终图片的宽和高
            // 大致不会超过目标的宽和高。
            inSampleSize = Math.max(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

    /**
     * 获取ImageView的尺寸(实际长宽)，做好错误备选
     */
    private static ViewSize getViewSize(ImageView imageView) {
        // Each side takes the first positive value from the measured size, the layout params, the
        // maximum size and then the screen size. MATCH_PARENT and WRAP_CONTENT are negative, so
        // they fall through to the next source. ImageView reports Integer.MAX_VALUE as the maximum
        // when none is set, so that step usually ends the search.
        ViewSize viewSize = new ViewSize();
        DisplayMetrics displayMetrics = imageView.getContext().getResources()
                .getDisplayMetrics();

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int width = imageView.getWidth();// Get actual image width
        if (width <= 0) {
            width = params.width;
        }
        if (width <= 0) {
            width = imageView.getMaxWidth(); // Check maxWidth parameter
        }
        if (width <= 0) {
            width = displayMetrics.widthPixels;
        }
        int height = imageView.getHeight();// Get actual image height
        if (height <= 0) {
            height = params.height;
        }
        if (height <= 0) {
            height = imageView.getMaxHeight(); // Check maxHeight parameter
        }
        if (height <= 0){
            height = displayMetrics.heightPixels;
        }

        viewSize.width = width;
        viewSize.height = height;
        return viewSize;
    }

    /**
     * ViewSize组合类，用于返回View的实际尺寸
     */
    static class ViewSize {
        int width;
        int height;

        private ViewSize() {}
    }

    /**
     * get cache path from url
     */
    static String getCachePath(String url) {
        // This path must match the directory and file name that downloadImage gives the
        // downloader; otherwise downloaded images would never be found on disk.
        return XAdSDKFoundationFacade.getInstance().getIoUtils().getStoreagePath(
                XAdSDKFoundationFacade.getInstance().getApplicationContext()
        ) + XAdSDKFoundationFacade.getInstance().getCommonUtils().md5(url) + StringCrypto.decryptString("");
    }

    private static String getStoragePath(String url) {
        return XAdSDKFoundationFacade.getInstance().getIoUtils().getStoreagePath(
                XAdSDKFoundationFacade.getInstance().getApplicationContext()
                );
    }

    private static String md5Key(String url) {
        return XAdSDKFoundationFacade.getInstance().getCommonUtils().md5(url);
    }
}
