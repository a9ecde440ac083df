/*
 * Routes the confirm click of SleepDurationDialog through ClickTrackingAspect.
 * SleepDurationClickTask, the closure handed to the aspect, calls handleClick, which forwards to
 * the dialog's onConfirmClick. The static block fills the shared join-point description once. Each
 * click builds a fresh JoinPoint and state array.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click listener for the sleep duration picker.
 */
final class SleepDurationClickListener implements View.OnClickListener {
    /**
     * Static description set once at class load and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;

    private final SleepDurationDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    SleepDurationClickListener(SleepDurationDialog d) {
        dialog = d;
    }
    
    private static void initJoinPoint() {
        Factory factory;
        joinPointInfo = (factory = new Factory("<Unknown>", SleepDurationClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.SleepDurationDialog$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    /**
     * Called by SleepDurationClickTask.run with elements 0, 1 and 2 of the state array. The
     * JoinPoint is not read.
     */
    static final void handleClick(SleepDurationClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.onConfirmClick(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via SleepDurationClickTask
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        // The duration is reported only if the aspect proceeds with this closure.
        aspect.aroundClick(new SleepDurationClickTask(state).linkClosureAndJoinPoint(69648));
    }
}
