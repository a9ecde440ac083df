/*
 * Sends clicks through the click tracking aspect before they reach
 * GuideCalendarFrg.onCalendarClick. The static signature is made once per class. Each click gets a
 * fresh JoinPoint carrying the view, and listener, view and join point are wrapped in a
 * GuideCalendarClickInvoke2. The aspect reaches invokeClick by proceeding on the linked join
 * point.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideCalendarClickListener2 implements View.OnClickListener {

    static {
        initSignature();
    }

    private final GuideCalendarFrg fragment;

    public GuideCalendarClickListener2(GuideCalendarFrg fragment) {
        this.fragment = fragment;
    }

    static final void invokeClick(GuideCalendarClickListener2 guideCalendarClickListener2, View view, JoinPoint joinPoint) {
        guideCalendarClickListener2.fragment.onCalendarClick(view);
    }

    /**
     * Declared after the static block without an initializer, so the value initSignature stores is
     * kept.
     */
    private static JoinPoint.StaticPart signature;

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuideCalendarClickListener2.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCalendarFrg$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        // Slot order must match the casts in GuideCalendarClickInvoke2.run: listener, view, join
        // point.
        Object[] args = {this, view, joinPoint};
        aspect.onClick(new GuideCalendarClickInvoke2(args).linkClosureAndJoinPoint(69648));
    }
}
