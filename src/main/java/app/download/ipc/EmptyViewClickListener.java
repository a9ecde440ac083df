package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationReceivedLikeAct;

/**
 * The no-content button of NotificationReceivedLikeAct, routed through the click-tracking aspect to NotificationReceivedLikeAct.onEmptyButtonClick.
 */
public final class EmptyViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final NotificationReceivedLikeAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", EmptyViewClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationReceivedLikeAct", "android.view.View", "arg0", "", "void"), 0);
    }

    public EmptyViewClickListener(NotificationReceivedLikeAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(EmptyViewClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onEmptyButtonClick(view);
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
            dispatchClick((EmptyViewClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
