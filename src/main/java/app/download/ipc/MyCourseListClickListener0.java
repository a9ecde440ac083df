/*
 * Routes clicks on the course list's back view through ClickTrackAspect to
 * MyCourseListActivity.onBackClick. onClick makes a JoinPoint from the signature prepared at class
 * load and hands the aspect a MyCourseListClickClosure0 holding listener, View and JoinPoint. The
 * closure's run calls dispatchClick, which calls the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MyCourseListClickListener0 implements View.OnClickListener {
    /**
     * Assigned by initJoinPoint from the static block. Keep that block below this field, or the
     * null initializer, running second, would erase the signature.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final MyCourseListActivity activity;

    static {
        initJoinPoint();
    }

    public MyCourseListClickListener0(MyCourseListActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", MyCourseListClickListener0.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(MyCourseListClickListener0 self, View view, JoinPoint joinPoint) {
        self.activity.onBackClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new MyCourseListClickClosure0(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
