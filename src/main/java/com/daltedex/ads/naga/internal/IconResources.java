package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The SDK's built-in icons (play, sound on and off, stars), drawn at first use so that the SDK
 * needs no resources of the app.
 */
public final class IconResources {
    private static final int SIZE = 48;

    public static final Icon sharedIcon = new Icon(Icon.SHAPE_DOT);
    public static final Icon placeholderIcon = new Icon(Icon.SHAPE_PLAY);
    public static final Icon rightBottomIcon = new Icon(Icon.SHAPE_SOUND_ON);
    public static final Icon rightTopIcon = new Icon(Icon.SHAPE_SOUND_OFF);
    public static final Icon MUTE_ICON = rightTopIcon;
    public static final Icon UNMUTE_ICON = rightBottomIcon;
    public static final Icon filledStar = new Icon(Icon.SHAPE_STAR_FILLED);
    public static final Icon emptyStar = new Icon(Icon.SHAPE_STAR_EMPTY);

    private IconResources() {
    }

    /** One icon, drawn once into a bitmap. */
    public static final class Icon {
        static final int SHAPE_DOT = 0;
        static final int SHAPE_PLAY = 1;
        static final int SHAPE_SOUND_ON = 2;
        static final int SHAPE_SOUND_OFF = 3;
        static final int SHAPE_STAR_FILLED = 4;
        static final int SHAPE_STAR_EMPTY = 5;

        private final int shape;
        private Bitmap bitmap;

        Icon(int shape) {
            this.shape = shape;
        }

        public synchronized Bitmap getBitmap() {
            if (bitmap == null) {
                bitmap = draw(shape);
            }
            return bitmap;
        }

        public Bitmap toBitmap() {
            return getBitmap();
        }
    }

    private static Bitmap draw(int shape) {
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        float c = SIZE / 2f;
        switch (shape) {
            case Icon.SHAPE_PLAY: {
                paint.setColor(0x99000000);
                canvas.drawCircle(c, c, c, paint);
                paint.setColor(0xFFFFFFFF);
                Path path = new Path();
                path.moveTo(SIZE * 0.38f, SIZE * 0.28f);
                path.lineTo(SIZE * 0.74f, c);
                path.lineTo(SIZE * 0.38f, SIZE * 0.72f);
                path.close();
                canvas.drawPath(path, paint);
                break;
            }
            case Icon.SHAPE_SOUND_ON:
            case Icon.SHAPE_SOUND_OFF: {
                Path path = new Path();
                path.moveTo(SIZE * 0.15f, SIZE * 0.38f);
                path.lineTo(SIZE * 0.32f, SIZE * 0.38f);
                path.lineTo(SIZE * 0.52f, SIZE * 0.2f);
                path.lineTo(SIZE * 0.52f, SIZE * 0.8f);
                path.lineTo(SIZE * 0.32f, SIZE * 0.62f);
                path.lineTo(SIZE * 0.15f, SIZE * 0.62f);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(SIZE * 0.06f);
                if (shape == Icon.SHAPE_SOUND_ON) {
                    canvas.drawArc(SIZE * 0.45f, SIZE * 0.3f, SIZE * 0.75f, SIZE * 0.7f, -60, 120, false, paint);
                } else {
                    canvas.drawLine(SIZE * 0.62f, SIZE * 0.36f, SIZE * 0.86f, SIZE * 0.64f, paint);
                    canvas.drawLine(SIZE * 0.86f, SIZE * 0.36f, SIZE * 0.62f, SIZE * 0.64f, paint);
                }
                break;
            }
            case Icon.SHAPE_STAR_FILLED:
            case Icon.SHAPE_STAR_EMPTY: {
                paint.setColor(0xFFFFB400);
                if (shape == Icon.SHAPE_STAR_EMPTY) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(SIZE * 0.05f);
                }
                Path path = new Path();
                for (int i = 0; i < 10; i++) {
                    double angle = Math.PI / 2 + i * Math.PI / 5;
                    float r = (i % 2 == 0) ? c * 0.95f : c * 0.4f;
                    float x = (float) (c + r * Math.cos(angle));
                    float y = (float) (c - r * Math.sin(angle));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                canvas.drawPath(path, paint);
                break;
            }
            default:
                canvas.drawCircle(c, c, SIZE * 0.2f, paint);
                break;
        }
        return bitmap;
    }
}
