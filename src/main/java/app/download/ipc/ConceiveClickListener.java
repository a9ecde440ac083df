package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the fragment's onClick, routed through the click-tracking aspect.
 */
public final class ConceiveClickListener implements View.OnClickListener {

    private final GuideConceiveFrg fragment;

    public ConceiveClickListener(GuideConceiveFrg fragment) {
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
        Factory jp = new Factory("<Unknown>", ConceiveClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through the closure. The join point argument is ignored.
     */
    static final void dispatchClick(ConceiveClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure expects this exact order: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new TopicClickClosure2(args).linkClosureAndJoinPoint(69648));
    }
}
