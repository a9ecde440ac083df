package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import org.aspectj.lang.JoinPoint;

/**
 * A click of WhiteCommentAct, routed through the click-tracking aspect to WhiteCommentAct.onAnonymousToggle.
 */
public final class WhiteCommentActClick2 extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(WhiteCommentActClick2.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$2");
    private final WhiteCommentAct activity;

    public WhiteCommentActClick2(WhiteCommentAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    static void dispatchClick(WhiteCommentActClick2 listener, View view, JoinPoint joinPoint) {
        listener.clicked(view);
    }

    @Override
    protected void clicked(View view) {
        activity.onAnonymousToggle(view);
    }
}
