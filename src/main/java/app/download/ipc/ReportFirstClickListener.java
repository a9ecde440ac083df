/*
 * Sends a click on a view to the report activity's first-click handler by way of the AspectJ
 * runtime. onClick builds a join point from the static part made when the class loads, wraps the
 * listener, view and join point in a closure, and hands it to the click-tracking aspect, while
 * dispatchClick holds the call into the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ReportAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ReportFirstClickListener implements View.OnClickListener {
    private final ReportAct activity;

    public ReportFirstClickListener(ReportAct activity) {
        this.activity = activity;
    }

    static final void dispatchClick(ReportFirstClickListener self, View view, JoinPoint jp) {
        self.activity.onFirstClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint join = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new CommentHoldClosure(new Object[]{this, view, join}).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", ReportFirstClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ReportAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }
    /**
     * Assigned by the static block above; giving this declaration an initializer would run after
     * that block, since static initializers run in textual order, and reset it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
}
