/*
 * Routes a minus tap toward GuidePeriodFrg.onMinusClicked by way of ClickTrackAspect, together
 * with two image views fixed at construction. onClick builds a join point from the static
 * signature, wraps itself, the view and the join point in a GuideCycleFirstClickClosure, and hands
 * the linked closure to the aspect. dispatchClick is the static entry that reads the fragment and
 * both images from the listener and calls the fragment.
 */
package app.download.ipc;

import android.view.View;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuidePeriodImagesListener implements View.OnClickListener {

    // Static signature info for click handler
    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    /**
     * Runs once at class load; every instance shares this signature for onClick(View) on the named
     * lambda class.
     */
    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuidePeriodImagesListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    // Fragment owner reference and two ImageViews
    private final GuidePeriodFrg fragment;
    /**
     * img1 and img2 go to onMinusClicked as its first and second arguments, in that order.
     */
    private final ImageView img1;
    private final ImageView img2;

    public GuidePeriodImagesListener(GuidePeriodFrg fragment, ImageView img1, ImageView img2) {
        this.fragment = fragment;
        this.img1 = img1;
        this.img2 = img2;
    }

    // Static delegation for view click
    static final void dispatchClick(GuidePeriodImagesListener listener, View view, JoinPoint join) {
        // The join point parameter is unused.
        listener.fragment.onMinusClicked(listener.img1, listener.img2, view);
    }

    @Override
    public void onClick(View view) {
        // Join point and aspect framework setup
        JoinPoint join = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        GuideCycleFirstClickClosure closure = new GuideCycleFirstClickClosure(new Object[]{this, view, join});
        // The closure is linked with the same 0x11010 value as the other guide listeners.
        aspect.onClick(closure.linkClosureAndJoinPoint(0x11010));
    }
}
