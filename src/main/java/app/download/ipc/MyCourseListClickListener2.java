/*
 * Sends clicks on the add view through ClickTrackAspect on the way to
 * MyCourseListActivity.onAddClick. Each onClick forms a JoinPoint from the class-load signature
 * and gives the aspect a MyCourseListClickClosure2 holding listener, View and JoinPoint in slots 0
 * to 2. The closure's run calls dispatchClick, which forwards to the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MyCourseListClickListener2 implements View.OnClickListener {
    /**
     * Set once by the static block below. It must follow this declaration because static
     * initializers run top to bottom.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final MyCourseListActivity activity;

    static {
        initJoinPoint();
    }

    public MyCourseListClickListener2(MyCourseListActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", MyCourseListClickListener2.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(MyCourseListClickListener2 self, View view, JoinPoint joinPoint) {
        self.activity.onAddClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new MyCourseListClickClosure2(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
