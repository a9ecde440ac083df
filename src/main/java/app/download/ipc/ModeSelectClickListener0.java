/*
 * Sends clicks on a mode-select view through ClickTrackAspect on their way to
 * ModeSelectActivity.onModeClick. onClick makes a JoinPoint from the signature built once at class
 * load and wraps the listener, View and JoinPoint in ModeSelectClickClosure0 for the aspect. The
 * closure's run calls dispatchClick, which calls the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ModeSelectClickListener0 implements View.OnClickListener {
    /**
     * Set by initJoinPoint in the static block below, which must stay after this line. Static
     * initializers run in text order, so this null would otherwise overwrite the built signature.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final ModeSelectActivity activity;

    static {
        initJoinPoint();
    }

    public ModeSelectClickListener0(ModeSelectActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", ModeSelectClickListener0.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(ModeSelectClickListener0 self, View view, JoinPoint joinPoint) {
        self.activity.onModeClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new ModeSelectClickClosure0(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
