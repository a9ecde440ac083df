/*
 * Forwards a next tap to GuidePeriodFrg.onNextClick through ClickTrackAspect. onClick makes a join
 * point from the static signature, stores itself, the view and the join point in a
 * GuidePeriodThirdClosure, and gives the linked closure to the aspect. The closure's run calls
 * dispatchClick with those values, which passes the view to the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuidePeriodThirdClickListener implements View.OnClickListener {

    private final GuidePeriodFrg fragment;

    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    private static void initSignature() {
        // Built once at class load and shared by all instances; it describes onClick(View) on the
        // named lambda class.
        Factory factory = new Factory("<Unknown>", GuidePeriodThirdClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    public GuidePeriodThirdClickListener(GuidePeriodFrg fragment) {

        this.fragment = fragment;
    }

    /**
     * The join point is accepted but ignored.
     */
    static final void dispatchClick(GuidePeriodThirdClickListener listener, View view, JoinPoint joinPoint) {
        GuidePeriodFrg fragment = listener.fragment;
        fragment.onNextClick(view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        // The element order must match the casts in GuidePeriodThirdClosure.run.
        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        GuidePeriodThirdClosure closureCarrier = new GuidePeriodThirdClosure(objArray);
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(0x11010));
    }
}
