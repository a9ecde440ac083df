/*
 * Supplies inline images for HTML text in a TextView by returning a LevelListDrawable at once and
 * filling it later through Glide. Level 0 holds a mipmap resource drawn in a box that is the
 * usable width wide and three fifths of it tall. When the center-cropped, corner-rounded bitmap
 * arrives, level 1 is added and the bounds are resized to keep the bitmap's aspect ratio at the
 * usable width. Each time the bounds change, the TextView's text is set again so the span is laid
 * out again.
 */
package app.download.ipc;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class GlideImageGetter implements Html.ImageGetter {

    private TextView textView;
    private RequestManager requestManager;
    private int           maxWidth;
    /**
     * Given in dp and converted to pixels when the RoundedTransform is built.
     */
    private int           cornerRadius   = 8;
    /**
     * When true, Glide is asked for a maxWidth by maxWidth*3/5 image; when false, 0 is passed for
     * both sizes.
     */
    private boolean       fixedSize      = true;

    public GlideImageGetter(TextView textView, RequestManager requestManager) {
        this.textView = textView;
        this.requestManager = requestManager;
        // This is the screen width minus 16 dp on each side: on a 1080 px screen at density 3 it
        // is 1080 - 2*48 = 984.
        maxWidth = DisplayUtil.getScreenWidth(this.textView.getContext()) - DisplayUtil.dpToPx(this.textView.getContext(), 16.0f) * 2;
    }

    public GlideImageGetter(TextView textView, RequestManager requestManager, int cornerRadius) {
        this(textView, requestManager);
        this.cornerRadius = cornerRadius;
    }

    public GlideImageGetter(TextView textView, RequestManager requestManager, int cornerRadius, boolean fixedSize) {
        this(textView, requestManager, cornerRadius);
        this.fixedSize = fixedSize;
    }


    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable levelDrawable = new LevelListDrawable();

        if (textView != null && textView.getContext() != null && textView.getResources() != null) {
            Drawable defaultDrawable = textView.getResources().getDrawable(R.mipmap.x);
            if (defaultDrawable != null) {
                levelDrawable.addLevel(0, 0, defaultDrawable);
                // Integer division: with maxWidth 984 the placeholder box is 984 by 590.
                levelDrawable.setBounds(0, 0, maxWidth, maxWidth * 3 / 5);
                levelDrawable.setLevel(0);
                // Setting the same text again makes the TextView measure the span with the new
                // bounds.
                textView.setText(textView.getText());
                textView.refreshDrawableState();
            }
        }

        ImageLoader.load(this.requestManager, source, fixedSize ? maxWidth : 0, fixedSize ? maxWidth * 3 / 5 : 0).transform(
                new CenterCrop(textView.getContext()),
                new RoundedTransform(textView.getContext(), DensityUtils.dpToPx((float) cornerRadius), 0)
        ).into(new SimpleTarget() {

            @Override
            public void onResourceReady(Object o, GlideAnimation animation) {
                showBitmap((Bitmap) o, animation);
            }

            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap != null && textView != null) {
                    BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                    int width = maxWidth;
                    int height = bitmap.getHeight();
                    if (bitmap.getWidth() != 0) {

                        // Scales the height by width / bitmap width: a 500x250 bitmap at maxWidth
                        // 984 becomes 984x492. A result of 0 falls back to the 3/5 box.
                        height = bitmap.getHeight() * width / bitmap.getWidth();
                        if (height == 0) {
                            height = maxWidth * 3 / 5;
                        }
                    }
                    // Updates the drawable that was already returned, so the span switches from
                    // level 0 to the bitmap without being replaced.
                    levelDrawable.addLevel(1, 1, drawable);
                     levelDrawable.setBounds(0, 0, width, height);
                    levelDrawable.setLevel(1);
                    textView.setText(textView.getText());
                    textView.refreshDrawableState();
                }

            }
        });
        return levelDrawable;
    }
}
