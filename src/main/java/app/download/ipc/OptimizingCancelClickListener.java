package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of OptimizingDialog; onClick runs through the click aspect, which reaches dispatchClick via
 * OptimizingCancelClickClosure.
 */
final class OptimizingCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final OptimizingDialog dialog;

    static {
        initStaticPart();
    }

    OptimizingCancelClickListener(OptimizingDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", OptimizingCancelClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "OptimizingDialog", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(OptimizingCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onCancelClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // OptimizingCancelClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new OptimizingCancelClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
