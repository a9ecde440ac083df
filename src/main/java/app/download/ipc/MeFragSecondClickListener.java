/*
 * Forwards a click to MeFrg.onSecondClick through click-tracking advice. onClick builds a join
 * point from the static signature and packs listener, view and join point into a
 * CalendarDayClickClosure. It passes that closure to ClickTrackAspect.onClick, and dispatchClick
 * invokes the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeFragSecondClickListener implements View.OnClickListener {

    /**
     * Filled in once by the static block, before any onClick can run.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeFragSecondClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeFrg$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeFrg fragment;
    public MeFragSecondClickListener(MeFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure receives these three values by position, so the order must be kept.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new CalendarDayClickClosure(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Uses only the stored fragment and the view; the join point is passed along but not read.
     */
    static final void dispatchClick(MeFragSecondClickListener clickListener, View view, JoinPoint joinPoint) {
        MeFrg fragment = clickListener.fragment;
        fragment.onSecondClick(view);
    }
}
