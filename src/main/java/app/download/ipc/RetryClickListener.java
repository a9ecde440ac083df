package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity;

/**
 * The no-content button of NotificationCommentActivity, routed through the click-tracking aspect to NotificationCommentActivity.onPostClick.
 */
public final class RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final NotificationCommentActivity activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", RetryClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity", "android.view.View", "arg0", "", "void"), 0);
    }

    public RetryClickListener(NotificationCommentActivity activity) {
        this.activity = activity;
    }

    static void dispatchClick(RetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onPostClick(view);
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
            dispatchClick((RetryClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
