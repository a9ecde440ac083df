package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationReceivedLikeAct;
import org.aspectj.lang.JoinPoint;

/**
 * The no-content button of NotificationReceivedLikeAct, routed through the click-tracking aspect to NotificationReceivedLikeAct.onEmptyButtonClick.
 */
public final class EmptyViewClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(EmptyViewClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationReceivedLikeAct");
    private final NotificationReceivedLikeAct activity;

    public EmptyViewClickListener(NotificationReceivedLikeAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onEmptyButtonClick(view);
    }
}
