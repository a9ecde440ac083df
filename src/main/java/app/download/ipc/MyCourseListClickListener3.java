/*
 * Routes clicks on the edit view through ClickTrackAspect, and dispatchClick is the step that
 * calls MyCourseListActivity.onEditClick. onClick creates a JoinPoint from the static signature
 * with this listener and the View as arguments. It then hands the aspect a MyCourseClickClosure3
 * built from listener, View and JoinPoint, in that slot order.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MyCourseListClickListener3 implements View.OnClickListener {
    /**
     * Filled by initJoinPoint in the static block. Moving the block above this line would let the
     * null initializer overwrite it.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final MyCourseListActivity activity;

    static {
        initJoinPoint();
    }

    public MyCourseListClickListener3(MyCourseListActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", MyCourseListClickListener3.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(MyCourseListClickListener3 self, View view, JoinPoint joinPoint) {
        self.activity.onEditClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new MyCourseClickClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
