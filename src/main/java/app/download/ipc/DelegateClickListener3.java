package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delegates each click, through ClickTrackAspect, to the listener it wraps.
 */
public final class DelegateClickListener3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", DelegateClickListener3.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.DelegateClickListener3", "android.view.View", "view", "", "void"), 0);
    }

    private final View.OnClickListener listener;

    public DelegateClickListener3(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        // DelegateClickClosure3 reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new DelegateClickClosure3(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(DelegateClickListener3 clickListener, View view, JoinPoint joinPoint) {
        if (clickListener.listener != null) {
            clickListener.listener.onClick(view);
        }
    }
}
