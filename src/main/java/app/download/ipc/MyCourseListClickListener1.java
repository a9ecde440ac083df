/*
 * Passes clicks on a course entry through ClickTrackAspect before
 * MyCourseListActivity.onCourseClick receives the View. onClick builds a JoinPoint from the static
 * signature, this listener and the View, then wraps all three in MyCourseListClickClosure1 for the
 * aspect. That closure's run comes back through dispatchClick to reach the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MyCourseListClickListener1 implements View.OnClickListener {
    /**
     * Shared across instances and set once by the static block that follows. Static fields
     * initialize in text order, so that order matters here.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final MyCourseListActivity activity;

    static {
        initJoinPoint();
    }

    public MyCourseListClickListener1(MyCourseListActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", MyCourseListClickListener1.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(MyCourseListClickListener1 self, View view, JoinPoint joinPoint) {
        self.activity.onCourseClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        // onCourseClick is reached only if ClickTrackAspect calls run on this closure.
        ClickTrackAspect.aspectOf().onClick(new MyCourseListClickClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
