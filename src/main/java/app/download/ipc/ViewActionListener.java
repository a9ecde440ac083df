package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A view action: the click passes through ClickTrackAspect, then runs the wrapped listener.
 */
public final class ViewActionListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", ViewActionListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.ViewActionListener", "android.view.View", "view", "", "void"), 0);
    }

    private final View.OnClickListener listener;

    public ViewActionListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        // ViewActionInvoker reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ViewActionInvoker(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(ViewActionListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
    }
}
