package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A click listener that passes each click through ClickTrackAspect before it reaches the listener it wraps.
 */
public final class TrackedClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", TrackedClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.TrackedClickListener", "android.view.View", "view", "", "void"), 0);
    }

    private final View.OnClickListener listener;

    public TrackedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        // TrackedClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new TrackedClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(TrackedClickListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
    }
}
