/*
 * Click listener that routes each click through ClickTrackAspect before TopicsFrg's onSecondClick.
 * onClick makes a join point from the static part built at class load and wraps listener, view and
 * join point in a TopicsSecondClickClosure. The aspect receives the linked closure, and the
 * closure's run calls dispatchClick, which hands the view to the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TopicsSecondClickListener implements View.OnClickListener {

    private final TopicsFrg fragment;

    public TopicsSecondClickListener(TopicsFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Hands the click to the click tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(TopicsSecondClickListener.joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // TopicsSecondClickClosure casts slot 0 to this listener, slot 1 to the view and slot 2 to
        // the join point, so the order must stay.
        TopicsSecondClickClosure closure = new TopicsSecondClickClosure(new Object[]{this, view, joinPoint});
        aspect.onClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * Invoked once from the static initializer, so the static part is set before any onClick; it
     * describes execution of onClick(View) returning void.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", TopicsSecondClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsFrg$$Lambda$4",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"
                ),
                0
        );
    }

    /**
     * The join point is not used; the view is forwarded to onSecondClick.
     */
    static final void dispatchClick(TopicsSecondClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onSecondClick(view);
    }

}
