/*
 * Routes a click to MeditationCourseContentAct.onPlayAllClick through click-tracking advice.
 * onClick makes a join point from the static signature and stores it with listener and view in a
 * MeditationCourseClickClosureC. It hands that closure to ClickTrackAspect.onClick, and the
 * closure's run calls dispatchClick to reach the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeditationCourseClickListenerC implements View.OnClickListener {

    /**
     * Initialized once by the static block, before any click can arrive.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeditationCourseClickListenerC.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeditationCourseContentAct activity;
    public MeditationCourseClickListenerC(MeditationCourseContentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure's run casts these slots by position, listener, View then JoinPoint, so they
        // must stay in this order.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MeditationCourseClickClosureC(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from the closure's run, so the activity method runs only when the advice proceeds
     * through the closure.
     */
    static final void dispatchClick(MeditationCourseClickListenerC clickListener, View view, JoinPoint joinPoint) {
        MeditationCourseContentAct activity = clickListener.activity;
        activity.onPlayAllClick(view);
    }
}
