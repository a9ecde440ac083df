package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarPeriodFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener that forwards to the fragment's onNextClick, routed so the click-tracking aspect
 * wraps each call.
 */
public final class CalendarPeriodClickListener implements View.OnClickListener {

    private final GuideCalendarPeriodFrg fragment;

    public CalendarPeriodClickListener(GuideCalendarPeriodFrg fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    /**
     * Runs once when the class loads, so every onClick reuses the same signature.
     */
    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", CalendarPeriodClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarPeriodFrg$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, called back by the closure. The join point argument is not used here.
     */
    static final void dispatchClick(CalendarPeriodClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onNextClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Keep the order listener, view, join point. The closure casts state[0..2] in exactly this
        // order.
        Object[] args = {this, v, jp};
        aspect.onClick(new CalendarPeriodClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
