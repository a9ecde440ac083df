package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of SimpleConfirmDialog; onClick runs through the click aspect, which reaches dispatchClick via
 * DialogClickClosure.
 */
final class DialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final SimpleConfirmDialog dialog;

    static {
        initStaticPart();
    }

    DialogClickListener(SimpleConfirmDialog dialog) {
        this.dialog = dialog;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", DialogClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "SimpleConfirmDialog", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(DialogClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onCancelClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // DialogClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new DialogClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
