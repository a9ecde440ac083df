package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;

/**
 * The click listener for the abnormal view.
 */
public final class AbnormalViewClickListener implements View.OnClickListener {
    private static AspectJoinPoint.StaticInfo joinPointInfo = null;

    private final AbnormalView abnormalView;
    
    static {
        initJoinPoint();
    }
    
    public AbnormalViewClickListener(AbnormalView view) {
        this.abnormalView = view;
    }
    
    private static void initJoinPoint() {
        JoinPointFactory factory;
        joinPointInfo = (factory = new JoinPointFactory("<Unknown>", AbnormalViewClickListener.class))
                .makeStaticInfo("method-execution",
                factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    static final void handleClick(AbnormalViewClickListener listener, View v, AspectJoinPoint joinPoint) {
        listener.abnormalView.handleClick(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via AbnormalViewClickTask
        AspectJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new AbnormalViewClickTask(state).linkClosureAndJoinPoint(69648));
    }
}
