/*
 * Drawable that draws a bitmap centred in its bounds at a fixed on-screen size, dividing out the
 * canvas scale so that a scaled canvas does not enlarge it. The size comes from minWidth and
 * minHeight, which default to the bitmap's own size when passed as 0, and it is also reported as
 * the drawable's minimum size.
 */
package app.download.ipc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class ScaledBitmapDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for the canvas matrix, so draw does not allocate one on each call.
     */
    private final float[] matrixValues = new float[9];
    private final int bitmapHeight;
    private final int bitmapWidth;
    private final int minHeight;
    private final int minWidth;
    private final Bitmap bitmap;

    private Rect srcRect;
    private Rect dstRect;

    private ScaledBitmapDrawable(Bitmap bitmap, int minWidth, int minHeight) {
        this.bitmapHeight = bitmap.getHeight();
        this.bitmapWidth = bitmap.getWidth();

        // Zero means use the bitmap's own dimension: a 48x32 bitmap created with 0,0 reports a
        // minimum of 48x32.
        this.minHeight = minHeight == 0 ? bitmapHeight : minHeight;
        this.minWidth = minWidth == 0 ? bitmapWidth : minWidth;
        this.bitmap = bitmap;
    }

    public ScaledBitmapDrawable(Resources resources, @DrawableRes int id, int minWidth,
        int minHeight) {
        this(BitmapFactory.decodeResource(resources, id), minWidth, minHeight);
    }

    public ScaledBitmapDrawable(Resources resources, @DrawableRes int id) {
        this(BitmapFactory.decodeResource(resources, id), 0, 0);
    }

    @Override
    public int getMinimumHeight() {
        return minHeight;
    }

    @Override
    public int getMinimumWidth() {
        return minWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Both rects are created once on the first draw and reused afterwards.
        if (srcRect == null) {
            srcRect = new Rect();
        }
        if (dstRect == null) {
            dstRect = new Rect();
        }

        canvas.getMatrix().getValues(matrixValues);

        srcRect.set(0, 0, bitmapWidth, bitmapHeight);

        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        // A zero scale would divide by zero below, so it is treated as 1.
        if (scaleX == 0) {
            scaleX = 1;
        }
        if (scaleY == 0) {
            scaleY = 1;
        }

        // Dividing by the canvas scale keeps the on-screen size constant: minWidth 48 under scale
        // 2 gives 24 canvas units, which the canvas doubles back to 48 pixels.
        int arrowWidth = (int) (minWidth / scaleX);
        int arrowHeight = (int) (minHeight / scaleY);

        // Centres the target in the bounds: a width of 100 with arrowWidth 24 gives left (100 -
        // 24) / 2 = 38 and right (100 + 24) / 2 = 62.
        dstRect.set((getBounds().width() - arrowWidth) / 2, (getBounds().height() - arrowHeight) / 2,
            (getBounds().width() + arrowWidth) / 2, (getBounds().height() + arrowHeight) / 2);

        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
