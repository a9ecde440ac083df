/*
 * Routes a click in ItemPickerDialog through ClickTrackingAspect and on to the dialog's
 * onCloseClicked. The static block builds a single join-point description. Each onClick packs the
 * listener, the view and a fresh JoinPoint into a state array and passes a GridItemClickCommand
 * closure over it to aroundClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click listener for the topic selection dialog.
 */
final class ItemPickerClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once at class load, before any onClick can run.
     */
    private static JoinPoint.StaticPart joinPointInfo = null;

    private final ItemPickerDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    ItemPickerClickListener(ItemPickerDialog d) {
        dialog = d;
    }
    
    private static void initJoinPoint() {
        Factory factory;
        joinPointInfo = (factory = new Factory("<Unknown>", ItemPickerClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.TopicSelectDialog$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }
    
    /**
     * Receives the three values onClick stores in its state array, in that order. Only the dialog
     * and the view are used.
     */
    static final void handleClick(ItemPickerClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.onCloseClicked(v);
    }
    
    @Override
    public void onClick(View view) {
        // The click runs through the aspect, which proceeds via GridItemClickCommand
        JoinPoint joinPoint = Factory.makeJP(joinPointInfo, this, this, view);
        ClickTrackingAspect aspect = ClickTrackingAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new GridItemClickCommand(state).linkClosureAndJoinPoint(69648));
    }
}
