package app.download.ipc;

import android.view.View;

/**
 * Click listener of OptimizingDialog; onClick runs through the click aspect, which reaches dispatchClick via
 * OptimizingConfirmClickClosure.
 */
final class OptimizingConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final OptimizingDialog dialog;

    static {
        initStaticPart();
    }

    OptimizingConfirmClickListener(OptimizingDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", OptimizingConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "OptimizingDialog", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(OptimizingConfirmClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onConfirmClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        // OptimizingConfirmClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new OptimizingConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
