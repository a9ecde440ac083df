package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * A click of LoginPhoneFragment, routed through the click-tracking aspect to LoginPhoneFragment.onNextClick.
 */
public final class NextClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(NextClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginPhoneFragment");
    private final LoginPhoneFragment fragment;

    public NextClickListener(LoginPhoneFragment fragment) {
        super(staticPart);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onNextClick(view);
    }
}
