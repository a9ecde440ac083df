package app.support.common.util;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.PillReminderCheckTask;
import org.aspectj.runtime.internal.Conversions;

/**
 * Passes switch changes through ClickTrackAspect before PillReminderAct.onReminderSwitchChanged
 * gets the button and the new state.
 */
public final class PillReminderSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final PillReminderAct activity;

    static {
        // The static part is built once when the class loads, and onCheckedChanged needs it to be
        // non-null.
        ajc$preClinit();
    }

    public PillReminderSwitchListener(PillReminderAct activity) {
        this.activity = activity;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", PillReminderSwitchListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCheckedChanged",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct$$Lambda$0",
                "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    /**
     * Only PillReminderCheckTask calls this; the join point is not used.
     */
    public static final void dispatchChecked(PillReminderSwitchListener pillReminderCheckedListener, CompoundButton arg1, boolean arg2, JoinPoint arg0) {
        pillReminderCheckedListener.activity.onReminderSwitchChanged(arg1, arg2);
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // The flag is boxed for the Object arguments. PillReminderCheckTask reads the state array
        // by index: listener, button, boxed flag, join point.
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0, Conversions.booleanObject(arg1));
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onCheckedChanged(new PillReminderCheckTask(new Object[]{this, arg0, Conversions.booleanObject(arg1), joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
