package app.download.ipc;

import android.view.View;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Carries a position and two image views alongside the fragment, so one click handler can serve
 * many rows.
 */
public final class CycleImageClickListener implements View.OnClickListener {

    private final GuideCycleFrg fragment;
    private final int position;
    private final ImageView leftImage;
    private final ImageView rightImage;

    /**
     * All captured values are final. A listener always reports the position and images it was
     * built with, even if the row changes later.
     */
    public CycleImageClickListener(GuideCycleFrg fragment, int position, ImageView leftImage, ImageView rightImage) {
        this.fragment = fragment;
        this.position = position;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", CycleImageClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Passes the captured values first and the clicked view last, matching onMinusClicked's
     * parameter order. The join point is ignored.
     */
    static final void dispatchClick(CycleImageClickListener listener, View v, JoinPoint jp) {
        listener.fragment.onMinusClicked(listener.position, listener.leftImage,listener.rightImage, v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the casts in CycleImageClickClosure: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new CycleImageClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
