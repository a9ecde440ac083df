package app.download.ipc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Base of the Glide transformations that round a picture's corners ({@link RoundCornerTransform},
 * {@link RoundedTransform}, ImageLoader's corners): the picture, as the paint's shader, is drawn onto a
 * bitmap of its own size in the shape the subclass gives.
 */
public abstract class RoundedBitmapTransform extends BitmapTransformation {

    protected RoundedBitmapTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawShape(new Canvas(result), paint, width, height);
        return result;
    }

    /** Draws the rounded shape of a width x height picture with the paint that holds it. */
    protected abstract void drawShape(Canvas canvas, Paint paint, int width, int height);
}
