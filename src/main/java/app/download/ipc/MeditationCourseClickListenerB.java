/*
 * Routes a click to MeditationCourseContentAct.onBackClick through click-tracking advice. onClick
 * creates a join point from the static signature and packs it with listener and view into a
 * MeditationCourseClickClosureB. That closure goes to ClickTrackAspect.onClick, and its run calls
 * dispatchClick, which invokes the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeditationCourseClickListenerB implements View.OnClickListener {

    /**
     * Assigned once in the static block and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeditationCourseClickListenerB.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeditationCourseContentAct activity;
    public MeditationCourseClickListenerB(MeditationCourseContentAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // MeditationCourseClickClosureB.run casts by index: listener at 0, View at 1, JoinPoint at
        // 2; changing the order causes ClassCastException.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MeditationCourseClickClosureB(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Invoked from the closure's run; the join point argument is passed along but not used here.
     */
    static final void dispatchClick(MeditationCourseClickListenerB clickListener, View view, JoinPoint joinPoint) {
        MeditationCourseContentAct activity = clickListener.activity;
        activity.onBackClick(view);
    }
}
