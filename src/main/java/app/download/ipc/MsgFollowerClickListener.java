/*
 * Sends clicks on a follower view through ClickTrackAspect before MsgFollowerAct.onFollowerClick
 * handles them. onClick combines the static signature with this listener and the View into a
 * JoinPoint and wraps the three in MsgFollowerClickClosure for the aspect. The closure's run calls
 * dispatchClick, which forwards the View to the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MsgFollowerAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MsgFollowerClickListener implements View.OnClickListener {
    /**
     * Filled by the static block below. That block must stay after this line, since text-order
     * static initialization would otherwise let this null win.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final MsgFollowerAct activity;

    static {
        initJoinPoint();
    }

    public MsgFollowerClickListener(MsgFollowerAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", MsgFollowerClickListener.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MsgFollowerAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(MsgFollowerClickListener self, View view, JoinPoint joinPoint) {
        self.activity.onFollowerClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        // The activity sees the click only when ClickTrackAspect invokes run on this closure.
        ClickTrackAspect.aspectOf().onClick(new MsgFollowerClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
