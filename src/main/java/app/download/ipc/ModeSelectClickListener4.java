/*
 * Passes clicks on the back view through ClickTrackAspect and then to
 * ModeSelectActivity.onBackClick. onClick builds a JoinPoint from the class-load signature, this
 * listener and the View, and packs the three into ModeSelectClickClosure4 in slots 0, 1 and 2.
 * When the closure's run is called it invokes dispatchClick, which calls the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ModeSelectClickListener4 implements View.OnClickListener {
    /**
     * Built once by initJoinPoint in the static block. Static initializers run in text order, so
     * the block must come after this field.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final ModeSelectActivity activity;

    static {
        initJoinPoint();
    }

    public ModeSelectClickListener4(ModeSelectActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", ModeSelectClickListener4.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(ModeSelectClickListener4 self, View view, JoinPoint joinPoint) {
        self.activity.onBackClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        // onBackClick runs only when ClickTrackAspect calls run on this closure, because
        // dispatchClick is reached only through that path.
        ClickTrackAspect.aspectOf().onClick(new ModeSelectClickClosure4(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
