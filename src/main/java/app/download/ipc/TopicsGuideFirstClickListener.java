/*
 * Click listener that sends each click through ClickTrackAspect on its way to TopicsGuideFrg's
 * onFirstClick. onClick creates a join point from the static part built at class load and stores
 * listener, view and join point in a TopicsGuideFirstClickClosure. It hands the linked closure to
 * the aspect, and the closure's run calls dispatchClick, which passes the view to the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsGuideFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TopicsGuideFirstClickListener implements View.OnClickListener {

    private final TopicsGuideFrg fragment;

    public TopicsGuideFirstClickListener(TopicsGuideFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the click tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(TopicsGuideFirstClickListener.joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Keep listener, view, join point in this order; TopicsGuideFirstClickClosure casts the
        // slots by index.
        TopicsGuideFirstClickClosure closure = new TopicsGuideFirstClickClosure(new Object[]{this, view, joinPoint});
        aspect.onClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * The static initializer calls this once at class load, so joinPoint is never read before it
     * is set; it describes execution of onClick(View) returning void.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", TopicsGuideFirstClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsGuideFrg$$Lambda$2",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"
                ),
                0
        );
    }

    /**
     * Ignores the join point and forwards only the view to the stored fragment.
     */
    static final void dispatchClick(TopicsGuideFirstClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onFirstClick(view);
    }

}
