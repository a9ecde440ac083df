/*
 * Builds a watermarked copy of an ImageHolder's bitmap and saves it as WEBP, returning the saved
 * path. cropAndSaveBitmap scales the watermark to the source width. It then draws either the whole
 * source or a square crop on the shorter side, puts the watermark along the bottom edge, and hands
 * the result to ImageSaver. Along the way it recycles the source bitmap, the passed watermark, the
 * scaled watermark and the output bitmap, so callers must not use any of them afterwards.
 */
package app.download.ipc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;

public class BitmapUtils2 {
    /**
     * Returns null when either argument is null. Returns the saved path on success, and an empty
     * string when saving fails or a bitmap is found already recycled.
     */
    public static String cropAndSaveBitmap(ImageHolder imageHolder, Bitmap waterMark, boolean boolHorizontal) {
        if (null == imageHolder || null == waterMark) {
            return null;
        }
        Bitmap bitmap = imageHolder.bitmap;
        int rotate = imageHolder.index;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Side of the square crop: a 4000x3000 source gives 3000.
        int tempSrcWH = Math.min(bitmapWidth, bitmapHeight);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The watermark keeps its aspect ratio and is stretched to the source width; a 500x100
        // mark on a 4000-wide source becomes 4000x800.
        Bitmap wm = scaleBitmap(waterMark, bitmapWidth);

        // The caller's waterMark is recycled as soon as it is scaled; only the scaled copy wm is
        // drawn from here on.
        if (waterMark != null && !waterMark.isRecycled()) {
            waterMark.recycle();
        }
        Bitmap newBitmap;
        if (boolHorizontal) {
            newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.getConfig());
        } else {
            // Square output, in the same pixel config as the source.
            newBitmap = Bitmap.createBitmap(tempSrcWH, tempSrcWH, bitmap.getConfig());
        }

        Canvas canvas = new Canvas(newBitmap);
        if (null == bitmap || bitmap.isRecycled()) {
            return "";
        }
        if (boolHorizontal) {
            canvas.drawBitmap(bitmap, 0, 0, null);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // Places the watermark so its bottom edge meets the image bottom: a height of 3000
            // with an 800-high mark gives top 2200.
            int top = bitmap.getHeight() - wm.getHeight();
            if (null == wm || wm.isRecycled()) {
                return "";
            }
            canvas.drawBitmap(wm, 0, top, null);

            if (!wm.isRecycled()) {
                wm.recycle();
            }
        } else {
            Rect src = new Rect(), dst = new Rect();
            dst.set(0, 0, tempSrcWH, tempSrcWH);
            // For rotation 90 or 180, the square is taken from the bottom-right corner, otherwise
            // from the top-left. For a 4000x3000 source at 90 this gives src (1000,0)-(4000,3000).
            if (rotate == 180 || rotate == 90) {
                src.left = bitmapWidth - tempSrcWH;
                src.top = bitmapHeight - tempSrcWH;
                src.right = bitmapWidth;
                src.bottom = bitmapHeight;
            } else {
                src.left = 0;
                src.top = 0;
                src.right = tempSrcWH;
                src.bottom = tempSrcWH;
            }

            canvas.drawBitmap(bitmap, src, dst, null);

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // Same bottom alignment inside the square: 3000 - 800 = 2200.
            int top = tempSrcWH - wm.getHeight();
            if (null == wm || wm.isRecycled()) {
                return "";
            }
            if (rotate == 180 || rotate == 90) {
                canvas.drawBitmap(wm, 0, top, null);
            } else {
                canvas.drawBitmap(wm, 0, top, null);
            }

            if (!wm.isRecycled()) {
                wm.recycle();
            }
        }

        canvas.save();
        canvas.restore();
        // The output file name is built around the current millisecond timestamp, so each call
        // writes a new file.
        String path = FileUtils2.createFilePath(StringCrypto.decryptString("") + File.separator + System.currentTimeMillis() + StringCrypto.decryptString(""));
        LogUtils2.verbose(StringCrypto.decryptString("") + System.currentTimeMillis());
        // The quality argument is 100 for the full-frame output and 98 for the square crop; the
        // format is always WEBP.
        boolean saveFileResult = ImageSaver.saveBitmap(path, newBitmap, 1024 * 1000, boolHorizontal ? 100 : 98, 5, Bitmap.CompressFormat.WEBP);
        LogUtils2.verbose(StringCrypto.decryptString("") + System.currentTimeMillis());
        LogUtils2.verbose(StringCrypto.decryptString("") + path + StringCrypto.decryptString("") + FileUtils2.getFileInfo(new File(path)));

        // The output bitmap is recycled whether or not the save succeeded; only the path string
        // survives the call.
        if (!newBitmap.isRecycled()) {
            newBitmap.recycle();
        }
        return saveFileResult ? path : "";
    }

    /**
     * Measures the tight bounding box of the whole string as the given paint would draw it.
     */
    private static int textWidth(String str, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    private static int textHeight(String str, Paint paint) {
        Rect rect= new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    /**
     * Returns origin untouched for a null bitmap or zero width. Otherwise the height is scaled by
     * the same factor and truncated: 500x101 scaled to 1000 gives 1000x202. The origin is not
     * recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double bitWidth) {
        if (bitWidth == 0 || origin == null) {
            return origin;
        }
        float secondScale = (float) (bitWidth / origin.getWidth());
        int scaleWidth = (int) bitWidth;
        int scaleHeight = (int) (secondScale * origin.getHeight());

        return Bitmap.createScaledBitmap(
                origin, scaleWidth, scaleHeight, true);
    }
}
