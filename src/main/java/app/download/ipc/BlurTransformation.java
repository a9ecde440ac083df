/*
 * Glide bitmap transformation that produces a blurred, downsampled copy of the source bitmap.
 * transform draws the source onto a pooled or newly created bitmap shrunk by the sampling factor.
 * It then blurs that bitmap with RenderScriptBlur on API 18 and above, and falls back to JavaBlur
 * when RenderScript throws or on older releases. The result is wrapped as a BitmapResource tied to
 * the same BitmapPool, and getId builds the cache key from radius, sampling and scale.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BlurTransformation implements Transformation<Bitmap> {

    private Context context;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;
    private float scale;

    public BlurTransformation(Context context, int radius, int sampling, float scale) {
        this.context = context.getApplicationContext();
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.sampling = sampling;
        this.scale = scale;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int width, int height) {
        Bitmap bitmap = resource.get();
        // 获取图片尺寸
        int sampledWidth = bitmap.getWidth();
        int sampledHeight = bitmap.getHeight();
        // 缩小相应倍数的尺寸
        sampledWidth = sampledWidth / sampling;
        sampledHeight = sampledHeight / sampling;

        // scale is the fraction of height taken as the cut area, at both full and sampled size:
        // height 600, sampled height 150 and scale 0.2 give 120 and 30.
        int autualCutAreaHeight = (int) (bitmap.getHeight() * scale);
        int sampledCutAreaHeight = (int) (sampledHeight * scale);

        // 模糊处理
        Bitmap sampledBitmap = bitmapPool.get(sampledWidth, sampledHeight, Bitmap.Config.ARGB_8888);
        if (sampledBitmap == null) {
            sampledBitmap = Bitmap.createBitmap(sampledWidth, sampledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(sampledBitmap);
        // Scaling the canvas by 1/sampling makes the full-size source drawn at 0,0 fill the
        // smaller bitmap; FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // RenderScript is used from API 18; an RSRuntimeException there switches to the Java blur
        // instead of failing the load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                sampledBitmap = RenderScriptBlur.blur(context, sampledBitmap, radius);
            } catch (RSRuntimeException e) {
                sampledBitmap = JavaBlur.blur(sampledBitmap, radius, true);
            }
        } else {
            sampledBitmap = JavaBlur.blur(sampledBitmap, radius, true);
        }

        Rect src = new Rect();
        src.set(0, 0, sampledWidth, sampledHeight - sampledCutAreaHeight);
        Rect rect = new Rect();
        rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight() - autualCutAreaHeight);
        // 绘制有效区域的bitmap
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The resource is backed by the pool, so Glide can later recycle the sampled bitmap into
        // it.
        return BitmapResource.obtain(sampledBitmap, bitmapPool);
    }

    @Override
    public String getId() {
        return StringDecoder.decryptString("") + radius + StringDecoder.decryptString("") + sampling + StringDecoder.decryptString("") + scale + StringDecoder.decryptString("");
    }
}
