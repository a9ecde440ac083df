/*
 * Sends sound-switch changes through ClickTrackAspect.onCheckedChanged before
 * NotificationSettingAct.onSoundChanged receives them. onCheckedChanged builds a JoinPoint from
 * the class-load signature with the button and boxed flag as arguments, then wraps listener,
 * button, boxed flag and JoinPoint in NotificationSettingCheckClosure7. That closure's run unboxes
 * the flag and calls dispatchCheckedChange, which calls the activity.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingCheckListener7 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set by initJoinPoint from the static block below. The block must stay after this field so
     * the null initializer runs first.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final NotificationSettingAct activity;

    static {
        initJoinPoint();
    }

    public NotificationSettingCheckListener7(NotificationSettingAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingCheckListener7.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$7", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    static final void dispatchCheckedChange(NotificationSettingCheckListener7 self, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
        self.activity.onSoundChanged(compoundButton, isChecked);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, compoundButton, Conversions.booleanObject(isChecked));
        // onSoundChanged is reached only when ClickTrackAspect calls run on this closure.
        ClickTrackAspect.aspectOf().onCheckedChanged(new NotificationSettingCheckClosure7(new Object[]{this, compoundButton, Conversions.booleanObject(isChecked), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
