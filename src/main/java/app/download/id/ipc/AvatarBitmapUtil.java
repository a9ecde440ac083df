package app.download.id.ipc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.drarivel.gbmx_community.ui.avatar.view.AvatarPickerImageView;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarRectView;

import app.download.ipc.ImageSaver;

/**
 * The avatar cut out of the crop screen, and its upload form.
 */
public final class AvatarBitmapUtil {

    private AvatarBitmapUtil() {
    }

    /**
     * The part of the picture inside the crop frame, as the picture view shows it now (dragged, zoomed),
     * drawn at {@code outSize} x {@code outSize} pixels.
     */
    public static Bitmap cropBitmap(int outSize, AvatarPickerImageView image, AvatarRectView frame) {
        Drawable drawable = image.getDrawable();
        if (drawable == null) {
            return null;
        }
        Rect crop = frame.getCropRect();
        Bitmap out = Bitmap.createBitmap(outSize, outSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        float scale = outSize / (float) Math.max(1, crop.width());
        canvas.scale(scale, scale);
        canvas.translate(-crop.left, -crop.top);
        canvas.concat(image.getImageMatrix());
        drawable.draw(canvas);
        return out;
    }

    /** The avatar as Base64 JPEG text, as the upload takes it ("" for no picture). */
    public static String encodeBitmap(Bitmap bitmap) {
        byte[] data = ImageSaver.toBytes(bitmap);
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
