package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;

/**
 * A row of MyProfileAct, routed through the click-tracking aspect to MyProfileAct.onAvatarClick.
 */
public final class AvatarClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final MyProfileAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", AvatarClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$0", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public AvatarClickListener(MyProfileAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(AvatarClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onAvatarClick(view);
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
            dispatchClick((AvatarClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
