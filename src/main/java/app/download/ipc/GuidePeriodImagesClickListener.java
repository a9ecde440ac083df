/*
 * Sends a plus tap through ClickTrackAspect to GuidePeriodFrg.onPlusClicked, together with two
 * image views fixed at construction. onClick builds a join point from the shared static signature,
 * wraps itself, the view and the join point in a GuidePeriodImagesClickClosure, and hands the
 * linked closure to the aspect. The closure's run calls dispatchClick, which reads the fragment
 * and both images from the listener.
 */
package app.download.ipc;

import android.view.View;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuidePeriodImagesClickListener implements View.OnClickListener {

    private final GuidePeriodFrg fragment;
    /**
     * Both images are captured once and passed on each click, in this order, as the first two
     * arguments of onPlusClicked.
     */
    private final ImageView aImg1;
    private final ImageView aImg2;

    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    /**
     * Called once from the static block; the signature describes onClick(View) on the named lambda
     * class.
     */
    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuidePeriodImagesClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuidePeriodFrg$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    public GuidePeriodImagesClickListener(GuidePeriodFrg fragment, ImageView aImg1, ImageView aImg2) {

        this.fragment = fragment;
        this.aImg1 = aImg1;
        this.aImg2 = aImg2;
    }

    /**
     * The join point is not read. Swapping aImg1 and aImg2 here would swap the fragment's first
     * two parameters.
     */
    static final void dispatchClick(GuidePeriodImagesClickListener listener, View view, JoinPoint joinPoint) {
        GuidePeriodFrg fragment = listener.fragment;
        ImageView aImg1 = listener.aImg1;
        ImageView aImg2 = listener.aImg2;
        fragment.onPlusClicked(aImg1, aImg2, view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        // The element order must match the casts in GuidePeriodImagesClickClosure.run.
        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        GuidePeriodImagesClickClosure closureCarrier = new GuidePeriodImagesClickClosure(objArray);
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(0x11010));
    }
}
