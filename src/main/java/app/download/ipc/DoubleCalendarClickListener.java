/*
 * Sends a click to DoubleCalendarFrg.onTodayClick by way of click-tracking advice. onClick builds
 * a join point from the static signature. It packs that join point with the listener and view into
 * a CalendarClickClosure2, then hands it to ClickTrackAspect.onClick. dispatchClick makes the
 * fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class DoubleCalendarClickListener implements View.OnClickListener {

    /**
     * Set once in the static block during class loading, so it is non-null before any onClick
     * runs.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", DoubleCalendarClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    private final DoubleCalendarFrg fragment;
    public DoubleCalendarClickListener(DoubleCalendarFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure reads these values by position, so the order listener, view, join point must
        // not change.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new CalendarClickClosure2(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the fragment stored at construction; the join point argument is not consulted.
     */
    static final void dispatchClick(DoubleCalendarClickListener clickListener, View view, JoinPoint joinPoint) {
        DoubleCalendarFrg fragment = clickListener.fragment;
        fragment.onTodayClick(view);
    }
}
