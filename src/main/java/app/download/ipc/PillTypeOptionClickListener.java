/*
 * Routes clicks to PillTypeAct's onOption2Click through ClickTrackAspect. The class initializer
 * creates the static part once, and each onClick derives a new join point from it. Listener, view
 * and join point are stored in a PillTypeOptionClickTask, and the aspect receives the linked
 * closure. The activity handler runs when that closure's run calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PillTypeOptionClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final PillTypeAct activity;

    static {
        // Runs before any click, so the static part is never null when onClick reads it.
        ajc$preClinit();
    }

    public PillTypeOptionClickListener(PillTypeAct activity) {
        this.activity = activity;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", PillTypeOptionClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Forwards the view to onOption2Click on the activity held by this listener; the join point is
     * not read.
     */
    static final void dispatchClick(PillTypeOptionClickListener pillTypeOptionClickListener, View v, JoinPoint arg0) {
        pillTypeOptionClickListener.activity.onOption2Click(v);
    }

    @Override
    public void onClick(android.view.View v) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new PillTypeOptionClickTask(new Object[]{this, v, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
