/*
 * Draws a row of star bitmaps for a fractional rating. onDraw lays out starCount square slots,
 * each as tall as the padded height and spread across the padded width. It draws the empty star
 * where a slot isn't fully rated and the filled star clipped to the rated fraction. setRating
 * redraws only when the value changes, and setTint recolours every star through the shared paint.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;

public class RatingBar extends View {

    public Paint paint;
    public Rect dstRect;
    public Rect srcRect;
    public Rect starBounds;

    public int starCount = 5;
    public float rating;
    public Bitmap filledStar;
    public Bitmap emptyStar;

    public RatingBar(Context context) {
        super(context, null, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        starBounds = new Rect();
        srcRect = new Rect();
        dstRect = new Rect();
        filledStar = IconResources.filledStar.toBitmap();
        emptyStar = IconResources.emptyStar.toBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (starCount <= 0) {
            return;
        }

        final int bw = getWidth() - getPaddingLeft() - getPaddingRight();
        final int bh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Stars are squares of side bh, and the leftover width is split into starCount-1 gaps.
        // Example: 200 px wide, 30 px high and 5 stars gives (200-150)/4 = 12 px gaps.
        final int spacing = (bw - bh * starCount) / (starCount - 1);

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        starBounds.set(0, 0, bh, bh);

        for (int i = 0; i < starCount; ++i) {
            // The empty star is drawn first whenever the slot isn't fully covered, and the filled
            // star goes over it. Example: with rating 3.5, slot 3 gets both, and the left half of
            // the filled bitmap fills the left half of the square.
            if (emptyStar != null && i + 1 > rating) {
                srcRect.set(0, 0, emptyStar.getWidth(), emptyStar.getHeight());
                dstRect.set(starBounds);
                canvas.drawBitmap(emptyStar, srcRect, dstRect, paint);
            }
            if (filledStar != null && i < rating) {
                float fraction = rating - i;
                if (fraction > 1) {
                    fraction = 1;
                }
                srcRect.set(0, 0, (int) (filledStar.getWidth() * fraction), filledStar.getHeight());
                dstRect.set(starBounds.left, starBounds.top,
                        (int) (fraction * starBounds.width()) + starBounds.left, starBounds.bottom);
                canvas.drawBitmap(filledStar, srcRect, dstRect, paint);
            }

            // Moves to the next slot by the star size plus the gap.
            starBounds.offset(starBounds.width() + spacing, 0);
        }
        canvas.restore();
    }

    public void setRating(float rating) {
        if (this.rating != rating) {
            this.rating = rating;
            // postInvalidate allows this to be called from a thread other than the UI thread.
            postInvalidate();
        }
    }

    public void setTint(int color) {
        // SRC_IN keeps each bitmap's alpha but replaces its colour; because the paint is shared,
        // both filled and empty stars take the tint.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }
}
