/*
 * Routes clicks to RecordAct's handleSaveClick through ClickTrackAspect. The class initializer
 * creates the static part once, and every onClick turns it into a new join point. Listener, view
 * and join point go into a RecordActSaveClickTask, and the aspect receives the linked closure. The
 * activity sees the click when that closure's run calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class RecordActSaveClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final RecordAct activity;

    static {
        // Sets the static part that every later onClick passes to makeJP.
        ajc$preClinit();
    }

    public RecordActSaveClickListener(RecordAct activity) {
        this.activity = activity;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", RecordActSaveClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Passes the view to handleSaveClick on the stored activity and ignores the join point.
     */
    static final void dispatchClick(RecordActSaveClickListener recordActSaveClickListener, View v, JoinPoint arg0) {
        recordActSaveClickListener.activity.handleSaveClick(v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new RecordActSaveClickTask(new Object[]{this, v, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
