/*
 * Sends a back tap to LoginCodeFragment.onBackClick through ClickTrackAspect. onClick makes a join
 * point from the static signature, stores itself, the view and the join point in a
 * LoginCodeClickClosure, and passes the linked closure to the aspect. That closure's run calls
 * dispatchClick, which hands the view to the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginCodeFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LoginCodeClickListener implements View.OnClickListener {

    private final LoginCodeFragment fragment;

    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    private static void initSignature() {
        // Runs once at class load; every instance shares this signature for onClick(View) on the
        // named lambda class.
        Factory factory = new Factory("<Unknown>", LoginCodeClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.login.LoginCodeFragment$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    public LoginCodeClickListener(LoginCodeFragment fragment) {

        this.fragment = fragment;
    }

    /**
     * The join point argument is not read.
     */
    static final void dispatchClick(LoginCodeClickListener listener, View view, JoinPoint joinPoint) {
        LoginCodeFragment fragment = listener.fragment;
        fragment.onBackClick(view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        // The element order must match the casts in LoginCodeClickClosure.run.
        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        LoginCodeClickClosure closureCarrier = new LoginCodeClickClosure(objArray);
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(0x11010));
    }
}
