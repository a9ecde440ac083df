package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A view click listener that lets ClickTrackAspect see each click before the wrapped listener gets it.
 */
public final class ViewClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", ViewClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.ViewClickListener", "android.view.View", "view", "", "void"), 0);
    }

    private final View.OnClickListener listener;

    public ViewClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        // ViewClickAdvice reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ViewClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickAdvice(ViewClickListener clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
    }
}
