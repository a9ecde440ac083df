/*
 * Passes a skip tap to GuidePeriodFrg.onSkipClick by way of ClickTrackAspect. onClick makes a join
 * point, stores itself, the view and the join point in a GuidePeriodClickClosure, and gives the
 * linked closure to the aspect. The closure's run calls dispatchClick with those values, so the
 * fragment is reached only if the aspect runs the closure.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuidePeriodClickListener implements View.OnClickListener {

    // Static signature info for click handler
    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    /**
     * Runs once at class load; the signature names an onClick(View) execution on the named lambda
     * class and is reused by every instance.
     */
    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuidePeriodClickListener.class);
        // Factory creates join point for the click method
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg$$Lambda$2",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    // Fragment owner reference
    private final GuidePeriodFrg fragment;

    public GuidePeriodClickListener(GuidePeriodFrg fragment) {
        this.fragment = fragment;
    }

    // Static delegation for view click
    static final void dispatchClick(GuidePeriodClickListener listener, View view, JoinPoint join) {
        // The join point parameter is not used.
        listener.fragment.onSkipClick(view);
    }

    @Override
    public void onClick(View view) {
        // Join point and aspect setup
        JoinPoint join = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array order matches the casts in GuidePeriodClickClosure.run.
        GuidePeriodClickClosure closure = new GuidePeriodClickClosure(new Object[]{this, view, join});
        aspect.onClick(closure.linkClosureAndJoinPoint(0x11010));
    }
}
