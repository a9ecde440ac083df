package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards clicks to the holder's onConfirmClick, routed through the click-tracking aspect.
 */
final class OptimizingConfirmClickListener implements View.OnClickListener {
    private final OptimizingDialog holder;

    OptimizingConfirmClickListener(OptimizingDialog holder) {
        this.holder = holder;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    /**
     * Built once at class load and shared by every click on this listener.
     */
    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", OptimizingConfirmClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.OptimizingDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The actual click body, reached through OptimizingDialogClickClosure. The join point argument
     * is ignored.
     */
    static final void dispatchClick(OptimizingConfirmClickListener listener, View v, JoinPoint jp) {
        listener.holder.onConfirmClick(v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the closure's casts: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new OptimizingDialogClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
