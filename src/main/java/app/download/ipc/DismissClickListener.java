/*
 * Stateless dialog click listener that sends each click through ClickTrackAspect before
 * DebugTestActivity.handleDialogDismiss receives the dialog and button index. onClick packs
 * itself, the dialog, the boxed index and a fresh join point into a DismissClosure. When the
 * aspect runs that closure, control comes back to dispatchClick.
 */
package app.download.ipc;

import android.content.DialogInterface;

import app.ads.DebugTestActivity;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The constructor is private, so this shared object is the only instance; it is created after
     * ajc$preClinit in the same static block.
     */
    public static final DialogInterface.OnClickListener INSTANCE;

    static {
        ajc$preClinit();
        INSTANCE = new DismissClickListener();
    }

    // Builds the static join point describing onClick for the tracking aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", DismissClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.business.func.debug.BBaseTestActivity$$Lambda$7", "android.content.DialogInterface:int", "arg0:arg1", "", "void"), 0);
    }

    private DismissClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The element order must match DismissClosure.run: listener, dialog, boxed index, join
        // point.
        Object[] args = new Object[]{this, dialog, Conversions.intObject(which), joinPoint};
        aspectOf.onDialogClick(new DismissClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * The listener and join point are unused here; only the dialog and index reach the handler.
     */
    static final void dispatchClick(DismissClickListener listener, DialogInterface dialog, int which, JoinPoint joinPoint) {
        DebugTestActivity.handleDialogDismiss(dialog, which);
    }
}
