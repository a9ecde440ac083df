package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the fragment's onClick, routed through the click-tracking aspect.
 */
public final class ConceiveNextClickListener implements View.OnClickListener {

    private final GuideConceiveFrg fragment;

    public ConceiveNextClickListener(GuideConceiveFrg fragment) {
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
        Factory jp = new Factory("<Unknown>", ConceiveNextClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through ConceiveNextClickClosure. The join point argument is
     * ignored.
     */
    static final void dispatchClick(ConceiveNextClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the casts in ConceiveNextClickClosure: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new ConceiveNextClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
