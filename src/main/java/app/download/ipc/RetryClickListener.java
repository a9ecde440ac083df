package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity;
import org.aspectj.lang.JoinPoint;

/**
 * The no-content button of NotificationCommentActivity, routed through the click-tracking aspect to NotificationCommentActivity.onPostClick.
 */
public final class RetryClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(RetryClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity");
    private final NotificationCommentActivity activity;

    public RetryClickListener(NotificationCommentActivity activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onPostClick(view);
    }
}
