/*
 * Sends clicks through ClickTrackAspect before the activity's toggleFirstBox handles the View.
 * onClick combines the class-load signature with this listener and the View into a JoinPoint, then
 * hands the aspect a ReminderClickClosure2 holding listener, View and JoinPoint in slots 0 to 2.
 * dispatchClick is the step that calls toggleFirstBox on the stored activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingClickListener5 implements View.OnClickListener {
    /**
     * Built by initJoinPoint in the static block below. Keep the block after this field, or the
     * null initializer would overwrite the signature.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final NotificationSettingAct activity;

    static {
        initJoinPoint();
    }

    public NotificationSettingClickListener5(NotificationSettingAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingClickListener5.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$5", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationSettingClickListener5 self, View view, JoinPoint joinPoint) {
        self.activity.toggleFirstBox(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        // toggleFirstBox runs only through dispatchClick, so it depends on the aspect calling run
        // on this closure.
        ClickTrackAspect.aspectOf().onClick(new ReminderClickClosure2(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
