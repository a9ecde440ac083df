/*
 * Single shared checked-change listener whose events pass through
 * ClickTrackAspect.onCheckedChanged before the static NotificationSettingAct.onBadgeChanged runs.
 * It holds no activity reference, and the private constructor leaves the public instance as its
 * only object. onCheckedChanged builds a JoinPoint with the button and boxed flag as arguments. It
 * then gives the aspect a NotificationCheckedClosure holding listener, button, boxed flag and
 * JoinPoint.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationSettingCheckListener10 implements CompoundButton.OnCheckedChangeListener {
    public static final CompoundButton.OnCheckedChangeListener instance = new NotificationSettingCheckListener10();
    /**
     * Set by the static block after it. Static initialization runs in text order, so the block has
     * to stay below this field.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private NotificationSettingCheckListener10() {
    }

    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", NotificationSettingCheckListener10.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$10", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    static final void dispatchCheckedChange(NotificationSettingCheckListener10 self, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
        NotificationSettingAct.onBadgeChanged(compoundButton, isChecked);
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is boxed with Conversions.booleanObject because both JoinPoint arguments and
        // closure state are Object arrays. The same boxed form goes into slot 2 of the closure
        // state.
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, compoundButton, Conversions.booleanObject(isChecked));
        ClickTrackAspect.aspectOf().onCheckedChanged(new NotificationCheckedClosure(new Object[]{this, compoundButton, Conversions.booleanObject(isChecked), joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
