/*
 * Click listener that routes each click through ClickTrackAspect before GuideCycleFrg's
 * onNextClick is reached. onClick turns the static part from class loading into a join point for
 * this listener and view. It stores listener, view and join point in a GuideClickClosure and gives
 * the linked closure to the aspect's onClick. The fragment is reached only through dispatchClick,
 * not directly from onClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideCycleClickListener implements View.OnClickListener {

    private final GuideCycleFrg fragment;

    public GuideCycleClickListener(GuideCycleFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the click tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(GuideCycleClickListener.joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array order listener, view, join point must match the indexes the closure casts when
        // it runs.
        GuideClickClosure closure = new GuideClickClosure(new Object[]{this, view, joinPoint});
        aspect.onClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Runs once from the static initializer, so joinPoint is set before any onClick; it describes
     * execution of an onClick(View) method returning void on the type named in the third argument.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", GuideCycleClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg$$Lambda$3",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"
                ),
                0
        );
    }

    /**
     * The actual click action, forwarded to the fragment's onNextClick. The join point argument is
     * not used.
     */
    static final void dispatchClick(GuideCycleClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onNextClick(view);
    }

}
