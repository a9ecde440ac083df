/*
 * Builds a RelativeLayout overlay for a media view in code. It holds a centred spinner and
 * placeholder image, a 1 dp progress bar along the bottom, and a bottom bar with three pairs of
 * icons. The two icons of each pair share one position, and the toggle methods show one icon of a
 * pair, hide the other, then report the new state to the optional LoadingListener. setup creates
 * every view, so it must run before any toggle.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class LoadingLayout extends RelativeLayout {
    public RelativeLayout bottomBar;
    public ImageView leftTopIcon;
    public ImageView leftBottomIcon;
    public ImageView rightTopIcon;
    public ImageView rightBottomIcon;
    public ImageView rightCornerIcon;
    public ImageView rightCornerIconAlt;
    public ImageView placeholderImage;
    public ProgressBar progressBar;
    public ProgressBar spinner;
    public LoadingListener listener;

    public Context context;

    public LoadingLayout(Context context) {
        super(context);
        setup(context);
    }

    public void setup(Context context) {
        this.context = context;

        placeholderImage = new ImageView(this.context);
        // The placeholder, bottom bar and progress bar start hidden while the spinner starts
        // visible, so a fresh layout shows only the spinner.
        placeholderImage.setVisibility(GONE);
        bottomBar = new RelativeLayout(this.context);
        bottomBar.setVisibility(GONE);
        leftTopIcon = new ImageView(this.context);
        leftBottomIcon = new ImageView(this.context);
        rightTopIcon = new ImageView(this.context);
        rightBottomIcon = new ImageView(this.context);
        rightCornerIcon = new ImageView(this.context);
        rightCornerIconAlt = new ImageView(this.context);
        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setBackgroundColor(0xFF888888);
        // Clipping a red colour drawable horizontally from the start edge draws the filled part in
        // red over the grey background. With max 100, progress 25 fills a quarter of the width.
        ClipDrawable progDrawable = new ClipDrawable(new ColorDrawable(0xFFFF0000), Gravity.START, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(progDrawable);
        progressBar.setVisibility(GONE);

        spinner = new ProgressBar(this.context);
        spinner.setVisibility(VISIBLE);

        Bitmap bitmap = IconResources.sharedIcon.getBitmap();
        placeholderImage.setImageBitmap(IconResources.placeholderIcon.getBitmap());
        leftTopIcon.setImageBitmap(bitmap);
        leftBottomIcon.setImageBitmap(bitmap);
        rightBottomIcon.setImageBitmap(IconResources.rightBottomIcon.getBitmap());
        rightTopIcon.setImageBitmap(IconResources.rightTopIcon.getBitmap());
        rightCornerIconAlt.setImageBitmap(bitmap);
        rightCornerIcon.setImageBitmap(bitmap);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(bottomBar, params);

        // A zero margin puts the corner icons flush against the bar's edges; changing it moves all
        // corner slots at once.
        int margin = AdUtils.dpToPx(0, this.context);
        int size = AdUtils.dpToPx(40, this.context);
        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(placeholderImage, params);

        size = AdUtils.dpToPx(30, this.context);
        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.leftMargin = margin;
        params.bottomMargin = margin;
        // Both left icons are added with the same params, so they sit in the same spot and
        // toggleTopLeftIcons decides which one shows.
        bottomBar.addView(leftTopIcon, params);
        bottomBar.addView(leftBottomIcon, params);

        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = margin;
        params.bottomMargin = margin;
        // rightCornerIcon and rightCornerIconAlt share this slot, and no method here changes their
        // visibility.
        bottomBar.addView(rightCornerIcon, params);
        bottomBar.addView(rightCornerIconAlt, params);

        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 30 dp right margin equals the icon size, which places this pair directly left of the
        // corner pair.
        params.rightMargin = AdUtils.dpToPx(30, this.context);
        params.bottomMargin = margin;
        bottomBar.addView(rightTopIcon, params);
        bottomBar.addView(rightBottomIcon, params);

        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, AdUtils.dpToPx(1, this.context));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(progressBar, params);

        params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(spinner, params);
    }

    /**
     * Forwards the flag to the listener only; no view changes.
     */
    public void forwardPrimary(boolean primary) {
        if (listener != null)
            listener.onPrimaryChanged(primary);
    }

    /**
     * Shows rightTopIcon for video and rightBottomIcon otherwise, then notifies the listener;
     * without a listener, only the views change.
     */
    public void toggleBottomRightIcons(boolean isVideo) {
        rightBottomIcon.setVisibility(isVideo ? GONE : VISIBLE);
        rightTopIcon.setVisibility(isVideo ? VISIBLE : GONE);

        if (listener != null)
            listener.onBottomRightChanged(isVideo);
    }

    /**
     * Shows leftBottomIcon when the flag is true and leftTopIcon otherwise, then notifies the
     * listener if one is set.
     */
    public void toggleTopLeftIcons(boolean isCanvas) {
        leftTopIcon.setVisibility(isCanvas ? GONE : VISIBLE);
        leftBottomIcon.setVisibility(isCanvas ? VISIBLE : GONE);

        if (listener != null)
            listener.onTopLeftChanged(isCanvas);
    }
}
