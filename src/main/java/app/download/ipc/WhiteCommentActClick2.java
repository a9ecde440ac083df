package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;

/**
 * A click of WhiteCommentAct, routed through the click-tracking aspect to WhiteCommentAct.onAnonymousToggle.
 */
public final class WhiteCommentActClick2 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final WhiteCommentAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", WhiteCommentActClick2.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$2", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public WhiteCommentActClick2(WhiteCommentAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(WhiteCommentActClick2 listener, View view, JoinPoint joinPoint) {
        listener.activity.onAnonymousToggle(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static final class Closure extends ClosureBase {
        Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] state) {
            Object[] args = this.state;
            dispatchClick((WhiteCommentActClick2) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
