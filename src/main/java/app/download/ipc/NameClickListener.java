package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;

/**
 * A row of MyProfileAct, routed through the click-tracking aspect to MyProfileAct.onNameClick.
 */
public final class NameClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final MyProfileAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", NameClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$1", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public NameClickListener(MyProfileAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(NameClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onNameClick(view);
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
            dispatchClick((NameClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
