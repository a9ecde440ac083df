package app.download.ipc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns views into bitmaps and writes bitmaps to files within a size limit.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /** The view as drawn now, at its laid-out size (null before it has a size). */
    public static Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes {@code bitmap} to {@code path} in {@code format}, starting at {@code quality} and lowering it by
     * {@code step} until the data is at most {@code maxBytes} (or the quality reaches {@code step}).
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, int maxBytes, int quality, int step, Bitmap.CompressFormat format) {
        if (path == null || bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        int q = Math.max(1, Math.min(100, quality));
        int decrement = Math.max(1, step);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        bitmap.compress(format, q, data);
        while (data.size() > maxBytes && q - decrement > 0) {
            q -= decrement;
            data.reset();
            bitmap.compress(format, q, data);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            data.writeTo(out);
            return true;
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The bitmap as JPEG bytes at full quality (null for no bitmap). */
    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, data);
        return data.toByteArray();
    }
}
