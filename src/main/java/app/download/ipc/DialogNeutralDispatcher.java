package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A dialog click listener for the neutral button that passes the click through ClickTrackAspect before it
 * reaches the listener it wraps.
 */
public final class DialogNeutralDispatcher implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", DialogNeutralDispatcher.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.DialogNeutralDispatcher", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
    }

    private final DialogInterface.OnClickListener listener;

    public DialogNeutralDispatcher(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, dialog, Conversions.intObject(which));
        // DialogNeutralAction reads the state back in this order: listener, dialog, which, join point.
        Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
        ClickTrackAspect.aspectOf().onDialogClick(new DialogNeutralAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(DialogNeutralDispatcher dispatcher, DialogInterface dialog, int which, JoinPoint joinPoint) {
        if (dispatcher.listener != null) {
            dispatcher.listener.onClick(dialog, which);
        }
    }
}
