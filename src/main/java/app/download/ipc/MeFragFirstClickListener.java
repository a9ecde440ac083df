/*
 * Forwards a click to MeFrg.onFirstClick through click-tracking advice. onClick creates a join
 * point from the static signature and bundles it with the listener and view in a
 * CalendarHeaderClickClosure. That closure goes to ClickTrackAspect.onClick, and dispatchClick
 * makes the fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeFragFirstClickListener implements View.OnClickListener {

    /**
     * Assigned once in the static initializer and reused for every click on any instance.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeFragFirstClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeFrg fragment;
    public MeFragFirstClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Positions 0, 1 and 2 hold listener, view and join point; the closure reads them by
        // index.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new CalendarHeaderClickClosure(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the stored MeFrg; the join point argument is not consulted.
     */
    static final void dispatchClick(MeFragFirstClickListener clickListener, View view, JoinPoint joinPoint) {
        MeFrg fragment = clickListener.fragment;
        fragment.onFirstClick(view);
    }
}
