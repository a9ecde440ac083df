package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The like mark: selected when liked (its drawable's selected state, and full colour), faded when not;
 * a like made by the user gives a short bounce.
 */
public class LikeImageView extends AppCompatImageView {

    private static final long BOUNCE_MILLIS = 120L;

    private boolean liked;

    public LikeImageView(Context context) {
        this(context, null);
    }

    public LikeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyState();
    }

    public boolean isLike() {
        return liked;
    }

    /** Shows liked or not; {@code animate} bounces the mark when it becomes liked. */
    public void setLike(boolean like, boolean animate) {
        boolean becameLiked = like && !liked;
        liked = like;
        applyState();
        if (animate && becameLiked) {
            animate().cancel();
            setScaleX(1f);
            setScaleY(1f);
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(BOUNCE_MILLIS).withEndAction(() ->
                    animate().scaleX(1f).scaleY(1f).setDuration(BOUNCE_MILLIS).start()).start();
        }
    }

    private void applyState() {
        setSelected(liked);
        setAlpha(liked ? 1f : 0.5f);
    }
}
