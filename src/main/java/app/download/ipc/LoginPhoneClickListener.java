/*
 * Routes view clicks to LoginPhoneFragment.onSwitchClick through the AspectJ runtime. The static
 * initializer builds one static join-point part for onClick. Each click wraps the listener, view
 * and a fresh join point in a ClickJoinPointRunnerC for the ClickTrackAspect singleton, and
 * invokeClick holds the fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LoginPhoneClickListener implements View.OnClickListener {
    private final LoginPhoneFragment fragment;
    private static JoinPoint.StaticPart joinPoint = null;

    @Override
    public void onClick(View view) {
        // joinPoint is set by the static block before any instance exists.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, clickJoinPoint};
        // onClick never calls the fragment directly; the fragment call lives only in invokeClick.
        aspect.onClick(new ClickJoinPointRunnerC(args).linkClosureAndJoinPoint(69648));
    }

    static final void invokeClick(LoginPhoneClickListener listener, View view, JoinPoint clickJoinPoint) {
        listener.fragment.onSwitchClick(view);
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("<Unknown>", LoginPhoneClickListener.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoint();
    }

    public LoginPhoneClickListener(LoginPhoneFragment loginPhoneFragment) {
        this.fragment = loginPhoneFragment;
    }
}
