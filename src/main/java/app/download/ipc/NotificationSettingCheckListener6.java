/*
 * Passes vibrate-switch changes through ClickTrackAspect.onCheckedChanged on their way to
 * NotificationSettingAct.onVibrateChanged. onCheckedChanged forms a JoinPoint from the static
 * signature, this listener, the button and the flag boxed with Conversions.booleanObject. It then
 * hands the aspect a ReminderCheckedClosure holding listener, button, boxed flag and JoinPoint.
 * dispatchCheckedChange is the step that forwards button and flag to the activity.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingCheckListener6 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Built once in the static block. Keep that block after this line, since static fields
     * initialize in text order.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final NotificationSettingAct activity;

    static {
        initJoinPoint();
    }

    public NotificationSettingCheckListener6(NotificationSettingAct activity) {
        this.activity = activity;
    }

    /**
     * Describes onCheckedChanged(CompoundButton, boolean) as a method-execution join point. The
     * colon-separated strings list the parameter types and names in order.
     */
    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingCheckListener6.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$6", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    static final void dispatchCheckedChange(NotificationSettingCheckListener6 self, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
        self.activity.onVibrateChanged(compoundButton, isChecked);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, compoundButton, Conversions.booleanObject(isChecked));
        ClickTrackAspect.aspectOf().onCheckedChanged(new ReminderCheckedClosure(new Object[]{this, compoundButton, Conversions.booleanObject(isChecked), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
