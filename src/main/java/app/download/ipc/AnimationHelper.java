package app.download.ipc;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays a view animation resource (e.g. the like icon's pop) on a view.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static void playAnimation(View view, int animRes) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), animRes);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    public static void startAnimation(View view, int animRes) {
        playAnimation(view, animRes);
    }
}
