/*
 * Routes changes of the notify switch through ClickTrackAspect.onCheckedChanged to
 * NotificationSettingAct.onNotifyChanged. onCheckedChanged makes a JoinPoint from the class-load
 * signature with the button and boxed flag, and wraps listener, button, flag and JoinPoint in
 * NotificationSettingCheckClosure11. That closure's run unboxes the flag and calls
 * dispatchCheckedChange, which passes button and flag to the activity.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingCheckListener11 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned once by the static block below. That block must follow this declaration, or the
     * null initializer would replace the signature.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final NotificationSettingAct activity;

    static {
        initJoinPoint();
    }

    public NotificationSettingCheckListener11(NotificationSettingAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingCheckListener11.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$11", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    static final void dispatchCheckedChange(NotificationSettingCheckListener11 self, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
        self.activity.onNotifyChanged(compoundButton, isChecked);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, compoundButton, Conversions.booleanObject(isChecked));
        // The boolean travels boxed in slot 2 because closure state is an Object array.
        // onNotifyChanged runs only when the aspect calls run on this closure.
        ClickTrackAspect.aspectOf().onCheckedChanged(new NotificationSettingCheckClosure11(new Object[]{this, compoundButton, Conversions.booleanObject(isChecked), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
