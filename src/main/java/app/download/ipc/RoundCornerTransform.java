package app.download.ipc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A Glide transformation that rounds a picture's corners by a radius given in dp.
 */
public class RoundCornerTransform extends RoundedBitmapTransform {
    private final float radius;

    public RoundCornerTransform(Context context, int radiusDp) {
        super(context);
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
    }

    @Override
    public String getId() {
        return "RoundCornerTransform(radius=" + radius + ")";
    }
}
