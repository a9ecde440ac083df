package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the fragment's onNextClick, routed through the click-tracking aspect.
 */
public final class ConceiveSkipClickListener implements View.OnClickListener {

    private final GuideConceiveFrg fragment;

    public ConceiveSkipClickListener(GuideConceiveFrg fragment) {
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    /**
     * Built once at class load, so each click only creates the join point.
     */
    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", ConceiveSkipClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through ConceiveSkipClickClosure. The join point argument is
     * ignored.
     */
    static final void dispatchClick(ConceiveSkipClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onNextClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the casts in ConceiveSkipClickClosure: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new ConceiveSkipClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
