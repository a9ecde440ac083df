/*
 * Routes clicks to PillTypeAct's onOption1Click through ClickTrackAspect. A static part made at
 * class load becomes a new join point on each click. Its closure is a PillTypeSaveClickTask, whose
 * run calls back into this class's dispatchClick. Listener, view and join point go into that
 * closure's state in this order.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PillTypeOption1ClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final PillTypeAct activity;

    static {
        // onClick reads the static part set here, so this must run first.
        ajc$preClinit();
    }

    public PillTypeOption1ClickListener(PillTypeAct activity) {
        this.activity = activity;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", PillTypeOption1ClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Passes the view to the stored activity's onOption1Click; the join point is ignored.
     */
    static final void dispatchClick(PillTypeOption1ClickListener pillTypeOption1ClickListener, View v, JoinPoint arg0) {
        pillTypeOption1ClickListener.activity.onOption1Click(v);
    }

    @Override
    public void onClick(android.view.View v) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new PillTypeSaveClickTask(new Object[]{this, v, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
