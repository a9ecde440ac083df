/*
 * Bitmap helpers used through the single INSTANCE. The two save methods wrap the path, bitmap and
 * optional callback in an action object and hand it to Tasks.submit, so the JPEG is written as a
 * submitted task and the caller gets a Future back. The other methods run synchronously on the
 * calling thread: they read image sizes, copy pixels, decode resources, build a view animation,
 * render views into bitmaps and scale bitmaps. Where these methods catch a failure, they report it
 * to ErrorReporter and return null.
 */
package app.download.ipc;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.concurrent.Future;
import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    /**
     * The constructor is private, so this field is the only way to reach the instance methods.
     */
    public static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    @NonNull
    public final Future<Unit> saveAndScanJpeg(@NonNull Context context,
                                              @NonNull String str,
                                              @NonNull Bitmap bitmap,
                                              @Nullable Callback<Uri> callback) {
        Intrinsics.checkNotNullParameter(context, StringFog.decrypt(""));
        Intrinsics.checkNotNullParameter(str, StringFog.decrypt(""));
        Intrinsics.checkNotNullParameter(bitmap, StringFog.decrypt(""));
        // The action captures the path, bitmap, context and callback. The callback, if given,
        // receives the scanned Uri only after both the write and the media scan have finished.
        return Tasks.submit(this, null, (Function1) new SaveAndScanAction(str, bitmap, context, callback), 1, null);
    }

    @NonNull
    public final Future<Unit> saveJpeg(@NonNull String str, @NonNull Bitmap bitmap, @Nullable Callback<String> callback) {
        Intrinsics.checkNotNullParameter(str, StringFog.decrypt(""));
        Intrinsics.checkNotNullParameter(bitmap, StringFog.decrypt(""));
        // Works like saveAndScanJpeg but with no media scan. The callback, if given, receives the
        // path string once the file has been written.
        return Tasks.submit(this, null, (Function1) new SaveJpegAction(str, bitmap, callback), 1, null);
    }

    @NonNull
    public final BitmapFactory.Options decodeBounds(@NonNull String str) {
        Intrinsics.checkNotNullParameter(str, StringFog.decrypt(""));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills the size and
        // mime fields, so the returned options carry the image dimensions cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        return options;
    }

    @Nullable
    public final byte[] getPixelBytes(@NonNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, StringFog.decrypt(""));
        try {
            // getByteCount sizes the buffer to hold every pixel row. For example, a 100x50
            // ARGB_8888 bitmap needs 100*4*50 = 20000 bytes, and copyPixelsToBuffer needs at least
            // that much room.
            ByteBuffer allocate = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(allocate);
            byte[] array = allocate.array();
            byte[] bArr = new byte[array.length];
            // The copy moves four bytes per step in the same order. If the length is not a
            // multiple of four, such as an RGB_565 bitmap with an odd pixel count, the last bytes
            // are left at zero.
            for (int i = 0; i < array.length / 4; i++) {
                int i2 = i * 4;
                bArr[i2 + 0] = array[i2 + 0];
                bArr[i2 + 1] = array[i2 + 1];
                bArr[i2 + 2] = array[i2 + 2];
                bArr[i2 + 3] = array[i2 + 3];
            }
            return bArr;
        } catch (OutOfMemoryError th) {
            ErrorReporter.report(th);
            return null;
        }
    }

    @NonNull
    public final Bitmap decodeRgb565(@NonNull Resources resources, int i) {
        Intrinsics.checkNotNullParameter(resources, StringFog.decrypt(""));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, i, options);
        // The first decode only read bounds and returned no bitmap. Clearing inJustDecodeBounds is
        // required, or this second decode would again return no pixels. RGB_565 stores two bytes
        // per pixel and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        Bitmap decodeResource = BitmapFactory.decodeResource(resources, i, options);
        // If the resource cannot be decoded, checkNotNull throws, so this method never returns
        // null.
        Intrinsics.checkNotNull(decodeResource, StringFog.decrypt(""));
        return decodeResource;
    }

    /**
     * Falls back to an intensity of 1.0 when bit 2 of the mask is set.
     */
    @JvmOverloads
    @NonNull
    public static ObjectAnimator createWobbleAnimator$default(BitmapUtils bitmapUtils, View view, float f, int i, Object obj) {
        if ((i & 2) != 0) {
            f = 1.0f;
        }
        return bitmapUtils.createWobbleAnimator(view, f);
    }

    @JvmOverloads
    @NonNull
    public final ObjectAnimator createWobbleAnimator(@NonNull View view, float f) {
        Intrinsics.checkNotNullParameter(view, StringFog.decrypt(""));
        // Scale drops to 0.9 during the first fifth of the 1500 ms run and holds at 1.1 from 450
        // ms to 1350 ms. It returns to 1.0 at the end. X and Y share the same frames, so the view
        // keeps its proportions.
        PropertyValuesHolder ofKeyframe = PropertyValuesHolder.ofKeyframe(View.SCALE_X, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)});
        PropertyValuesHolder ofKeyframe2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f)});
        View view2 = view;
        // Rotation starts and ends at 0 degrees and reaches 3*f at each swing, alternating sign
        // every tenth from 0.3 on. For example, f = 2 gives peaks of ±6 degrees, and f = 0 gives
        // no rotation at all. The animator is only built here, so the caller must start it.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view2, new PropertyValuesHolder[]{ofKeyframe, ofKeyframe2, PropertyValuesHolder.ofKeyframe(View.ROTATION, new Keyframe[]{Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, -3.0f * f), Keyframe.ofFloat(0.2f, -3.0f * f), Keyframe.ofFloat(0.3f, 3.0f * f), Keyframe.ofFloat(0.4f, -3.0f * f), Keyframe.ofFloat(0.5f, 3.0f * f), Keyframe.ofFloat(0.6f, -3.0f * f), Keyframe.ofFloat(0.7f, 3.0f * f), Keyframe.ofFloat(0.8f, -3.0f * f), Keyframe.ofFloat(0.9f, 3.0f * f), Keyframe.ofFloat(1.0f, 0.0f)})}).setDuration(1500L);
        Intrinsics.checkNotNull(animator, StringFog.decrypt(""));
        return animator;
    }

    @JvmOverloads
    @NonNull
    public final ObjectAnimator createWobbleAnimator(@NonNull View view) {
        // Passing mask 2 makes the default path replace the 0.0f argument with an intensity of
        // 1.0.
        return createWobbleAnimator$default(this, view, 0.0f, 2, null);
    }

    @Nullable
    public final Bitmap drawViewToBitmap(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, StringFog.decrypt(""));
        // Before layout a view measures 0x0, and createBitmap rejects zero dimensions, so such a
        // view yields null instead of an exception.
        if (view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0) {
            return null;
        }
        // ARGB_4444 uses two bytes per pixel, so a 200x100 view costs 40000 bytes, at reduced
        // colour depth. The view is drawn at its measured size.
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @NonNull
    public final Bitmap captureDrawingCache(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, StringFog.decrypt(""));
        // The drawing cache must be enabled before getDrawingCache can supply a bitmap. The copy
        // is taken before caching is switched off again, so the view is left with caching
        // disabled.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        Intrinsics.checkNotNull(bitmapCreateBitmap, StringFog.decrypt(""));
        return bitmapCreateBitmap;
    }

    @Nullable
    public final Bitmap scaleBitmap(@NonNull Bitmap bitmap, float f, float f2) {
        Intrinsics.checkNotNullParameter(bitmap, StringFog.decrypt(""));
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The factors map the source size onto f by f2 pixels. For example, a 400x200 bitmap
            // with targets 100 and 100 gets factors 0.25 and 0.5, producing a 100x100 result.
            // Filtering is enabled to smooth the scaled pixels.
            matrix.postScale(f / width, f2 / height);
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Listener that the save actions call with their result: the scanned Uri, or the written path.
     */
    public interface Callback<T> {
        void onResult(T result);
    }
}
