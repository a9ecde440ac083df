/*
 * Routes a click to MeditationCourseContentAct.onSubscribeClick through click-tracking advice.
 * onClick builds a join point from the static signature and wraps listener, view and join point in
 * a MeditationCourseClickClosureA. It gives that closure to ClickTrackAspect.onClick. The
 * closure's run calls dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeditationCourseClickListenerA implements View.OnClickListener {

    /**
     * Built once when the class loads, so onClick never sees it null.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeditationCourseClickListenerA.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeditationCourseContentAct activity;
    public MeditationCourseClickListenerA(MeditationCourseContentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // MeditationCourseClickClosureA.run casts slot 0 to this class, slot 1 to View and slot 2
        // to JoinPoint, so reordering breaks the cast.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MeditationCourseClickClosureA(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached from the closure's run rather than from onClick directly, so the activity call
     * depends on the advice proceeding.
     */
    static final void dispatchClick(MeditationCourseClickListenerA clickListener, View view, JoinPoint joinPoint) {
        MeditationCourseContentAct activity = clickListener.activity;
        activity.onSubscribeClick(view);
    }
}
