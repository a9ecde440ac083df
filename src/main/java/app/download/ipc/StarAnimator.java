package app.download.ipc;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The rating dialog's animations: stars growing in one after another, the rate button pulsing,
 * the hint finger moving.
 */
public class StarAnimator {

    /** Grows and fades the view in after the delay; gives back the running animation. */
    public Animation animateIn(View view, long duration, long delay) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        return applyAnimation(view, set, duration, delay);
    }

    /** Shrinks the view a little after the delay, the second half of a pulse. */
    public Animation animateOut(View view, long duration, long delay) {
        ScaleAnimation shrink = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        return applyAnimation(view, shrink, duration, delay);
    }

    /** Runs the animation on the view after the delay. */
    public Animation applyAnimation(View view, Animation animation, long duration, long delay) {
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        return animation;
    }

    /** Runs the animation after the one the view is running (after {@code delay}). */
    public Animation chainAnimation(View view, Animation animation, long duration, long delay) {
        Animation running = view.getAnimation();
        long offset = delay;
        if (running != null) {
            offset = Math.max(delay, running.getStartOffset() + running.getDuration());
        }
        return applyAnimation(view, animation, duration, offset);
    }
}
