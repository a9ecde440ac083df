package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import org.aspectj.lang.JoinPoint;

/**
 * A click of WhiteCommentAct, routed through the click-tracking aspect to WhiteCommentAct.onImageAreaClick.
 */
public final class WhiteCommentActClick3 extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(WhiteCommentActClick3.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$3");
    private final WhiteCommentAct activity;

    public WhiteCommentActClick3(WhiteCommentAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    static void dispatchClick(WhiteCommentActClick3 listener, View view, JoinPoint joinPoint) {
        listener.clicked(view);
    }

    @Override
    protected void clicked(View view) {
        activity.onImageAreaClick(view);
    }
}
