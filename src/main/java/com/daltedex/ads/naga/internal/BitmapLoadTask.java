/*
 * Loads one bitmap for an ad in the background from a pair of URLs. When the second URL is a
 * network URL it is downloaded once into AdUtils storage and decoded from there. Otherwise a frame
 * is taken from the first URL and cached there as PNG. The result is copied into a mutable bitmap,
 * may be blurred, and goes to the BitmapCallback on the main thread unless the task was cancelled.
 * An exception while loading returns whatever bitmap was set so far, often null.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import java.io.ByteArrayOutputStream;

import app.download.ipc.StringCrypto;

public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
    public BitmapCallback callback;
    /**
     * Multiplied by 990 before it is passed to AdUtils.getVideoFrame. It is not used anywhere
     * else.
     */
    public int maxSize;
    public boolean applyBlur;

    public BitmapLoadTask(int maxSize, boolean applyBlur, BitmapCallback callback) {
        this.callback = callback;
        this.maxSize = maxSize;
        this.applyBlur = applyBlur;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        // Index 0 is the cover URL and index 1 the image URL. With fewer than two values the
        // result is null, and onPostExecute still hands that null to the callback.
        if (urls != null && urls.length >= 2) {
            Bitmap bitmap = null;
            String cover = urls[0];
            String image = urls[1];

            try {
                // If neither value is a network URL, the bitmap stays null and null is returned.
                if(!URLUtil.isNetworkUrl(image) && !URLUtil.isNetworkUrl(cover)) {
                    // Neither URL can be loaded, no bitmap
                }else {
                    // The image URL wins whenever it is a network URL. The cover URL is only used
                    // when the image URL is not one.
                    if (URLUtil.isNetworkUrl(image)) {
                        // Downloads only on a cache miss, then always decodes the bytes read back
                        // from storage. If that read gives null, the bitmap stays null.
                        if (!AdUtils.createStorage(StringCrypto.decryptString("")).contains(image)) {
                            AdUtils.downloadFile(image, StringCrypto.decryptString(""));
                        }

                        byte[] imageData = AdUtils.createStorage(StringCrypto.decryptString("")).readBytes(image);
                        if (imageData != null) {
                            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                        } else {
                            bitmap = null;
                        }

                    } else {
                        if (!AdUtils.createStorage(StringCrypto.decryptString("")).contains(cover)) {
                            // On a cover cache miss this returns null at once when no frame comes
                            // back, which skips the copy and blur steps.
                            Bitmap frame = AdUtils.getVideoFrame(cover, 990 * this.maxSize);
                            if (frame == null) {
                                return null;
                            }

                            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                            // Stored as PNG at quality 100, so the next load of the same cover
                            // takes the cached-decode branch below.
                            frame.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                            AdUtils.createStorage(StringCrypto.decryptString("")).putBytes(cover, byteStream.toByteArray());
                            bitmap = frame;
                        } else {
                            byte[] coverData = AdUtils.createStorage(StringCrypto.decryptString("")).readBytes(cover);
                            if (coverData != null) {
                                bitmap = BitmapFactory.decodeByteArray(coverData, 0, coverData.length);
                            } else {
                                bitmap = null;
                            }
                        }
                    }

                    if (bitmap != null) {
                        // The copy is created mutable (second argument true), so later steps get a
                        // bitmap they can change.
                        bitmap = bitmap.copy(bitmap.getConfig(), true);
                    }

                    if (bitmap != null && this.applyBlur) {
                        bitmap = AdUtils.blurBitmap(bitmap, 4);
                    }
                }
            } catch (Exception e) {
            }

            return bitmap;
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A cancelled task never reaches the callback. A task that was not cancelled may deliver
        // null.
        if (!this.isCancelled()) {
            String log = StringCrypto.decryptString("") + bitmap;

            if (this.callback != null) {
                this.callback.onBitmapLoaded(bitmap);
            }
        }

    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
