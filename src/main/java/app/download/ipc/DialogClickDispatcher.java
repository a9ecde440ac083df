package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A dialog click listener for a list item or button that passes the click through ClickTrackAspect before it
 * reaches the listener it wraps.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", DialogClickDispatcher.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "app.download.ipc.DialogClickDispatcher", "android.content.DialogInterface:int", "dialog:which", "", "void"), 0);
    }

    private final DialogInterface.OnClickListener listener;

    public DialogClickDispatcher(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, dialog, Conversions.intObject(which));
        // DialogClickAction reads the state back in this order: listener, dialog, which, join point.
        Object[] state = {this, dialog, Conversions.intObject(which), joinPoint};
        ClickTrackAspect.aspectOf().onDialogClick(new DialogClickAction(state).linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(DialogClickDispatcher dispatcher, DialogInterface dialog, int which, JoinPoint joinPoint) {
        if (dispatcher.listener != null) {
            dispatcher.listener.onClick(dialog, which);
        }
    }
}
