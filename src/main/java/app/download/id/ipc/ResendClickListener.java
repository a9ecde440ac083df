package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginCodeFragment;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * A click of LoginCodeFragment, routed through the click-tracking aspect to LoginCodeFragment.onResendClick.
 */
public final class ResendClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(ResendClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginCodeFragment");
    private final LoginCodeFragment fragment;

    public ResendClickListener(LoginCodeFragment fragment) {
        super(staticPart);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onResendClick(view);
    }
}
