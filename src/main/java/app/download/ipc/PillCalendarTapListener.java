/*
 * Click listener for one PillCalendarFrg that sends each click through ClickTrackAspect's around
 * advice before the fragment's onStartClick runs. onClick builds a join point from the static part
 * prepared once at class load, then wraps listener, view and join point in PillTapClosure, whose
 * run calls dispatchTap when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PillCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PillCalendarTapListener implements View.OnClickListener {
    /**
     * Set in the static block; this null initializer must stay above that block or it would reset
     * the field.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private final PillCalendarFrg fragment;

    static {
        initStaticPart();
    }

    public PillCalendarTapListener(PillCalendarFrg pillCalendarFrg) {
        this.fragment = pillCalendarFrg;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", PillCalendarTapListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.PillCalendarFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Static and package-visible so PillTapClosure.run can reach it; only the view is forwarded.
     */
    static final void dispatchTap(PillCalendarTapListener setting, View view, JoinPoint joinPoint) {
        setting.fragment.onStartClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Slot order must match the casts in PillTapClosure.run: listener, view, join point.
        Object[] args = {this, view, joinPoint};
        // The click body runs through the aspect's around advice
        aspect.onClick(new PillTapClosure(args).linkClosureAndJoinPoint(69648));
    }
}
