/*
 * Click listener for the guide mask. Each click is wrapped, together with this listener, the view
 * and its join point, into a GuideBubbleClosure2 that is handed to ClickAspect.aroundClick.
 * invokeClick is the step that performs the effect, calling the helper's onMaskClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GuideBubbleClickListener2 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final GuideBubbleHelper bubbleHelper;

    static {
        initStaticPart();
    }

    GuideBubbleClickListener2(GuideBubbleHelper bubbleHelper) {
        this.bubbleHelper = bubbleHelper;
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", GuideBubbleClickListener2.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.presenter.GuideBubbleHelper$$Lambda$1", "android.view.View",
                        "arg0", "", "void"), 0);
    }

    /**
     * Forwards to onMaskClick, which hides both mask and bubble with animation, using the helper's
     * current position.
     */
    static final void invokeClick(GuideBubbleClickListener2 listener, View view, JoinPoint joinPoint) {
        listener.bubbleHelper.onMaskClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new GuideBubbleClosure2(state).linkClosureAndJoinPoint(69648));
    }
}
