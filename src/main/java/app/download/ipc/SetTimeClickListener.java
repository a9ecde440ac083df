package app.download.ipc;

import android.view.View;

/**
 * The click listener for the time picking dialog.
 */
final class SetTimeClickListener implements View.OnClickListener {
    private static AspectJoinPoint.StaticInfo joinPointInfo = null;

    private final SetTimeBottomDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    SetTimeClickListener(SetTimeBottomDialog d) {
        dialog = d;
    }
    
    private static void initJoinPoint() {
        JoinPointFactory factory;
        joinPointInfo = (factory = new JoinPointFactory("<Unknown>", SetTimeClickListener.class))
                .makeStaticInfo("method-execution",
                factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.SetTimeBottomDialog$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void handleClick(SetTimeClickListener listener, View v, AspectJoinPoint joinPoint) {
        listener.dialog.onConfirmClick(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via SetTimeClickTask
        AspectJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new SetTimeClickTask(state).linkClosureAndJoinPoint(69648));
    }
}
