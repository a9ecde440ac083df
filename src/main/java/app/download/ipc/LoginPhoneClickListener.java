package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment;

public final class LoginPhoneClickListener implements View.OnClickListener {
    private final LoginPhoneFragment fragment;
    private static JoinPoint.JoinPointSignature joinPoint = null;

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = JoinPointFactory.createJoinPoint(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, clickJoinPoint};
        aspect.onClick(new ClickJoinPointRunnerC(args).linkClosureAndJoinPoint(69648));
    }

    static final void invokeClick(LoginPhoneClickListener listener, View view, JoinPoint clickJoinPoint) {
        listener.fragment.onSwitchClick(view);
    }

    private static void initJoinPoint() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("<Unknown>", LoginPhoneClickListener.class);
        joinPoint = joinPointFactory.createSignature("method-execution", joinPointFactory.methodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoint();
    }

    public LoginPhoneClickListener(LoginPhoneFragment loginPhoneFragment) {
        this.fragment = loginPhoneFragment;
    }
}
