package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A dialog click listener for the negative button that passes the click through ClickTrackAspect before it
 * reaches the listener it wraps.
 */
public final class DialogNegativeDispatcher implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", DialogNegativeDispatcher.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.DialogNegativeDispatcher", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
    }

    private final DialogInterface.OnClickListener listener;

    public DialogNegativeDispatcher(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, dialog, Conversions.intObject(which));
        // DialogNegativeAction reads the state back in this order: listener, dialog, which, join point.
        Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
        ClickTrackAspect.aspectOf().onDialogClick(new DialogNegativeAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(DialogNegativeDispatcher dispatcher, DialogInterface dialog, int which, JoinPoint joinPoint) {
        if (dispatcher.listener != null) {
            dispatcher.listener.onClick(dialog, which);
        }
    }
}
