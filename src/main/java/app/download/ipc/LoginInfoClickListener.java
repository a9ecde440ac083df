/*
 * Forwards clicks to LoginUserInfoFragment.onInfoClick, but only by way of ClickTrackAspect. The
 * static initializer builds one shared join-point static part that describes the intercepted
 * onClick. Each click wraps this listener, the view and a fresh join point in a
 * ClickJoinPointRunnerE. The aspect runs that closure, which then calls invokeClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LoginInfoClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads and shared by every instance's join points.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private final LoginUserInfoFragment fragment;

    static {
        initJoinPoint();
    }

    public LoginInfoClickListener(LoginUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", LoginInfoClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Called from ClickJoinPointRunnerE with the values it unpacked; the join point argument is
     * not used here.
     */
    static final void invokeClick(LoginInfoClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onInfoClick(view);
    }

    // The click is routed through the tracking aspect, which then runs invokeClick.
    @Override
    public void onClick(View view) {
        // A new join point is built for each click, with this listener as both this and target and
        // the view as its argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspect.onClick(new ClickJoinPointRunnerE(args).linkClosureAndJoinPoint(69648));
    }
}
