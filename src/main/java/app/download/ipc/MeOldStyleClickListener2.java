/*
 * Routes clicks for a MeOldStyleFrg through ClickTrackAspect. onClick builds a join point from the
 * static signature and packs the listener, view and join point into a MeOldStyleClickInvocation.
 * It then hands the linked closure to the aspect. handleClick holds the real action, the
 * fragment's onCloseClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeOldStyleClickListener2 implements View.OnClickListener {
    private final MeOldStyleFrg fragment;
    private static JoinPoint.StaticPart clickSignature;
    static {
        // Built once at class load; every click reuses this signature.
        initSignature();
    }

    public MeOldStyleClickListener2(MeOldStyleFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeOldStyleClickListener2.class);
        JoinPoint.StaticPart signature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$7",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
        clickSignature = signature;
    }

    /**
     * Receives the listener back from the closure's state array and forwards the clicked view
     * unchanged.
     */
    static final void handleClick(MeOldStyleClickListener2 handler, View view, JoinPoint joinPoint) {
        handler.fragment.onCloseClick(view);
    }

    @Override
    public void onClick(View it) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, it);
        ClickTrackAspect aspectLock = ClickTrackAspect.aspectOf();
        // Index order must match what the closure reads: listener, view, join point.
        Object[] state = new Object[] { this, it, joinPoint };
        AroundClosure closure = new MeOldStyleClickInvocation(state);
        aspectLock.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
