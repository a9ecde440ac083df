/*
 * Routes a tap on the second mode toward GuideModeFrg.onSelectSecondMode through ClickTrackAspect.
 * onClick builds a join point from the static signature, wraps itself, the view and the join point
 * in a GuideCycleSecondClickClosure, and hands the linked closure to the aspect. dispatchClick is
 * the static entry that forwards the view to the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideModeFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideModeSecondClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    private final GuideModeFrg fragment;

    static {
        initSignature();
    }

    /**
     * Created once at class load and shared by all instances; it names the onClick(View) execution
     * on the named lambda class.
     */
    private static void initSignature() {
        Factory joinPointFactory = new Factory("<Unknown>", GuideModeSecondClickListener.class);
        clickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideModeFrg$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    public GuideModeSecondClickListener(GuideModeFrg fragment) {

        this.fragment = fragment;
    }

    /**
     * The join point is accepted but never read.
     */
    static final void dispatchClick(GuideModeSecondClickListener listener, View view, JoinPoint joinPoint) {
        GuideModeFrg fragment = listener.fragment;
        fragment.onSelectSecondMode(view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        GuideCycleSecondClickClosure closureCarrier = new GuideCycleSecondClickClosure(objArray);
        // The closure is linked with the same 0x11010 value that the other guide listeners use.
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(0x11010));
    }
}
