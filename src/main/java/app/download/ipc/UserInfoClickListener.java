/*
 * Routes view clicks to LoginUserInfoFragment.onUserInfoClick through the AspectJ runtime. The
 * static initializer builds one static join-point part for onClick. Each click wraps the listener,
 * view and a fresh join point in a ClickJoinPointRunnerA for the ClickTrackAspect singleton, and
 * invokeClick holds the fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class UserInfoClickListener implements View.OnClickListener {
    private final LoginUserInfoFragment fragment;
    private static JoinPoint.StaticPart joinPoint = null;

    @Override
    public void onClick(View view) {
        // joinPoint is set by the static block before any instance exists.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, clickJoinPoint};
        // onClick never calls the fragment directly; the fragment call lives only in invokeClick.
        aspect.onClick(new ClickJoinPointRunnerA(args).linkClosureAndJoinPoint(69648));
    }

    static final void invokeClick(UserInfoClickListener listener, View view, JoinPoint clickJoinPoint) {
        listener.fragment.onUserInfoClick(view);
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("<Unknown>", UserInfoClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginUserInfoFragment$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoint();
    }

    public UserInfoClickListener(LoginUserInfoFragment loginUserInfoFragment) {
        this.fragment = loginUserInfoFragment;
    }
}
