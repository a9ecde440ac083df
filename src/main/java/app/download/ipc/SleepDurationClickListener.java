package app.download.ipc;

import android.view.View;

/**
 * The click listener for the sleep duration picker.
 */
final class SleepDurationClickListener implements View.OnClickListener {
    private static AspectJoinPoint.StaticInfo joinPointInfo = null;

    private final SleepDurationDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    SleepDurationClickListener(SleepDurationDialog d) {
        dialog = d;
    }
    
    private static void initJoinPoint() {
        JoinPointFactory factory;
        joinPointInfo = (factory = new JoinPointFactory("<Unknown>", SleepDurationClickListener.class))
                .makeStaticInfo("method-execution",
                factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.SleepDurationDialog$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void handleClick(SleepDurationClickListener listener, View v, AspectJoinPoint joinPoint) {
        listener.dialog.onConfirmClick(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via SleepDurationClickTask
        AspectJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new SleepDurationClickTask(state).linkClosureAndJoinPoint(69648));
    }
}
