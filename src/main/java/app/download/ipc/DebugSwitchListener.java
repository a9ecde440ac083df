/*
 * Stateless switch listener, shared through INSTANCE, that passes a CompoundButton toggle to the
 * static CherryDebugActivity.onDebugSwitchChanged by way of ClickTrackAspect. onCheckedChanged
 * boxes the checked flag and builds a JoinPoint from the static part set up at class load. It then
 * wraps the listener, button, flag and join point in a CompoundCheckedClosure for the aspect's
 * onCheckedChanged advice, and invokeCheckedChange carries out the forwarding.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    public static final CompoundButton.OnCheckedChangeListener INSTANCE = new DebugSwitchListener();

    /**
     * Private, so INSTANCE is the only instance; it holds no fields, so one object serves every
     * switch it is set on.
     */
    private DebugSwitchListener() {
    }

    static final void invokeCheckedChange(DebugSwitchListener listener, CompoundButton button, boolean checked, JoinPoint joinPoint) {
        CherryDebugActivity.onDebugSwitchChanged(button, checked);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", DebugSwitchListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity$$Lambda$0", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, button, Conversions.booleanObject(checked));
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, button, Conversions.booleanObject(checked), jp};
        aspect.onCheckedChanged(new CompoundCheckedClosure(stateArray).linkClosureAndJoinPoint(69648));
    }
}
