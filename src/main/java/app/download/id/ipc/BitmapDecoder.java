package app.download.id.ipc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a captured JPEG at the smallest power-of-two reduction that fits within the given size.
 */
public final class BitmapDecoder {

    private BitmapDecoder() {
    }

    public static Bitmap decodeBitmap(byte[] jpeg, int maxWidth, int maxHeight) {
        if (jpeg == null || jpeg.length == 0) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        int sample = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / sample > maxWidth || bounds.outHeight / sample > maxHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
    }
}
