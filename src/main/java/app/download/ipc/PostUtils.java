/*
 * Schedules a runnable on a view for its next animation frame. It uses View.postOnAnimation on API
 * 16 and above, and otherwise a delayed post of one frame.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class PostUtils {
    /**
     * About one frame at 60 frames per second, used as the wait on devices older than API 16.
     */
    private static final int FRAME_DELAY_MS = 16;

    public static void postOnAnimationCompat(final View view, final Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimationApi16(view, runnable);
        } else {
            view.postDelayed(runnable, FRAME_DELAY_MS);
        }
    }

    @TargetApi(16)
    private static void postOnAnimationApi16(final View view, final Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
