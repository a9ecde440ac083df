package app.download.ipc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A Glide transformation that rounds a picture's corners by radius pixels, leaving margin pixels
 * transparent around it.
 */
public class RoundedTransform extends RoundedBitmapTransform {
    private final int radius;
    private final int margin;

    public RoundedTransform(Context context, int radius, int margin) {
        super(context);
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
    }

    @Override
    public String getId() {
        return "RoundedTransform(radius=" + radius + ", margin=" + margin + ")";
    }
}
