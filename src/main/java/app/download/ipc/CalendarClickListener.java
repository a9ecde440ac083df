package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the fragment's onNextClick, routed through the click-tracking aspect.
 */
public final class CalendarClickListener implements View.OnClickListener {

    private final GuideCalendarFrg fragment;

    public CalendarClickListener(GuideCalendarFrg fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    /**
     * Built once at class load and shared by every click on this listener.
     */
    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", CalendarClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through CalendarClickClosure. The join point argument is
     * ignored.
     */
    static final void dispatchClick(CalendarClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onNextClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the closure's casts: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new CalendarClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
