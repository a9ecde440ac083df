package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CherryDebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.StaticPart callSite = null;

    public static final CompoundButton.OnCheckedChangeListener INSTANCE;

    static {
        initCallSite();
        INSTANCE = new CherryDebugCheckedListener();
    }

    private CherryDebugCheckedListener() {}

    private static void initCallSite() {
        Factory factory = new Factory("<Unknown>", CherryDebugCheckedListener.class);
        callSite = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1",
                "onCheckedChanged",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity$$Lambda$1",
                "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    static final void dispatchChecked(CherryDebugCheckedListener instance, CompoundButton button, boolean isChecked, JoinPoint callSite) {
        CherryDebugActivity.onSwitchCheckedChanged(button, isChecked);
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

        JoinPoint joinPoint = Factory.makeJP(callSite, this, this, arg0, Conversions.booleanObject(arg1));
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, arg0, Conversions.booleanObject(arg1), joinPoint};
        CherryDebugCheckedClosure proceedClosure = new CherryDebugCheckedClosure(args);

        clickTrackAspect.onCheckedChanged(proceedClosure.linkClosureAndJoinPoint(69648));

    }
}
