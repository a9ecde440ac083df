package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the fragment's onSkipClick, routed through the click-tracking aspect.
 */
public final class CycleClickListener implements View.OnClickListener {

    private final GuideCycleFrg fragment;

    public CycleClickListener(GuideCycleFrg fragment) {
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
        Factory jp = new Factory("<Unknown>", CycleClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through the closure. The join point argument is ignored.
     */
    static final void dispatchClick(CycleClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onSkipClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the casts in CycleClickClosure: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new CycleClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
