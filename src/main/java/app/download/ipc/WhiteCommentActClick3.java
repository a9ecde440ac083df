package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;

/**
 * A click of WhiteCommentAct, routed through the click-tracking aspect to WhiteCommentAct.onImageAreaClick.
 */
public final class WhiteCommentActClick3 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final WhiteCommentAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", WhiteCommentActClick3.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$3", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public WhiteCommentActClick3(WhiteCommentAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(WhiteCommentActClick3 listener, View view, JoinPoint joinPoint) {
        listener.activity.onImageAreaClick(view);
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
            dispatchClick((WhiteCommentActClick3) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
