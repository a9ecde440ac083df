/*
 * Sends a submit tap to GuideRecordFrg.onSubmitClick through ClickTrackAspect. onClick makes a
 * join point from the static signature, wraps itself, the view and the join point in a
 * GuideRecordClickClosure, and hands the linked closure to the aspect. That closure's run calls
 * dispatchClick with the same three values, so the fragment is reached only through the aspect.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideRecordFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideRecordClickListener implements View.OnClickListener {

    // Static signature info for click handler
    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    private static void initSignature() {
        // Runs once from the static block; the signature names onClick(View) on the named lambda
        // class and is shared by every instance.
        Factory factory = new Factory("<Unknown>", GuideRecordClickListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideRecordFrg$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    // Fragment owner reference
    private final GuideRecordFrg fragment;

    public GuideRecordClickListener(GuideRecordFrg fragment) {
        this.fragment = fragment;
    }

    // Static delegation method for view click
    static final void dispatchClick(GuideRecordClickListener listener, View view, JoinPoint join) {
        // The join point is not used.
        listener.fragment.onSubmitClick(view);
    }

    @Override
    public void onClick(View view) {
        // Join point for aspect-oriented interception
        JoinPoint join = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array order matches the casts in GuideRecordClickClosure.run.
        GuideRecordClickClosure closure = new GuideRecordClickClosure(new Object[]{this, view, join});
        aspect.onClick(closure.linkClosureAndJoinPoint(0x11010));
    }
}
