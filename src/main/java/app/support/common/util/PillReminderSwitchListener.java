package app.support.common.util;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * The pill reminder's on/off switch. The change passes through ClickTrackAspect before it
 * reaches PillReminderAct.onReminderSwitchChanged.
 */
public final class PillReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private static JoinPoint.StaticPart changeSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", PillReminderSwitchListener.class);
        changeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct$$Lambda$0",
                "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
    }

    private final PillReminderAct activity;

    public PillReminderSwitchListener(PillReminderAct activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(changeSignature, this, this, buttonView, isChecked);
        Object[] state = {this, buttonView, isChecked, joinPoint};
        ClickTrackAspect.aspectOf().onCheckedChanged(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                ((PillReminderSwitchListener) this.state[0]).activity.onReminderSwitchChanged(
                        (CompoundButton) this.state[1], (Boolean) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }
}
