package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * A click of LoginPhoneFragment, routed through the click-tracking aspect to LoginPhoneFragment.onNextClick.
 */
public final class NextClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final LoginPhoneFragment fragment;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", NextClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment", "android.view.View",
                "arg0", "", "void"), 0);
    }

    public NextClickListener(LoginPhoneFragment fragment) {
        this.fragment = fragment;
    }

    static void dispatchClick(NextClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onNextClick(view);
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
            dispatchClick((NextClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
