/*
 * Routes clicks on an AbnormalView through ClickTrackingAspect, so the view's own handleClick runs
 * only if the aspect's around advice proceeds. The static initializer builds one join-point
 * description at class load. Each onClick packs the listener, the clicked view and a fresh
 * JoinPoint into a state array, then hands an AbnormalViewClickTask closure over that array to
 * aroundClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click listener for the abnormal view.
 */
public final class AbnormalViewClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and filled once by the static block, before any instance can be
     * created. Each click pairs it with its own runtime JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;

    private final AbnormalView abnormalView;
    
    static {
        initJoinPoint();
    }
    
    public AbnormalViewClickListener(AbnormalView view) {
        this.abnormalView = view;
    }
    
    private static void initJoinPoint() {
        Factory factory;
        joinPointInfo = (factory = new Factory("<Unknown>", AbnormalViewClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    /**
     * Takes the same listener, view and JoinPoint triple that onClick stores in its state array,
     * in that order. The JoinPoint argument is not read.
     */
    static final void handleClick(AbnormalViewClickListener listener, View v, JoinPoint joinPoint) {
        listener.abnormalView.handleClick(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via AbnormalViewClickTask
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new AbnormalViewClickTask(state).linkClosureAndJoinPoint(69648));
    }
}
